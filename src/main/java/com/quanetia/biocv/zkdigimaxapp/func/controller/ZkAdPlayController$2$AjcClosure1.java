/*
 * Wraps successBody of the clear-ads callback in an AspectJ around closure, so the tracking advice
 * can run it when it proceeds.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZkAdPlayController$2$AjcClosure1 extends AroundClosure {
	public ZkAdPlayController$2$AjcClosure1(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state[0] is the callback and state[1] its join point, the order success() packs them in;
		// run returns null because the body is void.
		ZkAdPlayController$2.successBody((ZkAdPlayController$2) state[0], (JoinPoint) state[1]);
		return null;
	}
}
