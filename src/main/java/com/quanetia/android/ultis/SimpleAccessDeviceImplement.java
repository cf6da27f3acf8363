/*
 * Controls an access-control MCU through a native channel. Opening sets up its GPIO pins; after
 * that the class reads the door sensor, exit button and AUX inputs, and drives the lock and alarm
 * outputs, the watchdog and the unlock delay. Every method except the debug switch and the SDK
 * version string throws ERR_SENSOR_NOT_OPEN unless openDevice has succeeded. The pin helpers such
 * as getDoorMagnet call getGPIOStatus while already holding the class monitor, which re-entrant
 * locking permits.
 */
package com.quanetia.android.ultis;

import android.util.Log;

import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;
import com.quanetia.zim200.jni.Devices;

/**
 * State lives in accessStatus. Every locked method synchronizes on AccessDeviceImplement.class, so
 * all instances share one monitor. openDevice takes it too.
 */
public class SimpleAccessDeviceImplement implements SdkDevice {
    String TAG = "SDK-ACCESS-DEVICE";
    /**
     * Set only by openDevice and cleared only by closeDevice; each instance keeps its own value
     * even though the lock is shared.
     */
    private int accessStatus = SdkDeviceStateClosed;
    
    /**
     * Type arguments for setGPIOModel: input is all ones, output is zero.
     */
    public static final int MCU_GPIO_MODE_INPUT   = 0xFF;   //输入模式 
    public static final int MCU_GPIO_MODE_OUTPUT  = 0x00;   //输出模式
    /**
     * Mode arguments for setGPIOModel; MODE_0 has the same value as the output type.
     */
    public static final int MCU_GPIO_MODE_0 = 0x00;   //模式 0
    public static final int MCU_GPIO_MODE_1 = 0x01;   //模式 1
    public static final int MCU_GPIO_MODE_2 = 0x02;   //模式 2
    public static final int MCU_GPIO_MODE_3 = 0x03;   //模式 3

	/**
	 * Pin identifiers passed to the GPIO calls; openDevice sets up each of them.
	 */
	public static final int MCU_GPIO_PC4_ACC_TAMPER = 0x14; // 防拆开关
	public static final int MCU_GPIO_PC5_ACC_ALARM = 0x15; // 门禁告警
	public static final int MCU_GPIO_PC6_ACC_SENSOR1 = 0x16; // 用户接口SN0
	public static final int MCU_GPIO_PC7_ACC_BUTTON1 = 0x17; // 用户接口SN1
	public static final int MCU_GPIO_PD1_ACC_LOCK1 = 0x19; // 用户接口COM0
	public static final int MCU_GPIO_PD2_ACC_AUX = 0x1A; // 用户接口COM1


    public Boolean openDevice() throws SdkException {
        return openDevice(null);
    }

    public Boolean openDevice(String dev) throws SdkException {
        synchronized (AccessDeviceImplement.class) {
        // Opening an already open device does nothing and returns true.
        if (accessStatus == SdkDeviceStateOpen) {
            return true;
        }
        int result = Devices.native_control_open(dev);
        Log.d("ZKDDK", "----------------openDevice=" + result);
        if (result > 0) {
            // The state must be open before the pin setup below, because setGPIOModel and
            // setGPIOStatus throw while closed.
            accessStatus = SdkDeviceStateOpen;

            // Four pins become inputs in mode 2 and two become outputs in mode 0, then the lock
            // output is driven with 0xFF. If any of these calls throws, the instance stays marked
            // open.
            setGPIOModel(MCU_GPIO_PC4_ACC_TAMPER, MCU_GPIO_MODE_INPUT, MCU_GPIO_MODE_2);      //设置防拆
            setGPIOModel(MCU_GPIO_PC6_ACC_SENSOR1, MCU_GPIO_MODE_INPUT, MCU_GPIO_MODE_2);      //设置门磁
            
            setGPIOModel(MCU_GPIO_PC7_ACC_BUTTON1, MCU_GPIO_MODE_INPUT, MCU_GPIO_MODE_2);      //设置门开关
            setGPIOModel(MCU_GPIO_PD2_ACC_AUX, MCU_GPIO_MODE_INPUT, MCU_GPIO_MODE_2);      //AUX
            
            setGPIOModel(MCU_GPIO_PC5_ACC_ALARM, MCU_GPIO_MODE_OUTPUT, MCU_GPIO_MODE_0);     //设置告警
            setGPIOModel(MCU_GPIO_PD1_ACC_LOCK1, MCU_GPIO_MODE_OUTPUT, MCU_GPIO_MODE_0);      //设置门锁  
            setGPIOStatus(MCU_GPIO_PD1_ACC_LOCK1, 0xFF);
           
        } else if (result == -1) {
            throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
        } else if (result == -2) {
            throw new SdkException(Const.ERR_SENSOR_OPEN_FAIL);
        } else {
            throw new SdkException(result);
        }
        return true;
        }
    }

    public void closeDevice() {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                return;
            }
            // Closing while not open does nothing.
            Devices.native_control_close();
            accessStatus = SdkDeviceStateClosed;
        }
    }

    public int getMcuVersion(byte[] data) throws SdkException {

        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            return Devices.native_control_getMcuVersion();
        }
    }

    /**
     * reset the mcu
     *
     * @throws SdkException uninitialized device
     */
    public int reset() throws SdkException {
        synchronized (AccessDeviceImplement.class) { 
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            // Returns the native result without interpreting it.
            return Devices.native_control_MM32F0010_reset();
        }
    }
   public int getMcuVersion() throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            return Devices.native_control_getMcuVersion();
        }
    }

    public  boolean  setWatchdogTime(int secsTime) throws SdkException
    {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
               // Any non-negative native result counts as success, e.g. 0 returns true and -1
               // returns false.
               if(Devices.native_control_MM32F0010_setWatchdogTime(secsTime) >= 0 )
            {
               return	true ;
            }
            return	false;
        }
    }
    /**
     * define the mode of GPIO input/output
     *
     * @param set the GPIO, for example: SimpleAccessDeviceImplement.MCU_GPIO_PD2_ACC_AUX
     *
     * @param type  for example: SimpleAccessDeviceImplement.MCU_GPIO_MODE_INPUT  or  SimpleAccessDeviceImplement.MCU_GPIO_MODE_OUTPUT
     *
     * @param mode for example:SimpleAccessDeviceImplement.MCU_GPIO_MODE_0
     *
     * @throws SdkException uninitialized device
     */
    public int setGPIOModel(int set,int type, int mode) throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
               // Arguments pass through unchecked; openDevice shows the constant combinations it
               // uses.
               return Devices.native_control_MM32F0010_setGPIOModel(set,type,mode);
        }
    }

    /**
     * Get the status of the GPIO
     *
     * @param gpio :  for example:SimpleAccessDeviceImplement.MCU_GPIO_PD2_ACC_AUX
     *
     * @return the data status of the GPIO
     *
     * @throws SdkException uninitialized device
     */
    public int getGPIOStatus(int gpio) throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            // Returns the raw native reading for that pin.
            return Devices.native_control_MM32F0010_getGPIOStatus(gpio);
        }
    }    
        /**
     * set the status of a GPIO, ps. set doorlock
     *
        * @param status the value to set
      * 
     * @throws SdkException uninitialized device
     */
    public int setGPIOStatus(int gpio,int status) throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            return Devices.native_control_MM32F0010_setGPIOStatus(gpio,status);
        }
    }
    /**
     * set Unlock Delay
     *
     * @throws SdkException uninitialized device
     */
    public int setUnlockDelay(int value_1,int value_2,int type) throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
              // All three values pass through unchecked and the raw native result is returned.
              return Devices.native_control_MM32F0010_setUnlockDelay(value_1,value_2,type);
        }
    } 
 
    public int getDoorMagnet() throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            // Reads the SENSOR1 pin, which openDevice set up as an input.
            return getGPIOStatus(MCU_GPIO_PC6_ACC_SENSOR1);
        }
    }
    public int getExitSwitch() throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            // Reads the BUTTON1 pin, which openDevice set up as an input.
            return getGPIOStatus(MCU_GPIO_PC7_ACC_BUTTON1);
        }
    }
    public int getAUX() throws SdkException {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
            // Reads the AUX pin, which openDevice set up as an input.
            return getGPIOStatus(MCU_GPIO_PD2_ACC_AUX);
        }
    }

    public boolean setLockRelay(int status) throws SdkException 
    {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
             
             // A result of 0 or below counts as failure, so only a positive native result gives
             // true.
             if (setGPIOStatus(MCU_GPIO_PD1_ACC_LOCK1, status) <=0) {
            	 return false;
             }
             
        }
        return true;
    }
 
  public boolean  setAlarmRelay(int status) throws SdkException 
    {
        synchronized (AccessDeviceImplement.class) {
            if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
             // Same rule as setLockRelay, applied to the alarm output pin.
             if (setGPIOStatus(MCU_GPIO_PC5_ACC_ALARM, status)<=0) {
            	 return false;
             }
             
        }
        return true;
    }

    public void debugeInformation(boolean switchFlag){
        if (switchFlag) {
            // Calls the same native debug switch the RFID classes use and sets the static
            // SdkException flag, so the change is shared with them.
            SdkException.debuge = true;
            Devices.native_rfid_debugeInformation(1);
        } else {
            SdkException.debuge = false;
            Devices.native_rfid_debugeInformation(0);
        }
    }

    public String getSdkVersion(){
        // A fixed string, separate from the firmware version that getMcuVersion reports.
        return "1.1.5";
    }
}
