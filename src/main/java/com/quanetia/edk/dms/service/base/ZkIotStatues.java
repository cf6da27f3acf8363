package com.quanetia.edk.dms.service.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description：状态码<br>
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkIotStatues {
    /**
     * 获取激活状态成功
     */
    String GET_DEVICE_STATE_SUCCESS = "DMSI0000";
    /**
     * 设备不存在
     */
    String DEVICE_NOT_EXIST = "DMSE0003";
    /**
     * 设备未绑定企业
     */
    String DEVICE_NOT_BOUND_COMPANY = "DMSE0013";
    /**
     * 设备验签失败
     */
    String DEVICE_SIGNATURE_INVALID = "DMSE0033";
    /**
     * 证书创建成功
     */
    String CERTIFICATE_GENERATED_SUCCESS = "DCMI0001";
    /**
     * 设备未与公司关联
     */
    String DEVICE_NOT_ASSOCIATED_COMPANY = "DCME0002";
    /**
     * 获取证书太频繁
     */
    String GET_CERTIFICATE_TOO_OFTEN = "DCME0019";
}
