/*
 * Each call to run makes one pass over the outgoing-command queue. The pass reads one queued row
 * and goes on only if the database access object exists and the manager reports a connection. Rows
 * without a link id go to sendCmdDirect, which picks the topic from the row type and deletes the
 * row after a successful publish. Rows with a link id make sendLinkCmd send their whole group in
 * the order queryLinkCommands returns, polling each row's flag before moving on.
 */
package com.quanetia.edk.dms.service.core

import android.os.SystemClock
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.quanetia.edk.dms.service.db.ZkIoTDatabaseManager
import com.quanetia.edk.dms.service.db.dao.ZkCmdSendQueueDao
import com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue
import com.quanetia.edk.dms.service.topic.ZkTopicParser

/**
 * 文件描述：发送数据任务，定时检查数据库中是否有要发送的数据,有就发送<br>
 */
class ZkPublishCmdScheduleTask : Runnable {
  /**
   * 线程入口
   */
  override fun run() {
    try {
      val thread = Thread.currentThread()
      thread.name = ZkPublishCmdScheduleTask::class.java.name
      runTask()
    } catch (ex: Exception) {
      // Exceptions are printed and end only the current pass. These include an index error from an
      // empty link list and a null topic hitting the !!.
      ex.printStackTrace()
    }
  }

  /**
   * 重置
   */
  fun reset() {}

  /**
   * 查询数据库中是否有要发送的数据
   */
  private fun runTask() {
    val instance = ZkIoTDatabaseManager.getInstance()
    val cmdSendQueueDao = instance.dataBase.cmdSendQueueDao()
    if (cmdSendQueueDao == null) {
      SystemClock.sleep(50)
      return
    }
    val publishCmd = cmdSendQueueDao.queryLatestSendCommand()
    if (publishCmd == null) {
      SystemClock.sleep(50)
      return
    }
    // 判断是否连接了DBS
    if (!ZkIotServiceManager.instance.isConnect()) {
      LogUtils.w("EDK-IOT-SCHEDULE", "Cannot connect DBS server! Send message failed.")
      SystemClock.sleep(50)
      return
    }
    if (!TextUtils.isEmpty(publishCmd.linkId)) {
      sendLinkCmd(cmdSendQueueDao, publishCmd)
      return
    } else {
      sendCmdDirect(cmdSendQueueDao, publishCmd)
    }
  }

  /**
   * 发送指令
   *
   * @param cmdSendQueueDao ZkCmdSendQueueDao
   * @param publishCmd      ZkCmdSendQueue
   * @param needDeleteData  boolean
   */
  private fun sendCmdDirect(cmdSendQueueDao: ZkCmdSendQueueDao,
                            publishCmd: ZkCmdSendQueue,
                            needDeleteData: Boolean = true): Int {
    var topic: String? = ""
    // Type 0 maps to the reporting topic and type 1 to the reply topic. Any other type returns -1
    // without deleting the row.
    when (publishCmd.type) {
      0 -> topic =
        ZkTopicParser.getInstance().queryReflect("DT_DEVICE_REPORTING")
      1 -> topic =
        ZkTopicParser.getInstance().queryReflect("CMD_DEVICE_REPLY")
      else -> return -1
    }
    if (TextUtils.isEmpty(ZkIotServiceManager.instance.getDeviceId())) {
      return -1
    }
    val sendState = ZkIotServiceManager.instance.publishTopic(topic!!, publishCmd.payload)
    // Linked rows pass needDeleteData = false, so only direct sends remove their row.
    if (sendState == 0 && needDeleteData) {
      // 删除要发送的数据
      cmdSendQueueDao.delete(publishCmd)
    }
    return sendState
  }

  private fun sendLinkCmd(cmdSendQueueDao: ZkCmdSendQueueDao, publishCmd: ZkCmdSendQueue) {
    if (TextUtils.isEmpty(publishCmd.linkId)) {
      LogUtils.w("EDK-IOT-SCHEDULE", "Send link command, but link id is null!")
      return
    }
    val publishCmds: List<ZkCmdSendQueue> = cmdSendQueueDao.queryLinkCommands(publishCmd.linkId!!)
    var i = 0
    var zkCmdSendQueue: ZkCmdSendQueue
    var lastSendDataId = ""
    // i advances only when the row's flag is 200 or 201; otherwise the same row is re-queried
    // every 50 ms until its flag changes, and a failed publish ends this pass so a later pass
    // can retry. lastSendDataId keeps a successfully published row from
    // being sent twice, and linked rows are never deleted here.
    while (true) {
      zkCmdSendQueue = publishCmds[i]
      // Each row is re-read by dataID so that a flag changed elsewhere is seen. A row that no
      // longer exists ends the pass.
      val realPublishCmd = cmdSendQueueDao.queryByDataId(zkCmdSendQueue.dataID)
      if (realPublishCmd == null) {
        LogUtils.w("EDK-IOT-SCHEDULE",
          "Send link command error! dataId:" + zkCmdSendQueue.dataID + " cannot find.")
        return
      }
      LogUtils.v("EDK-IOT-SCHEDULE",
        ("Send cmd:" + realPublishCmd.dataID + " " + realPublishCmd.flag + " " + realPublishCmd.linkId + " "
            + realPublishCmd.linkNumber))
      if (realPublishCmd.flag == 200 || realPublishCmd.flag == 201) {
        ++i
      }
      val dataID: String = realPublishCmd.dataID
      // Example with rows A and B. A is published and remembered. While A's flag stays outside 200
      // and 201, A is re-read but not resent. Once the flag turns 200, i becomes 1 and A is
      // skipped as lastSendDataId. The next iteration then publishes B.
      if (TextUtils.isEmpty(lastSendDataId) || dataID != lastSendDataId) {
        val sendState = sendCmdDirect(cmdSendQueueDao, realPublishCmd, needDeleteData = false)
        if (sendState == 0) {
          lastSendDataId = dataID
        } else {
          return
        }
      }
      if (i == publishCmds.size) {
        break
      }
      SystemClock.sleep(50)
    }
  }
}
