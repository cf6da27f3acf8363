/*
 * Around closure that lets advice proceed into ZkAdPlayController's deletePlayList body and return
 * its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure7 extends AroundClosure {
	public ZkAdPlayController$AjcClosure7(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state must hold controller, command, two Strings and join point in that order; a
		// misplaced slot fails its cast, and the int result is boxed for the Object return.
		return Conversions.intObject(ZkAdPlayController.deletePlayList_aroundBody6((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]));
	}
}
