/*
 * Wraps failureBody of the clear-ads callback in an AspectJ around closure, so the tracking advice
 * can run it when it proceeds.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZkAdPlayController$2$AjcClosure3 extends AroundClosure {
	public ZkAdPlayController$2$AjcClosure3(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads the callback from state[0] and the join point from state[1], matching failure();
		// the void body leaves run returning null.
		ZkAdPlayController$2.failureBody((ZkAdPlayController$2) state[0], (JoinPoint) state[1]);
		return null;
	}
}
