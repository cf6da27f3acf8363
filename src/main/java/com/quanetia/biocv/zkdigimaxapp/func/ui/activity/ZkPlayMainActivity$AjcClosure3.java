/*
 * Carries a call to ZkPlayMainActivity's checkLinkData body through AspectJ around advice; run
 * unpacks the saved activity and join point, then calls the body and boxes its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkPlayMainActivity$AjcClosure3 extends AroundClosure {
  public ZkPlayMainActivity$AjcClosure3(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = this.state;
    ZkPlayMainActivity ajc$this = (ZkPlayMainActivity) state[0];
    JoinPoint ajc$thisJoinPoint = (JoinPoint) state[1];
    return Conversions.intObject(ZkPlayMainActivity.checkLinkData_aroundBody2(ajc$this,ajc$thisJoinPoint));
  }
}
