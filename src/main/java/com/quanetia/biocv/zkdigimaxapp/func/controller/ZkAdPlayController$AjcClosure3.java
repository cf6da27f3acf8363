/*
 * Around closure that runs ZkAdPlayController's deleteAllMultiscreen body when around advice
 * proceeds.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure3 extends AroundClosure {
	public ZkAdPlayController$AjcClosure3(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Only three slots are read: controller, command and join point, in that order; the int
		// result is boxed by Conversions.intObject.
		return Conversions.intObject(ZkAdPlayController.deleteAllMultiscreen_aroundBody2((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (JoinPoint) state[2]));
	}
}
