/*
 * Around closure that lets advice proceed into ZkAdPlayController's enterDayLight body.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkAdPlayController$AjcClosure33 extends AroundClosure {
	public ZkAdPlayController$AjcClosure33(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Unlike most of these closures it takes no command: state is controller, String and join
		// point, and the int result is boxed.
		return Conversions.intObject(ZkAdPlayController.enterDayLight_aroundBody32((ZkAdPlayController) state[0], (String) state[1], (JoinPoint) state[2]));
	}
}
