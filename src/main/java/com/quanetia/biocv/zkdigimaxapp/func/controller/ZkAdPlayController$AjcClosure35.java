/*
 * Around closure through which advice proceeds into ZkAdPlayController's leaveDayLight body.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure35 extends AroundClosure {
	public ZkAdPlayController$AjcClosure35(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state[2] holds a boxed Boolean that Conversions.booleanValue unwraps for the body's
		// boolean parameter; the int result is boxed back with intObject.
		return Conversions.intObject(ZkAdPlayController.leaveDayLight_aroundBody34((ZkAdPlayController) state[0], (String) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]));
	}
}
