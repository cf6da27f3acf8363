/*
 * Checks whether a given accessibility service class is enabled in the secure settings, and opens
 * the system page where the user can turn it on. No permission is needed to read the setting, so
 * checkSetting can be polled before or after jumpToSetting.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.accessibility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * description：辅助功能服务的开启检查与设置页跳转<br>
 */
public class AccessibilityUtil {

    /**
     * 辅助功能服务service是否已开启
     */
    public static boolean checkSetting(Context context, Class<?> service) {
        // The value is a colon-separated list of flattened component names, or empty or null when
        // no service is enabled.
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabledServices)) {
            return false;
        }
        ComponentName componentName = new ComponentName(context, service);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabledServices);
        for (String enabledService : splitter) {
            // A malformed entry unflattens to null, and equals(null) is false, so bad entries are
            // skipped rather than thrown on.
            ComponentName enabled = ComponentName.unflattenFromString(enabledService);
            if (componentName.equals(enabled)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开系统的辅助功能设置页
     */
    public static void jumpToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // This flag is required when context is not an Activity, such as an application or service
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
