package com.quanetia.biocv.zkdigimaxapp.aop;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.quanetia.biocv.zkdigimaxapp.bean.CommonEventBean;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkCommonEventController;
import com.quanetia.biocv.zkdigimaxapp.utils.TraceLocalBinder;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.Map;

/**
 * description：埋点切面，@TrackEvent 方法执行后按返回值上报公共事件<br>
 * The build runs no ajc: the woven callers reach doTrack through aspectOf(), which hands out the
 * one instance as ajc would.
 */
@Aspect
public class EventTrackingAspect {

    private static final EventTrackingAspect INSTANCE = new EventTrackingAspect();

    public static EventTrackingAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * A tracked int method returns 0 when it succeeded and -1 when it failed; any other value (1)
     * leaves nothing to report. A void method is itself the outcome its one tag names. What the
     * method bound in TraceLocalBinder on this thread becomes the event's description and is
     * cleared, so it never reaches the next event.
     */
    @Around("execution(@com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent * *(..))")
    public Object doTrack(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result;
        Map<String, String> traceInfo;
        try {
            result = joinPoint.proceed();
        } finally {
            traceInfo = TraceLocalBinder.getAll();
            TraceLocalBinder.clear();
        }
        TrackEvent trackEvent = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(TrackEvent.class);
        if (trackEvent == null) {
            return result;
        }
        String tag;
        if (result instanceof Integer) {
            int ret = (Integer) result;
            tag = ret == 0 ? trackEvent.sucEventTag() : ret < 0 ? trackEvent.failEventTag() : "";
        } else {
            tag = TextUtils.isEmpty(trackEvent.sucEventTag()) ? trackEvent.failEventTag() : trackEvent.sucEventTag();
        }
        if (TextUtils.isEmpty(tag)) {
            return result;
        }
        ZkCommonEventController controller = ZkCommonEventController.getInstance();
        CommonEventBean eventInfo = controller.getCommonEventInfo(tag);
        if (eventInfo == null) {
            ZkLogUtils.w("DigiMax", "doTrack unknown event tag:" + tag);
            return result;
        }
        String description = traceInfo.isEmpty() ? "" : GsonUtils.toJson(traceInfo);
        ZkLogUtils.d("DigiMax", "doTrack " + joinPoint.getSignature().getName() + " ret:" + result + " tag:" + tag + " " + description);
        controller.pushCommonEvent(tag, controller.buildCommonEvent(eventInfo.getPriority(),
                eventInfo.getEventDetail().getEvent_name(), description));
        return result;
    }
}
