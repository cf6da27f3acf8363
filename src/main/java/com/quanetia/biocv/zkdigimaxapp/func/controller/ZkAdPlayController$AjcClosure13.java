/*
 * Around closure through which advice proceeds into ZkAdPlayController's rebootDevice body,
 * returning its int result as an object.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure13 extends AroundClosure {
	public ZkAdPlayController$AjcClosure13(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Expects state as controller, command, Context, join point; the int result is boxed to an
		// Integer for run's Object return.
		return Conversions.intObject(ZkAdPlayController.rebootDevice_aroundBody12((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (Context) state[2], (JoinPoint) state[3]));
	}
}
