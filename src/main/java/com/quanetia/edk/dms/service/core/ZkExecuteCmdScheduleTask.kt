/*
 * Performs one step of command scheduling each time it runs. A step deletes up to 20 finished
 * command records, then either polls the tracked command or picks a new one. A picked command gets
 * flag 100 and is handed, with its queued content, to the callback. Urgent commands take
 * precedence, and while one is tracked no normal command is checked. Progress depends on the task
 * being run repeatedly, since each run returns after one decision.
 */
package com.quanetia.edk.dms.service.core

import android.os.SystemClock
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.quanetia.edk.dms.service.IZkScheduleCallback
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager

internal class ZkExecuteCmdScheduleTask:Runnable {

    private var mCallback: IZkScheduleCallback? = null

    /**
     * Id of the tracked normal command; null or empty means none, so a new one is fetched.
     */
    @Volatile
    private var mCmdId: String? = ""

    /**
     * Id of the tracked urgent command; while non-empty, a run only polls it and returns.
     */
    @Volatile
    private var mUrgentCmdId: String? = ""

    /**
     * Last time the tracked ids were logged; limits that log to once per 5 seconds.
     */
    private var mPrintTime = System.currentTimeMillis()

    fun setCallback(callback: IZkScheduleCallback?) {
        mCallback = callback
        LogUtils.i("EDK-IOT-SCHEDULE","ZkExecuteCmdScheduleTask#setCallback")
    }

    /**
     * @return 0:Success -1000-> No callback set or no command was found for this id
     */
    private fun callbackCmdExecute(cmd: ZkCmdExecute):Int {
        if (mCallback == null) {
            LogUtils.w("EDK-IOT-MQTT","callbackCmdExecute, but callback is null",cmd.functionId)
            return -1000
        }
        LogUtils.d("EDK-IOT-MQTT","callbackCmdExecute",cmd.functionId)

        // Content comes from the queue table by cmdId. A missing row returns -1000 without calling
        // back, and null or empty content is passed as "".
        val dataBase = ZkIoTDatabaseManager.getInstance().dataBase
        val queue = dataBase.cmdQueueDao().queryByID(cmd.cmdId)

        if (queue != null) {
            val content: String = if (TextUtils.isEmpty(queue.content)) "" else queue.content
            mCallback!!.onExecute(cmd,content)
            return 0
        }
        return -1000
    }

    override fun run() {
        try {
            Thread.currentThread().name = ZkExecuteCmdScheduleTask::class.java.name
            runTask()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private fun runTask() {
        //Delete executed commands
        deleteExecutedCmd()

        val dataBase = ZkIoTDatabaseManager.getInstance().dataBase
        // With no DAO, the step sleeps 50 ms and ends, so repeated runs back off.
        val cmdExecuteDao = dataBase.cmdExecuteDao() ?: run {
            SystemClock.sleep(50)  //Dao is unavailable. Sleep a while...
            return
        }

        //Print logs
        printNowExecuteCmd()


        //Check Urgent cmd
        if (!TextUtils.isEmpty(mUrgentCmdId)) {

            // The urgent command is cleared once its row is gone or its flag counts as finished by
            // ZkFlagCheck; the return skips normal commands this step.
            val cmd = cmdExecuteDao.queryByID(mUrgentCmdId)
            if (cmd == null || ZkFlagCheck.isCmdExecuteFinished(cmd.flag)) {
                mUrgentCmdId = null
            }

            return
        } else {
            //检查是否有新的urgent cmd
            val cmd = cmdExecuteDao.queryUrgentCmd()
            if (cmd != null) {
                val id = cmd.cmdId
                if (TextUtils.isEmpty(mUrgentCmdId) || id != mUrgentCmdId) {
                    mUrgentCmdId = id
                    // The id is stored before the flag is set and the callback runs, so the next
                    // run polls this command instead of dispatching it again.
                    updateCmdFlagToInProgress(cmd.cmdId)

                    // A failed dispatch empties the id, so a later run queries for an urgent
                    // command again.
                    if (callbackCmdExecute(cmd) != 0) {
                        //No callback or no command was found for this id
                        mUrgentCmdId = ""
                    }
                }
                // Returning here means a pending urgent command always blocks normal command
                // handling in this run.
                return
            }
        }


        //Check Normal Cmd

        if (!TextUtils.isEmpty(mCmdId)) { //Check if it's over
            // Same completion poll as for urgent commands; a cleared id lets the next run fetch a
            // new command.
            val cmd = cmdExecuteDao.queryByID(mCmdId)
            if (cmd == null || ZkFlagCheck.isCmdExecuteFinished(cmd.flag)) { //Execution completed
                mCmdId = null
            }
            return
        }

        //Add new command
        val cmd: ZkCmdExecute = cmdExecuteDao.queryExecuteCmd()
            ?: run {
                // No command is waiting, so the step sleeps 50 ms instead of spinning.
                SystemClock.sleep(50)  //Record is null. Sleep a while...
                return
            }

        mCmdId = cmd.cmdId
        updateCmdFlagToInProgress(cmd.cmdId)
        if (callbackCmdExecute(cmd) != 0) {
            //No callback or no command was found for this id
            mCmdId = ""
        }
    }

    /**
     * this function don't join thread pool
     */
    private fun deleteExecutedCmd() {
        try {
            val dataBase = ZkIoTDatabaseManager.getInstance().dataBase
            val cmdExecuteDao = dataBase.cmdExecuteDao() ?: return
            // At most PRE_DELETE_EXECUTE_CMD_COUNT records are removed per run; a null or empty
            // result ends early.
            val cmdExecutes = cmdExecuteDao.queryExecutedCmd(PRE_DELETE_EXECUTE_CMD_COUNT) ?: return

            if (cmdExecutes.isEmpty()) {
                return
            }


            for (cmdExecute in cmdExecutes) {
                // Each record has its own try, so one failed delete does not stop the rest.
                try {
                    // Queue deletion is only scheduled on the pool, so the execute row may be gone
                    // before its queue row.
                    deleteCommandQueue(cmdExecute)
                    cmdExecuteDao.delete(cmdExecute)
                    LogUtils.v("EDK-IOT-DATABASE","Delete cmdId:${cmdExecute.cmdId}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the cmd queue record of the given command on the thread pool.
     */
    private fun deleteCommandQueue(cmdExecute: ZkCmdExecute) {
        ZkThreadPoolManager.getInstance().execute(object : Runnable{
            override fun run() {
                try {
                    val cmdId = cmdExecute.cmdId
                    val dataBase = ZkIoTDatabaseManager.getInstance().dataBase
                    val queueDao = dataBase.cmdQueueDao() ?: return
                    val queue = queueDao.queryByID(cmdId)
                    if (queue != null) {
                        queueDao.delete(queue)
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * debug function
     */
    private fun printNowExecuteCmd() {
        val currTime =  System.currentTimeMillis()
        // For example, runs at 1000 ms and 6001 ms after the last print: only the second logs.
        if (currTime - mPrintTime > 5000) {
            LogUtils.v("EDK-IOT-SCHEDULE","Now execute cmd id: mCmdId-> $mCmdId mUrgentCmdId-> $mUrgentCmdId")
            mPrintTime = currTime
        }
    }

    private fun updateCmdFlagToInProgress(cmdId:String) {
        val dataBase = ZkIoTDatabaseManager.getInstance().dataBase
        val executeDao = dataBase.cmdExecuteDao() ?: return
        executeDao.updateFlag(cmdId, 100)
    }

    /**
     * Clears both ids so the next run picks fresh commands; database flags are left unchanged.
     */
    fun reset() {
        mCmdId = ""
        mUrgentCmdId = ""
    }

    companion object {
        /**
         * Maximum number of executed command records deleted in one run.
         */
        const val PRE_DELETE_EXECUTE_CMD_COUNT = 20
    }
}
