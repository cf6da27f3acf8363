/*
 * Carries a call to ZkPlayMainActivity's updateScheduleIdToCms body through AspectJ around advice;
 * run unpacks the saved activity, string argument and join point, then calls the body and boxes
 * its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkPlayMainActivity$AjcClosure1 extends AroundClosure {
  public ZkPlayMainActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = this.state;
    ZkPlayMainActivity ajc$this = (ZkPlayMainActivity) state[0];
    String arg0 = (String) state[1];
    JoinPoint ajc$thisJoinPoint = (JoinPoint) state[2];
    return Conversions.intObject(ZkPlayMainActivity.updateScheduleIdToCms_aroundBody0(ajc$this,arg0,ajc$thisJoinPoint));
  }
}
