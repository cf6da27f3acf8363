/*
 * Around closure that runs ZkAdPlayController's updatePlayList body when around advice proceeds.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure5 extends AroundClosure {
	public ZkAdPlayController$AjcClosure5(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads controller, command, two Strings and join point from state in that order, and
		// boxes the int result with Conversions.intObject for the Object return.
		return Conversions.intObject(ZkAdPlayController.updatePlayList_aroundBody4((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]));
	}
}
