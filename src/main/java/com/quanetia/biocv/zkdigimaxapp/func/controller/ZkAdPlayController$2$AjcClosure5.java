/*
 * Wraps noDataBody of the clear-ads callback in an AspectJ around closure, so the tracking advice
 * can run it when it proceeds.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZkAdPlayController$2$AjcClosure5 extends AroundClosure {
	public ZkAdPlayController$2$AjcClosure5(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The callback is in state[0] and the join point in state[1], as noData() builds them; the
		// result is always null.
		ZkAdPlayController$2.noDataBody((ZkAdPlayController$2) state[0], (JoinPoint) state[1]);
		return null;
	}
}
