/*
 * Around closure whose run proceeds into ZkAdPlayController's updateAdbSwitch body on behalf of
 * around advice.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceUpdateInfoBean;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure17 extends AroundClosure {
	public ZkAdPlayController$AjcClosure17(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The state slots are controller, command, DeviceUpdateInfoBean, Context and join point,
		// and must be packed in exactly that order; the returned int is boxed through
		// Conversions.intObject.
		return Conversions.intObject(ZkAdPlayController.updateAdbSwitch_aroundBody16((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (DeviceUpdateInfoBean) state[2], (Context) state[3], (JoinPoint) state[4]));
	}
}
