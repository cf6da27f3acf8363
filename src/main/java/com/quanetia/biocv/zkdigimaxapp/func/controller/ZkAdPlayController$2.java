/*
 * Handles the outcome of a clear-all-ads operation and reports it for the command that started it.
 * Each of success, failure and noData builds a join point from a static part, fetches
 * EventTrackingAspect and passes doTrack a closure; the matching Body method runs when that advice
 * proceeds. Each body fills a ClearAd result and pushes it with cmd through
 * ZkCommonEventController, and success and noData then notify the outer controller's mCallback.
 * The static parts are shared by all instances and are set up once when the class loads.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import com.quanetia.biocv.zkdigimaxapp.aop.EventTrackingAspect;
import com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent;
import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceClearAdBean;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.ClearAdStatus;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZkAdPlayController$2 implements ZkMenuFuncController.ClearAdCallBack {

    /**
     * Outer controller whose mCallback is notified after success or noData.
     */
    final ZkAdPlayController outer;
    /**
     * Command the clear result is reported against; it is passed unchanged to every
     * pushClearCommand call.
     */
    final ZkCmdExecuteBean cmd;
    /**
     * Read by makeJP on every callback, so these must be filled by the static initializer before
     * any callback fires.
     */
    private static JoinPoint.StaticPart successJoinPoint = null;
    private static JoinPoint.StaticPart failureJoinPoint = null;
    private static JoinPoint.StaticPart noDataJoinPoint = null;

    static {
        // Runs once at class load, before any instance can receive a callback.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // One Factory serves all three static parts; each makeSJP describes the execution of one
        // no-argument void callback method of this class.
        Factory factory = new Factory("ZkAdPlayController.java", ZkAdPlayController$2.class);

        successJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "success",
                        "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAdPlayController$2", "", "", "", "void"), 2423);

        failureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "failure",
                        "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAdPlayController$2", "", "", "", "void"), 2435);

        noDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "noData",
                        "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAdPlayController$2", "", "", "", "void"), 2449);
    }

    ZkAdPlayController$2(final ZkAdPlayController outer, final ZkCmdExecuteBean cmd) {
        this.outer = outer;
        this.cmd = cmd;
    }

    /**
     * Marks the ad clear as done ("true", CLEAR_AD_OK) and pushes it before notifying the outer
     * controller; a null mCallback is skipped without error.
     */
    static final void successBody(ZkAdPlayController$2 callback, JoinPoint joinPoint) {
        DeviceClearAdBean.ClearAd clearAd = new DeviceClearAdBean.ClearAd();
        clearAd.setIsClearAd("true");
        clearAd.setClearAdMsg(String.valueOf(ClearAdStatus.CLEAR_AD_OK));
        ZkCommonEventController.getInstance().pushClearCommand(callback.cmd, clearAd);
        if (callback.outer.mCallback != null) {
            callback.outer.mCallback.operateResult(10003, null);
        }
    }

    /**
     * Does no work directly: it hands successBody, wrapped in AjcClosure1, to
     * EventTrackingAspect.doTrack together with a fresh join point.
     */
    @Override
    @TrackEvent(sucEventTag = "COMMON_EVENT_CLEAR_ALL_ADS_NORMAL")
    public void success() {
        JoinPoint makeJP;
        EventTrackingAspect aspectOf;
        Object[] objArr;
        try {
            makeJP = Factory.makeJP(successJoinPoint, this, this);
            aspectOf = EventTrackingAspect.aspectOf();
            // Order must match the closure's state indexes: [0] this callback, [1] the join point.
            objArr = new Object[]{this, makeJP};
            aspectOf.doTrack(new ZkAdPlayController$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown by the advice or the body, checked or not, leaves success() as it
            // was thrown.
            throw rethrowUnchecked(th);
        }
    }
    /**
     * Reports a failed clear ("false", CLEAR_AD_FAIL); unlike successBody and noDataBody it does
     * not call mCallback.
     */
    static final void failureBody(ZkAdPlayController$2 callback, JoinPoint joinPoint) {
        DeviceClearAdBean.ClearAd clearAd = new DeviceClearAdBean.ClearAd();
        clearAd.setIsClearAd("false");
        clearAd.setClearAdMsg(String.valueOf(ClearAdStatus.CLEAR_AD_FAIL));
        ZkCommonEventController.getInstance().pushClearCommand(callback.cmd, clearAd);
    }

    /**
     * Same wrapping as success(), but through AjcClosure3, with the annotation carrying
     * failEventTag instead of sucEventTag.
     */
    @Override
    @TrackEvent(failEventTag = "COMMON_EVENT_CLEAR_ALL_ADS_ABNORMAL")
    public void failure() {
        JoinPoint makeJP;
        EventTrackingAspect aspectOf;
        Object[] objArr;
        try {
            makeJP = Factory.makeJP(failureJoinPoint, this, this);
            aspectOf = EventTrackingAspect.aspectOf();
            objArr = new Object[]{this, makeJP};
            aspectOf.doTrack(new ZkAdPlayController$2$AjcClosure3(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }


    /**
     * Progress updates are ignored; only the final outcome is reported.
     */
    @Override
    public void clearing(int current) {
    }

    /**
     * Reports "false" with CLEAR_AD_NO_DATA yet still notifies mCallback with the same code as
     * successBody.
     */
    static final void noDataBody(ZkAdPlayController$2 callback, JoinPoint joinPoint) {
        DeviceClearAdBean.ClearAd clearAd = new DeviceClearAdBean.ClearAd();
        clearAd.setIsClearAd("false");
        clearAd.setClearAdMsg(String.valueOf(ClearAdStatus.CLEAR_AD_NO_DATA));
        ZkCommonEventController.getInstance().pushClearCommand(callback.cmd, clearAd);
        if (callback.outer.mCallback != null) {
            callback.outer.mCallback.operateResult(10003, null);
        }
    }

    /**
     * Shares success()'s sucEventTag, so an empty clear is tracked like a normal one; the body
     * runs through AjcClosure5.
     */
    @Override
    @TrackEvent(sucEventTag = "COMMON_EVENT_CLEAR_ALL_ADS_NORMAL")
    public void noData() {
        JoinPoint makeJP;
        EventTrackingAspect aspectOf;
        Object[] objArr;
        try {
            makeJP = Factory.makeJP(noDataJoinPoint, this, this);
            aspectOf = EventTrackingAspect.aspectOf();
            objArr = new Object[]{this, makeJP};
            aspectOf.doTrack(new ZkAdPlayController$2$AjcClosure5(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so it never fails at runtime and the original throwable is
        // thrown; the RuntimeException return type only lets callers write throw before the call.
        throw (T) th;
    }
}
