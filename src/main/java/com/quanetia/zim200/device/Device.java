/*
 * Gives one entry point to the board's hardware. Most instance methods forward unchanged to a
 * single AccessDeviceImplement built in the constructor, covering the serial port, MCU queries,
 * RS232 ports, Wiegand, the watchdog and firmware upgrade. The PWM light methods instead write a
 * duty cycle into a sysfs node and read it back to confirm it. The GPIO power and light methods
 * map the static platformInfo string to a board-specific GPIO number, then call setGPIOStatus,
 * which writes the value and checks it with getGPIOStatus. platformInfo is shared by every
 * instance and by the static methods, and it is refreshed from SystemProperty only when a Device
 * is constructed.
 */
package com.quanetia.zim200.device;

import android.util.Log;

import com.quanetia.android.ultis.AccessDeviceImplement;
import com.quanetia.android.ultis.SystemProperty;
import com.quanetia.android.ultis.tools;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;

import java.io.File;
import java.io.IOException;

public class Device implements SdkDevice {
    /**
     * Tag under which the constructor logs the platform string.
     */
    String TAG = "SDK-DeviceZIM200";
    /**
     * Shared by all instances and by the static methods. Until a Device is constructed, static
     * calls such as setUSBPower resolve GPIOs for this default board string, and each construction
     * overwrites it for every user.
     */
    private static String platformInfo = "msm8953_64";
    /**
     * Delegate that receives nearly every hardware call; it is created once per Device, so
     * opening, using and closing the port all reach the same object.
     */
    private AccessDeviceImplement accessDevice = null;

    public Device(){
        if (accessDevice == null) {
            accessDevice = new AccessDeviceImplement();
        }
        // Reassigns the static field, so the platform seen by all Devices and static methods is
        // whatever the latest constructor read. A null result would make the later string switches
        // throw NullPointerException.
        platformInfo = SystemProperty.getPlatforInfo();
        Log.e(TAG, "platformInfo:" + platformInfo);
    }

    public Boolean openDevice() throws SdkException {
        // Without an argument the delegate is opened on this fixed serial node; use the overload
        // for any other port.
        String portPath = "/dev/ttyHSL1";
        return accessDevice.openDevice(portPath);
    }

    public Boolean openDevice(String portPath) throws SdkException {
        return accessDevice.openDevice(portPath);
    }

    public void closeDevice() {
        accessDevice.closeDevice();
    }

    public String getSdkVersion() {
        return accessDevice.getSdkVersion();
    }

    /**
     * The caller supplies retInfo for the delegate to fill, and the int result comes back from the
     * delegate as is.
     */
    public int getMcuVersion(byte[] retInfo) throws SdkException {
        return accessDevice.getMcuVersion(retInfo);
    }

    public int getMcuRfidVersion(int rfidType, byte[] retInfo) throws SdkException {
        return accessDevice.getMcuRfidVersion(rfidType, retInfo);
    }

    public int checkCardByMcu(int timeOut, byte[] retUid) throws SdkException {
        return accessDevice.checkCardByMcu(timeOut, retUid);
    }

    public boolean setLock1(int value) throws SdkException {
        return accessDevice.setLock1(value);
    }

    public int getLock1Status() throws SdkException {
        return accessDevice.getLock1Status();
    }

    public boolean setAlarm(int value) throws SdkException {
        return accessDevice.setAlarm(value);
    }

    public int getAlarmStatus() throws SdkException {
        return accessDevice.getAlarmStatus();
    }

    public boolean setBell(int value) throws SdkException {
        return accessDevice.setBell(value);
    }

    public int getBellStatus() throws SdkException {
        return accessDevice.getBellStatus();
    }

    public int getBUT1() throws SdkException {
        return accessDevice.getBUT1();
    }

    public int getBUT2() throws SdkException {
        return accessDevice.getBUT2();
    }

    public int getAlarmKey() throws SdkException {
        return accessDevice.getAlarmKey();
    }

    public int getSensor1() throws SdkException {
        return accessDevice.getSensor1();
    }

    public boolean setLED(int value) throws SdkException {
        return accessDevice.setLED(value);
    }

    public boolean setInfraredLED(int value) throws SdkException {
        return accessDevice.setInfraredLED(value);
    }

    /**
     * Sets the PWM duty cycle at pwmchip0/pwm0 without going through the delegate: it checks the
     * range, writes the value into the sysfs node with an echo command through tools.setValue,
     * reads the node back and accepts a small difference.
     */
    public boolean setLEDByPwm(int value) throws SdkException {
        String str_open_cmd;
        String node_name_current = "/sys/class/pwm/pwmchip0/pwm0/duty_cycle";

        // Both bounds are inclusive, so 0 and 25000 are accepted; a value outside the range throws
        // before anything is written.
        if (value > 25000 || value < 0) throw new SdkException(Const.ERR_PARAMETER_ERROR);

        File nodeFile = new File(node_name_current);
        // If the node is missing, nothing is written and the method returns false instead of
        // throwing.
        if (nodeFile.exists()) {
            str_open_cmd = "echo " + value + " > /sys/class/pwm/pwmchip0/pwm0/duty_cycle";
            tools.setValue(str_open_cmd);
            int dutyCycle = tools.getGPIOStatus(node_name_current);
            // The read-back must land within 100 of the request. A request of 12000 passes with
            // 11950 or 12100 read back, and fails with 11850.
            return dutyCycle >= value - 100 && dutyCycle <= value + 100;
        }

        return false;
    }

    /**
     * Same steps as setLEDByPwm, with the same 0 to 25000 range and the same tolerance of 100,
     * applied to the pwmchip3/pwm0 node.
     */
    public boolean setInfraredLEDByPwm(int value) throws SdkException {
        String str_open_cmd;
        String node_name_current = "/sys/class/pwm/pwmchip3/pwm0/duty_cycle";

        if (value > 25000 || value < 0) throw new SdkException(Const.ERR_PARAMETER_ERROR);

        File nodeFile = new File(node_name_current);
        if (nodeFile.exists()) {
            str_open_cmd = "echo " + value + " > /sys/class/pwm/pwmchip3/pwm0/duty_cycle";
            tools.setValue(str_open_cmd);
            int  dutyCycle = tools.getGPIOStatus(node_name_current);
            return dutyCycle >= value - 100 && dutyCycle <= value + 100;
        }

        return false;
    }

    /**
     * The three RS232 groups share one pattern (set port properties, send bytes, read bytes), and
     * each call is passed straight to the delegate method with the matching port name.
     */
    public boolean setRS232OnePro(int baudRate, int dataBit, int stopBit, int parity) throws SdkException {
        return accessDevice.setRS232OnePro(baudRate, dataBit, stopBit, parity);
    }

    public boolean sentRS232OneData(byte[] data) throws SdkException {
        return accessDevice.sentRS232OneData(data);
    }

    public byte[] readRS232OneData() throws SdkException {
        return accessDevice.readRS232OneData();
    }

    public boolean setRS232TwoPro(int baudRate, int dataBit, int stopBit, int parity) throws SdkException {
        return accessDevice.setRS232TwoPro(baudRate, dataBit, stopBit, parity);
    }

    public boolean sentRS232TwoData(byte[] data) throws SdkException {
        return accessDevice.sentRS232TwoData(data);
    }

    public byte[] readRS232TwoData() throws SdkException {
        return accessDevice.readRS232TwoData();
    }

    public boolean setRS232ThreePro(int baudRate, int dataBit, int stopBit, int parity) throws SdkException {
        return accessDevice.setRS232ThreePro(baudRate, dataBit, stopBit, parity);
    }

    public boolean sentRS232ThreeData(byte[] data) throws SdkException {
        return accessDevice.sentRS232ThreeData(data);
    }

    public byte[] readRS232ThreeData() throws SdkException {
        return accessDevice.readRS232ThreeData();
    }

    public boolean setWiegandOutProperty(int model, int dataWidth, int dataPluse) throws SdkException {
        return accessDevice.setWiegandOutProperty(model, dataWidth, dataPluse);
    }

    public boolean sentWiegandData(byte[] data) throws SdkException {
        return accessDevice.sentWiegandData(data);
    }

    public int readWiegandInData(byte[] retData) throws SdkException {
        return accessDevice.readWiegandInData(retData);
    }

    public boolean setHeatingMcuStatus(int isHeatingchip, int isFan, int faninishitSpeed) throws SdkException {
        return accessDevice.setHeatingMcuStatus(isHeatingchip, isFan, faninishitSpeed);
    }

    public int getHeatingMcuStatus(byte[] retData) throws SdkException {
        return accessDevice.getHeatingMcuStatus(retData);
    }

    public boolean setWatchdogTime(int times) throws SdkException {
        return accessDevice.setWatchdogTime(times);
    }

    /**
     * Both IOException and SdkException raised by the delegate propagate to the caller unchanged.
     */
    public boolean firmwareUpgrade(String filePath) throws IOException, SdkException {
        return accessDevice.firmwareUpgrade(filePath);
    }

    public void debugeInformation(boolean openInformation){
        accessDevice.debugeInformation(openInformation);
    }

    /**
     * Looks up the GPIO number wired for the current platformInfo and drives it with
     * setGPIOStatus; the power and light methods below use the same table-then-write pattern.
     */
    public boolean setLEDEx(int status){
        int gpio = -1;
        switch (platformInfo) {
            case "rk3568_biotime": gpio = 60;break;
            case "MultiBio":       gpio = 90;break;
            case "mt8788":         gpio = 90;break;
            case "evk_8mp":        gpio = 98;break;
            case "SC60":           gpio = 2;break;
            case "msm8953_64":     gpio = 2;break;
            case "rk3568_r":       gpio = 15;break;
            case "rk3568_u":       gpio = 15;break;
            case "rk3562_t":       gpio = 16;break;
            case "rk3562_u":       gpio = 16;break;
            // msm8909 is listed but leaves gpio at -1, which is then handled like any platform
            // missing from the switch.
            case "msm8909":        break;
        }
        // The SdkException is thrown and caught on the spot, so an unsupported platform only
        // prints a stack trace and the method carries on.
        if(gpio == -1) {
            try {
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        // Reached even when gpio is still -1. In that case setGPIOStatus builds its path from -1
        // and returns false if that node does not exist.
        return setGPIOStatus(gpio, status);
    }

    /**
     * Same structure as setLEDEx, with its own pin table.
     */
    public boolean setInfraredLEDEx(int status){
        int gpio = -1;
        switch (platformInfo) {
            case "rk3568_biotime": gpio = 97;break;
            case "MultiBio":       gpio = 7;break;
            case "mt8788":         gpio = 151;break;
            case "evk_8mp":        gpio = 99;break;
            case "SC60":           gpio = 3;break;
            case "msm8953_64":     gpio = 3;break;
            case "rk3568_r":       gpio = 22;break;
            case "rk3568_u":       gpio = 22;break;
            case "rk3562_t":       gpio = 15;break;
            case "rk3562_u":       gpio = 15;break;
            case "msm8909":        break;
        }
        if(gpio == -1){
            try {
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return setGPIOStatus(gpio,status);
    }

    /**
     * For msm8909 the result comes straight from setGPIOStatus with the value inverted: status 1
     * writes 0 and any other status writes 1. The read-back is then compared with the written
     * value, not with status. rk3562 boards are absent from this table and end with -1.
     */
    public boolean setFPPower(int status){
        int gpio = -1;
        switch (platformInfo) {
            case "rk3568_biotime": gpio = 97;break;
            case "MultiBio":       gpio = 164;break;
            case "mt8788":         gpio = 175;break;
            // evk_8mp and SC60 explicitly stay at -1.
            case "evk_8mp":        break;
            case "SC60":           break;
            case "msm8953_64":     gpio = 136;break;
            case "rk3568_r":       gpio = 134;break;
            case "rk3568_u":       gpio = 134;break;
            // msm8909 drives this line with inverted logic
            case "msm8909":        return setGPIOStatus(942, status == 1 ? 0 : 1);
        }

        if(gpio == -1){
            try {
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return setGPIOStatus(gpio,status);
    }

    /**
     * No pin is mapped for evk_8mp, msm8909 or either rk3562 board, so those take the -1 path.
     */
    public boolean setUsbCameraPower(int status) {
        int gpio = -1;
        switch (platformInfo) {
            case "rk3568_biotime": gpio = 27;break;
            case "MultiBio":       gpio = 168;break;
            case "mt8788":         gpio = 179;break;
            case "evk_8mp":        break;
            case "SC60":           gpio = 45;break;
            case "msm8953_64":     gpio = 135;break;
            case "rk3568_r":       gpio = 27;break;
            case "rk3568_u":       gpio = 27;break;
            case "msm8909":        break;
        }
        if(gpio == -1){
            try {
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return setGPIOStatus(gpio,status);
    }

    /**
     * Static, so it can run before any Device exists; in that case platformInfo still holds the
     * default msm8953_64 and pin 92 is used. msm8909 again inverts the value, so status 1 writes 0
     * to its pin.
     */
    public static boolean setUSBPower(int status){
        int gpio = -1;
        switch (platformInfo) {
            case "rk3568_biotime": gpio = 97;break;
            case "MultiBio":       gpio = 165;break;
            case "mt8788":         gpio = 27;break;
            case "evk_8mp":        break;
            case "SC60":           gpio = 42;break;
            // Both rk3588_s variants fall through to the same pin.
            case "rk3588_s":
            case "rk3588_s_ab":
                gpio = 125;break;
            case "rk3588_aibox":   gpio = 22;break;
            case "msm8953_64":     gpio = 92;break;
            // msm8909 drives this line with inverted logic
            case "msm8909":        return setGPIOStatus(980, status == 1 ? 0 : 1);
            case "rk3568_r":       gpio = 30;break;
            case "rk3568_u":       gpio = 30;break;
        }
        if(gpio == -1){
            try {
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return setGPIOStatus(gpio,status);
    }

    /**
     * Only MultiBio, mt8788, SC60 and msm8953_64 get a pin; every other board ends with gpio -1.
     */
    public static boolean setEthernetPower(int status){
        int gpio = -1;
        switch (platformInfo) {
            case "rk3568_biotime": break;
            case "MultiBio":       gpio = 151;break;
            case "mt8788":         gpio = 18;break;
            case "evk_8mp":        break;
            case "SC60":           gpio = 44;break;
            case "msm8953_64":     gpio = 43;break;
            case "rk3568_r":       break;
            case "rk3568_u":       break;
            case "msm8909":        break;
        }
        if(gpio == -1){
            try {
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            } catch (SdkException e) {
                e.printStackTrace();
            }
        }
        return setGPIOStatus(gpio,status);
    }

    /**
     * Serialised on Device.class so that concurrent callers do not interleave the direction and
     * value writes. Only msm8953_64 has a pin, and unlike the other power methods an unsupported
     * board throws SdkException to the caller.
     */
    public static boolean setHDMIModulePower(int status) throws SdkException {
        synchronized (Device.class){
            int gpio = -1;
            String onlineRegisterMode = null;
            String direction = null;
            switch (platformInfo) {
                case "rk3568_biotime":
                    break;
                case "MultiBio":
                    break;
                case "mt8788":
                    break;
                case "evk_8mp":
                    break;
                case "SC60":
                    break;
                case "msm8953_64":
                    gpio = 42;
                    // Names the gpio directory under /sys/class/gpio that both paths below are
                    // built from.
                    onlineRegisterMode = "gpio"+gpio;
                    direction = "out";
                    break;
                case "rk3568_r":
                    break;
                case "rk3568_u":
                    break;
                case "msm8909":
                    break;
            }
            if(gpio == -1){
                throw new SdkException(Const.ERR_NOT_SUPPORT);
            }

            String common_path = "/sys/class/gpio/" + onlineRegisterMode + "/value";
            String online_direction_path = "/sys/class/gpio/" + onlineRegisterMode + "/direction";
            // The direction node is written first, so the line is set as an output before its
            // value is written. If the value node is missing, nothing is written and the method
            // returns false.
            if (new File(common_path).exists()) {
                //应用系统注册方式
                tools.setValue("echo " + direction + " > " + online_direction_path);
                // Any status other than 1 writes 0.
                if (status == 1) {
                    tools.setValue("echo 1" + " > " + common_path);
                } else {
                    tools.setValue("echo 0" + " > " + common_path);
                }
                // True means the writes were issued; the value is not read back, unlike in
                // setGPIOStatus.
                return true;
            }
            return false;
        }
    }

    /**
     * Drives a GPIO through sysfs. It builds the node path from the pin number, picks the
     * platform-specific location, writes 1 or 0, and reports success only if getGPIOStatus reads
     * back the requested status.
     */
    public static boolean setGPIOStatus(int gpio, int status){
        //应用系统注册方式
        String online_register_mode = "gpio"+gpio;
        //底层系统注册方式
        String offline_register_mode = "GPIO" + gpio;
        /**
         *  path_common_path为应用注册方式GPIO的路径
         *  offline_gpio_status_path为底层注册GPIO路径
         **/
        String path_common_path = "/sys/class/gpio/" + online_register_mode + "/value";
        String path_offline_gpio_status = "/sys/devices/platform/gpioctl/" + offline_register_mode;
        String path = path_common_path;

        /**匹配名称,获取正确的path路径**/
        switch (platformInfo){
            // These two boards expose each pin as a single file under gpioctl, named GPIO followed
            // by the number, instead of the /sys/class/gpio layout used for every other platform.
            case "MultiBio":
            case "mt8788":
                path = path_offline_gpio_status;
                break;
        }

        // A missing node returns false without writing anything.
        if (new File(path).exists()) {
            // Only a status of 1 writes 1; any other status writes 0.
            if (status == 1) {
                tools.setValue("echo 1" + " > " + path);
            }else {
                tools.setValue("echo 0" + " > " + path);
            }
            /*********************判断GPIO设置结果******************************/
            int gpio_status = getGPIOStatus(gpio);
            // Because only 0 or 1 is ever written, a status such as 2 writes 0 and cannot match,
            // so the method returns false.
            if ( gpio_status == status){
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the same path that setGPIOStatus writes, chosen by the same platform rule. It returns
     * -1 when the node does not exist and otherwise returns whatever tools.getGPIOStatus reads.
     */
    public static int getGPIOStatus(int gpio){
        //应用系统注册方式
        String online_register_mode = "gpio"+gpio;
        //底层系统注册方式
        String offline_register_mode = "GPIO" + gpio;
        /**
         *  path_common_path为应用注册方式GPIO的路径
         *  offline_gpio_status_path为底层注册GPIO路径
         **/
        String path_common_path = "/sys/class/gpio/" + online_register_mode + "/value";
        String path_offline_gpio_status = "/sys/devices/platform/gpioctl/" + offline_register_mode;
        String path = path_common_path;

        /**匹配名称,获取正确的path路径**/
        switch (platformInfo){
            case "MultiBio":
            case "mt8788":
                path = path_offline_gpio_status;
                break;
        }

        if (new File(path).exists()) {
            return tools.getGPIOStatus(path);
        }
        return -1;
    }

    /**
     * The MCU GPIO methods are handled entirely by the delegate and do not use the sysfs paths of
     * setGPIOStatus and getGPIOStatus.
     */
    public boolean setMcuGPIOModel(int gpio, int model) throws SdkException {
        return accessDevice.setMcuGPIOModel(gpio, model);
    }

    public boolean setMcuGPIOStatus(int gpio, int status) throws SdkException {
        return accessDevice.setMcuGPIOStatus(gpio, status);
    }

    public int getMcuGPIOStatus(int gpio) throws SdkException {
        return accessDevice.getMcuGPIOStatus(gpio);
    }

    /**
     * floorMask and cardData are passed to the delegate as given, and its int result is returned
     * unchanged.
     */
    public int elevatorControl(int floorMask, byte[] cardData) throws SdkException {
        return accessDevice.elevatorControl(floorMask, cardData);
    }
}
