package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure for updateSchedule; state order is controller, command, two strings, join point, and the
 * int result is boxed for the advice.
 */
public class ZkAdPlayController$AjcClosure9 extends AroundClosure {
	public ZkAdPlayController$AjcClosure9(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return Conversions.intObject(ZkAdPlayController.updateSchedule_aroundBody8((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]));
	}
}
