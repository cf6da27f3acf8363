/*
 * Holds shared string keys for timed reboot, power and screen settings, plus the package and class
 * name of a receiver service.
 */
package cn.fenvinor.toolkit;

public class SdkConfigs {
    public static String TIMED_REBOOT = "TimedReboot";
    public static String POWER_ON_OFF="PowerOnOff";
    public static String SCREEN_ON_OFF="ScreenOnOff";
    public static String SCREEN="Screen";
    
    public static final String TOOLBOX_PKG = "cn.fenvinor.toolbox";
    public static final String TOOLBOX_CLS = "cn.fenvinor.toolbox.service.ReceiverService";
}
