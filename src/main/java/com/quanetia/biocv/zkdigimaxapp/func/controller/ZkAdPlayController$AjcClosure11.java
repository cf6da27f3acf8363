/*
 * Around closure that lets advice proceed into ZkAdPlayController's deleteSchedule body and hands
 * back its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure11 extends AroundClosure {
	public ZkAdPlayController$AjcClosure11(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state must hold controller, command, two Strings and join point in this order; any other
		// order fails the casts with ClassCastException.
		return Conversions.intObject(ZkAdPlayController.deleteSchedule_aroundBody10((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]));
	}
}
