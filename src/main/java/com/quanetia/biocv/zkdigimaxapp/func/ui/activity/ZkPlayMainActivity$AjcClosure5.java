/*
 * Carries a call to ZkPlayMainActivity's onTimeZoneIsSame body through AspectJ around advice; run
 * unpacks the saved activity, a boolean, two strings and the join point, then calls the body and
 * boxes its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkPlayMainActivity$AjcClosure5 extends AroundClosure {
  public ZkPlayMainActivity$AjcClosure5(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = this.state;
    ZkPlayMainActivity ajc$this = (ZkPlayMainActivity) state[0];
    // The boolean is held boxed in the state array, so Conversions turns it back into a primitive.
    boolean arg0 = Conversions.booleanValue(state[1]);
    String arg1 = (String) state[2];
    String arg2 = (String) state[3];
    JoinPoint ajc$thisJoinPoint = (JoinPoint) state[4];
    return Conversions.intObject(ZkPlayMainActivity.onTimeZoneIsSame_aroundBody4(ajc$this,arg0,arg1,arg2,ajc$thisJoinPoint));
  }
}
