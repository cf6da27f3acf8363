/*
 * Around closure through which advice proceeds into ZkAdPlayController's updateSwitchTimeSchedule
 * body.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure23 extends AroundClosure {
	public ZkAdPlayController$AjcClosure23(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Casts state as controller, command, AdCommandBean, Context and join point, in that
		// order; Conversions.intObject boxes the int result so run can return it as Object.
		return Conversions.intObject(ZkAdPlayController.updateSwitchTimeSchedule_aroundBody22((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (AdCommandBean) state[2], (Context) state[3], (JoinPoint) state[4]));
	}
}
