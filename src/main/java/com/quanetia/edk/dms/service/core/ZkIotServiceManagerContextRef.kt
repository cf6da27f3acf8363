/*
 * Gives this file a bound reference to the manager's mContext property.
 */
package com.quanetia.edk.dms.service.core

private val ZkIotServiceManager.contextRef
  get() = this::mContext
