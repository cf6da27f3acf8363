/*
 * Carries a call to ZkPlayMainActivity's showShellInApk body through AspectJ around advice; run
 * unpacks the saved activity, a string, an OTAJobBean and the join point, then calls the body and
 * boxes its int result.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import com.quanetia.biocv.zkdigimaxapp.bean.OTAJobBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZkPlayMainActivity$AjcClosure7 extends AroundClosure {
  public ZkPlayMainActivity$AjcClosure7(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    // run reads its inputs from the saved state array by fixed index, not from its own args
    // parameter.
    Object[] state = this.state;
    ZkPlayMainActivity ajc$this = (ZkPlayMainActivity) state[0];
    String arg0 = (String) state[1];
    OTAJobBean arg1 = (OTAJobBean) state[2];
    JoinPoint ajc$thisJoinPoint = (JoinPoint) state[3];
    return Conversions.intObject(ZkPlayMainActivity.showShellInApk_aroundBody6(ajc$this,arg0,arg1,ajc$thisJoinPoint));
  }
}
