package com.quanetia.android.deviceinterface;

import com.quanetia.zim200.constant.SdkException;

/**
 * A two-lock counterpart of AccessDevicesInterface. Its lock calls take a normally-open or
 * normally-closed flag as well as a state. It has no serial, Wiegand or RFID calls.
 */
public interface SimpleAccessDevicesInterface {
	
	/**
	 * Open device interface
	 * @param Gpio Device controller number
	 * @return
	 * @throws SdkException
	 */
	public  Boolean openDevice(String Gpio) throws SdkException;
	
	/**
	 * Open device interface no parameters
	 * @return
	 * @throws SdkException
	 */
	public  Boolean openDevice() throws SdkException;
	
	/**
	 * Turn Lock1 on and off
	 * @param iFlag 0 Normally open 1 normally closed
	 * @param iState 1 open 0 off
	 * @return
	 * @throws SdkException
	 */
	public  boolean setLock1(int iFlag, int iState) throws SdkException ;

	/**
	 * Turn Lock2 on and off
	 * @param iFlag 0 Normally open 1 normally closed
	 * @param iState 1 open 0 off
	 * @return
	 * @throws SdkException
	 */
	public  boolean setLock2(int iFlag, int iState) throws SdkException ;
	
	/**
	 * Setting a delayed opening
	 * @param iFlag Lock
	 * @param iTime time
	 * @param iType Time unit 0 for points 1 to seconds
	 * @return return 1
	 * @throws SdkException
	 */
	public int setUnlockDelay(int iFlag, int iTime,int iType)throws SdkException;
	
	/**
	 * Each input read returns its state as an int.
	 */
	public int getExitSwitch() throws SdkException;
	
	public int getAUX() throws SdkException;

	public int getDoorMagnet() throws SdkException ;
	
	/**
	 * iCode selects which GPIO is read.
	 */
	public int getGPIOStatus(int iCode) throws SdkException ;
	
	public int setGPIOStatus(int iPort,int iValue) throws SdkException ;
	
	/**
	 * Configures a port's direction and default state, separately from setGPIOStatus.
	 */
	public int setGPIOModel(int iPort,int iInOutMode,int iDefaultMode) throws SdkException ;
	
	
	/**
	 * Get MCU version
	 * @param McuVersion Pass a buffer
	 * @return
	 * @throws SdkException
	 */
	public int getMcuVersion(byte[] McuVersion)throws SdkException;
	
	/**
	 * Settings dog-feeding time
	 * @param uTime
	 * @throws SdkException 
	 */
	public boolean setWatchdogTime(int uTime)throws SdkException;
	
	/**
	 * Reset device
	 * @return
	 * @throws SdkException
	 */
	public int reset()throws SdkException;
	
	/**
	 * Get SDK version
	 * @return
	 */
	public String getSdkVersion();
	
	/**
	 * Close Device
	 */
	public void closeDevice();
}
