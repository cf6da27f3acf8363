/*
 * Exposes door-access controls by forwarding each call to one implementation object created in the
 * constructor: lock and alarm relays, GPIO lines, watchdog, reset, and the door-magnet, AUX and
 * exit-switch inputs. openDevice chooses the serial device path, falling back to a fixed default
 * when none is given. Every other method goes through the same delegate, so results and exceptions
 * reach the caller unchanged.
 */
package com.quanetia.zim200.device;

import com.quanetia.android.ultis.SimpleAccessDeviceImplement;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;

public class SimpleAccessDevice implements SdkDevice {
    String TAG = "SDK-Device-Access";
    /**
     * Created by the constructor for each instance. Every method dereferences it directly, without
     * a null check.
     */
    private SimpleAccessDeviceImplement simpleAccessDevice = null;

    public SimpleAccessDevice(){
        if(simpleAccessDevice == null){
            simpleAccessDevice = new SimpleAccessDeviceImplement();
        }
    }

    public Boolean openDevice() throws SdkException {
        // Uses a fixed default device node; call the String overload to open another port.
        return simpleAccessDevice.openDevice("/dev/ttymxc3");
    }

    public Boolean openDevice(String device) throws SdkException {
        return simpleAccessDevice.openDevice(device);
    }

    public void closeDevice() {
        simpleAccessDevice.closeDevice();
    }

    public String getSdkVersion(){
       return simpleAccessDevice.getSdkVersion();
    }

    public int getMcuVersion(byte[] versionBuf) throws SdkException {
        return simpleAccessDevice.getMcuVersion(versionBuf);
    }

    public boolean setLockRelay(int OnOff) throws SdkException {
        return simpleAccessDevice.setLockRelay(OnOff);
    }
    public boolean setAlarmRelay(int OnOff) throws SdkException {
        return simpleAccessDevice.setAlarmRelay(OnOff);
    }
    public int reset() throws SdkException {
        return simpleAccessDevice.reset();
    }
    public boolean setWatchdogTime(int nTime) throws SdkException {
        return simpleAccessDevice.setWatchdogTime(nTime);
    }

    /**
     * The three values are passed straight to the delegate in the same order; no range checking is
     * done here.
     */
    public int setGPIOModel(int gpio, int dir, int value) throws SdkException {
        return simpleAccessDevice.setGPIOModel(gpio, dir, value);
    }

    public int getGPIOStatus(int gpio) throws SdkException {
        return simpleAccessDevice.getGPIOStatus(gpio);
    }

    public int setGPIOStatus(int gpio, int value) throws SdkException {
        return simpleAccessDevice.setGPIOStatus(gpio, value);
    }

    public int getDoorMagnet() throws SdkException {
        return simpleAccessDevice.getDoorMagnet();
    }

    public int getAUXStatus() throws SdkException {
        // Only the method name differs from the delegate's getAUX; the returned value passes
        // through as is.
        return simpleAccessDevice.getAUX();
    }

    public int getExitSwitchStatus() throws SdkException {
        // Like getAUXStatus, this renames the delegate's getExitSwitch and returns its value
        // unchanged.
        return simpleAccessDevice.getExitSwitch();
    }

    public void debugeInformation(boolean isInfo) {
        simpleAccessDevice.debugeInformation(isInfo);
    }
}
