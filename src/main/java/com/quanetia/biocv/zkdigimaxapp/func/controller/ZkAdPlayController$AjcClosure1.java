/*
 * AspectJ around closure whose run calls ZkAdPlayController.updateMultiscreen_aroundBody0, so
 * around advice can proceed into that body.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure1 extends AroundClosure {
	public ZkAdPlayController$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads state as controller, command, String and join point in that order, and boxes the
		// int result with Conversions.intObject.
		return Conversions.intObject(ZkAdPlayController.updateMultiscreen_aroundBody0((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (String) state[2], (JoinPoint) state[3]));
	}
}
