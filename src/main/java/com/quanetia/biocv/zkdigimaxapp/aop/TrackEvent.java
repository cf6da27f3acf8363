package com.quanetia.biocv.zkdigimaxapp.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 埋点：标注的方法执行后，由 EventTrackingAspect 按返回值上报正常或异常公共事件
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackEvent {
    /**
     * 正常事件标签（ZkCommonEventController.COMMON_EVENT_*_NORMAL），为空时不上报
     */
    String sucEventTag() default "";

    /**
     * 异常事件标签（ZkCommonEventController.COMMON_EVENT_*_ABNORMAL），为空时不上报
     */
    String failEventTag() default "";
}
