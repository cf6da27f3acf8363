/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class
 * and turns them into a platform identifier and a product name. getPlatforInfo reads the build
 * product, refines it from the baseband or hardware property, and stores the result in the static
 * cpuPlatform. getPlatforInfoEx maps that cached value to a name, so it must run after
 * getPlatforInfo.
 */
package com.quanetia.android.ultis;

import android.annotation.SuppressLint;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

public class SystemProperty {
    private static final String TAG = "SystemProperty";
    /**
     * Written only by getPlatforInfo and read by getPlatforInfoEx; null until the first call.
     */
    private static String cpuPlatform;
    /**
     * Identifiers matched against ro.build.product, or produced by the refinements in
     * getPlatforInfo.
     */
    public static final String platform_zsm600_aibox = "rk3588_aibox";
    public static final String platform_zsm600 = "rk3588_s";
    public static final String platform_zsm600ab = "rk3588_s_ab";
    //zsm600
    
    public static final String platform_zsm300 = "rk3562_t";
    public static final String platform_zsm300_u = "rk3562_u";
    //zsm300
    
    public static final String platform_zsm500 = "rk3568_r";
    public static final String platform_zsm500_14 = "rk3568_u";
    public static final String platform_zsm500_M = "rk3568_biotime";
    //zsm500
   
    public static final String platform_zim200 = "msm8953_64";
    public static final String platform_zim201 = "SC60";
    public static final String platform_zim202 = "SC600";  
    //zim200 = zim200 +zim201 +zim202
    
    public static final String platform_zim210 = "MultiBio";
    public static final String platform_zim210_8788 = "mt8788";
    
    
    public static final String platform_zim100 = "msm8909";
    //zim100
    
    public static final String platform_zam300 = "evk_8mp";
    //zam300

    public static String getPlatforInfo() {
        // The product property picks the branch; the checks below replace it for some boards.
        cpuPlatform = getProp("ro.build.product");
        if (cpuPlatform.equals(platform_zim200)) {
            String basebandInfo = getProp("gsm.version.baseband");

            if (basebandInfo.contains("SC60")) {
                cpuPlatform = platform_zim201;
            }

            // Order matters: a baseband containing SC600 also contains SC60, so both checks match
            // and this later one wins, giving SC600; a baseband containing only SC60 stays SC60.
            if (basebandInfo.contains("SC600")) {
                cpuPlatform = platform_zim202;
            }
        }

        if (cpuPlatform.equals(platform_zim210)) {
            String ro_hardware_info = getProp("ro.hardware");
            if (ro_hardware_info.contains("mt8788")) {
                cpuPlatform = platform_zim210_8788;
            }
        }

        // Every rk3562_ product collapses to rk3562_u, so rk3562_t itself is never cached.
        if (cpuPlatform.startsWith("rk3562_")){
            cpuPlatform = "rk3562_u";
        }
        return cpuPlatform;
    }


    public static String getPlatforInfoEx() {
        String value = "";

        // A switch on a null string would throw, so the method returns null if getPlatforInfo has
        // not run yet.
        if (cpuPlatform == null)
        {
            return  null;
        }
        switch (cpuPlatform) {
            
            // Several identifiers share one product name; e.g. rk3588_s, rk3588_aibox and
            // rk3588_s_ab all give ZSM600.
            case platform_zsm600: 
            	value = "ZSM600";
                break;
            case platform_zsm600_aibox:
            	value = "ZSM600";
                break;
            case platform_zsm600ab:
            	value = "ZSM600";
                break;
            //zsm600

            case platform_zsm300: 
            	value = "ZSM300";
                break;
            case platform_zsm300_u: 
            	value = "ZSM300";
                break;
         
            case platform_zsm500:
            	value = "ZSM500";
                break;
            case platform_zsm500_14: 
            	value = "ZSM500";
                break;
            case platform_zsm500_M:
            	value = "ZSM500";
                break;
            //zsm500
            
            case platform_zim200:
            	value = "ZIM200";
                break;
            case platform_zim201: 
            	value = "ZIM201";
                break;
            case platform_zim202:
            	value = "ZIM202";
                break;
            //value = zim200 +zim201 +zim202
            
            case platform_zim210: 
            	value = "ZIM210_8768";
                break;
            case platform_zim210_8788:
            	value = "ZIM210_8788";
                break;  
            //value = zim210 + mt8788

            case platform_zim100:
            	value = "ZIM100";
                break;
            //zim100

	         case platform_zam300:
	         	value = "ZAM300";
	             break;
	         //zam300
	
            default:
                // Unknown identifiers give an empty string, not null.
                value = "";
                break;

        }
        return value;
    }

    @SuppressLint("PrivateApi")
    private static Class<?> clz() {
        Class<?> clz = null;
        try {
            // The class is hidden from the public SDK, hence the reflective lookup and the lint
            // suppression; if the lookup fails, the stack trace is printed and null is returned.
            clz = Class.forName("android.os.SystemProperties");

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clz;
    }

    public static String getPlatforInfo(String name) {
        String value = getProp(name);
        // Logs at error level and returns any property by name, without touching the cached
        // platform.
        Log.e("SystemProperty", "getPlatforInfo: ================================================" + value);
        return value;
    }

    public static String getProp(String propName) {
        String value = null;
        try {
            // get(String) is static, so invoke takes null as its receiver; reflection failures are
            // printed and leave the value null.
            value = (String) clz().getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{propName});


        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return value;
    }

}
