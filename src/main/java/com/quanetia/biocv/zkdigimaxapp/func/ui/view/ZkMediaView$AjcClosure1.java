package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around closure for callResourceError, which takes no arguments, so state holds only the
 * target and the join point.
 */
public class ZkMediaView$AjcClosure1 extends AroundClosure {
    public ZkMediaView$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(ZkMediaView.callResourceError_aroundBody0((ZkMediaView) state[0], (JoinPoint) state[1]));
    }
}
