package com.quanetia.edk.dms.service.core

object ZkFlagCheck {
    /**
     * Load failure or the command has been handled
     */
    fun isCmdExecuteFinished(flag:Int):Boolean {
        // Only these four flags end tracking; in-progress flag 100 does not.
        return flag == 200 ||

                flag == 201 ||
                flag == 500 ||
                flag == 501

    }
}
