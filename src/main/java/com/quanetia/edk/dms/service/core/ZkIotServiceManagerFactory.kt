/*
 * Function-typed singleton; each invoke builds a new ZkIotServiceManager.
 */
package com.quanetia.edk.dms.service.core

/**
 * 文件描述：创建 ZkIotServiceManager 实例的工厂<br>
 */
internal object ZkIotServiceManagerFactory : () -> ZkIotServiceManager {
  override fun invoke(): ZkIotServiceManager {
    return ZkIotServiceManager()
  }
}
