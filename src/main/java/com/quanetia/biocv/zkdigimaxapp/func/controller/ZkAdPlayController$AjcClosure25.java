/*
 * Around closure that runs ZkAdPlayController's deleteSwitchTimeSchedule body when around advice
 * proceeds.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure25 extends AroundClosure {
	public ZkAdPlayController$AjcClosure25(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Expects controller, command, AdCommandBean, Context and join point in state[0] to
		// state[4]; a slot in the wrong place fails its cast, and the int result comes back boxed.
		return Conversions.intObject(ZkAdPlayController.deleteSwitchTimeSchedule_aroundBody24((ZkAdPlayController) state[0], (ZkCmdExecuteBean) state[1], (AdCommandBean) state[2], (Context) state[3], (JoinPoint) state[4]));
	}
}
