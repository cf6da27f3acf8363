/*
 * Around closure that runs ZkAdPlayController's updateTimezone body when advice proceeds,
 * returning its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceUpdateInfoBean;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure19 extends AroundClosure {
	public ZkAdPlayController$AjcClosure19(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Unpacks controller, command, DeviceUpdateInfoBean, Context and join point from state[0]
		// to state[4], then boxes the int result via Conversions.intObject for the Object return.
		return Conversions.intObject(ZkAdPlayController.updateTimezone_aroundBody18((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (DeviceUpdateInfoBean) state[2], (Context) state[3], (JoinPoint) state[4]));
	}
}
