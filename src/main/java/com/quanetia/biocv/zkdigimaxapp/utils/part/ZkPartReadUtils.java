/*
 * Resolves device identity, activation and configuration strings by asking SystemPart first, then
 * MntPart, then DevToolPart, and keeping the first value that is neither null nor empty. Each
 * getter runs its own chain, so different fields of one device may come from different sources.
 * Two getters end in a fixed default instead of returning null or empty: the time zone falls back
 * to "Asia/Shanghai", and the server type skips MntPart and falls back to "CN_STAGING".
 */
package com.quanetia.biocv.zkdigimaxapp.utils.part;

import android.text.TextUtils;

/**
 * A utility class to read data from the system, mnt and devtool partitions
 * in a fallback order:
 *  1) SystemPart
 *  2) MntPart
 *  3) DevToolPart
 */
public class ZkPartReadUtils {

    public static String getDeviceId() {
        String value = SystemPart.getDeviceId();
        // TextUtils.isEmpty treats null and "" the same way, so a source that returns either one
        // passes the lookup on to the next source.
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getDeviceId();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getDeviceId();
        }
        // If all three sources come back empty, the caller gets whatever DevToolPart returned,
        // which may be null or "".
        return value;
    }

    public static String getSecretKey() {
        String value = SystemPart.getSecretKey();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getSecretKey();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getSecretKey();
        }
        return value;
    }

    public static String getSN() {
        String value = SystemPart.getSN();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getSN();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getSN();
        }
        return value;
    }

    public static String getDeviceName() {
        String value = SystemPart.getDeviceName();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getDeviceName();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getDeviceName();
        }
        return value;
    }

    public static String getActivationContractNumber() {
        String value = SystemPart.getActivationContractNumber();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getActivationContractNumber();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getActivationContractNumber();
        }
        return value;
    }

    public static String getActivationCommercialPersonnel() {
        String value = SystemPart.getActivationCommercialPersonnel();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getActivationCommercialPersonnel();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getActivationCommercialPersonnel();
        }
        return value;
    }

    public static String getActivationCustomerName() {
        String value = SystemPart.getActivationCustomerName();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getActivationCustomerName();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getActivationCustomerName();
        }
        return value;
    }

    public static String getActivationUrl() {
        String value = SystemPart.getActivationUrl();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getActivationUrl();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getActivationUrl();
        }
        return value;
    }

    public static String getTimeZoneId() {
        String value = SystemPart.getTimeZoneId();
        if (TextUtils.isEmpty(value)) {
            value = MntPart.getTimeZoneId();
        }
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getTimeZoneId();
        }
        // Unlike the plain getters, this one never returns an empty id. For example, if all three
        // sources return "", the result is "Asia/Shanghai".
        if (TextUtils.isEmpty(value)) {
            value = "Asia/Shanghai";
        }
        return value;
    }

    public static String getDmsServerType() {
        // Only two sources are consulted here, because MntPart is never asked for the server type.
        String value = SystemPart.getDmsServerType();
        if (TextUtils.isEmpty(value)) {
            value = DevToolPart.getDmsServerType();
        }
        if (TextUtils.isEmpty(value)) {
            // For example, if SystemPart returns null and DevToolPart returns "", the result is
            // "CN_STAGING".
            value = "CN_STAGING";
        }
        return value;
    }
}
