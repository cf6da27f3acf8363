/*
 * Around closure that lets advice proceed into ZkAdPlayController's shutDownDevice body and return
 * its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure21 extends AroundClosure {
	public ZkAdPlayController$AjcClosure21(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads state as controller, command, Context and join point; the int result is boxed by
		// Conversions.intObject, since run must return an Object.
		return Conversions.intObject(ZkAdPlayController.shutDownDevice_aroundBody20((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (Context) state[2], (JoinPoint) state[3]));
	}
}
