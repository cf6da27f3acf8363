/*
 * Around closure through which advice proceeds into ZkAdPlayController's deleteDefaultImage body.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure29 extends AroundClosure {
	public ZkAdPlayController$AjcClosure29(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots are controller, command, AdCommandBean, Context and join point, in that order; the
		// body's int result is boxed by Conversions.intObject so run can return it.
		return Conversions.intObject(ZkAdPlayController.deleteDefaultImage_aroundBody28((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (AdCommandBean) state[2], (Context) state[3], (JoinPoint) state[4]));
	}
}
