/*
 * Around closure that lets advice proceed into ZkAdPlayController's updateDefaultImage body and
 * returns its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure27 extends AroundClosure {
	public ZkAdPlayController$AjcClosure27(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state is read as controller, command, AdCommandBean, Context and join point; the int
		// result is boxed via Conversions.intObject for the Object return.
		return Conversions.intObject(ZkAdPlayController.updateDefaultImage_aroundBody26((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (AdCommandBean) state[2], (Context) state[3], (JoinPoint) state[4]));
	}
}
