package com.quanetia.android.deviceinterface;

import com.quanetia.zim200.constant.SdkException;

import java.io.IOException;

/**
 * Contract for the access controller: locks, sensors, buttons, bell, alarm, LEDs, Wiegand and
 * three RS232 ports. Every hardware call can throw SdkException, and firmwareUpgrade can also
 * throw IOException, so callers must handle both. The on/off encoding is not the same for every
 * method: setAlarm documents 0x0 as on, while setInfraredLED documents 0x0 as off. Check each
 * method's own doc rather than assuming 1 means on. The read methods come in two shapes.
 * readWiegandInData, getMcuVersion, getMcuRfidVersion and checkCardByMcu fill a buffer the caller
 * passes in and return an int. The RS232 reads instead return a byte array. openDevice returns a
 * boxed Boolean rather than a primitive, so callers should not unbox it blindly.
 */
public interface AccessDevicesInterface {
	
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
	 * Turn TwoWay on and off
	 * @param iValue "1" on "0" off
	 * @return
	 * @throws SdkException
	 */
	public  boolean setLock1(int iValue)throws SdkException ;

	/**
	 * Get TwoWay status
	 * @return
	 * @throws SdkException 
	 */
	public  int getLock1Status() throws SdkException ;
	
	/**
	 * Get TwoWay status Sensor
	 * @return
	 * @throws SdkException 
	 */
	public  int getSensor1() throws SdkException ;
	
	/**
	 * Get BUT1
	 * @return
	 * @throws SdkException 
	 */
	public  int getBUT1() throws SdkException ;
	
	/**
	 * Get BUT2
	 * @return
	 * @throws SdkException 
	 */
	public  int getBUT2() throws SdkException ;
	
	/**
	 * Get alarm key
	 * @return
	 * @throws SdkException 
	 */
	public  int getAlarmKey() throws SdkException ;
	
	/**
	 * turn On and off the bell
	 * @param iValue 1 on 0 off
	 * @throws SdkException 
	 */
	public  boolean setBell(int iValue) throws SdkException ;
	
	/**
	 * Get bell status
	 * @return
	 * @throws SdkException 
	 */
	public  int getBellStatus() throws SdkException ;
	
	/**
	 * Turn Alarm on and off
	 * @param iValue  "0x0" on "0x01" off
	 * @throws SdkException 
	 */
	public  boolean setAlarm(int iValue) throws SdkException ;
	
	/**
	 * Get alarm status
	 * @return
	 * @throws SdkException 
	 */
	public  int getAlarmStatus() throws SdkException ;
	
	/**
	 * Turn InfraredLED on and off
	 * @param iValue  "0x0" off "0x01" on
	 * @return
	 * @throws SdkException 
	 */
	public boolean setInfraredLED(int iValue)throws SdkException;
	
	/**
	 * Turn LED on and off
	 * @param iValue  1 on  0 off
	 * @return
	 * @throws SdkException 
	 */
	public boolean setLED(int iValue)throws SdkException;
	
	/**
	 * Set the Wiegand output parameters
	 * @param iPulseW  Pulse width
	 * @param iTime    Periodic time
	 * @param mask     1 on 0 off
	 * @return
	 * @throws SdkException 
	 */
	public boolean setWiegandOutProperty(int iPulseW, int iTime ,int mask)throws SdkException;
	
	/**
	 * Set the RS232Two parameters
	 * @param iBaudSet
	 * @param iBits    Data bits
	 * @param iStop    Stop bits
	 * @param iParity  Check digit
	 * @return
	 * @throws SdkException 
	 */
	public boolean setRS232TwoPro(int iBaudSet, int iBits, int iStop, int iParity)throws SdkException;
	
	/**
	 * RS232One parameters
	 * @param iBaudSet
	 * @param iBits    Data bits
	 * @param iStop    Stop bits
	 * @param iParity  Check digit
	 * @return
	 * @throws SdkException 
	 */
	public boolean setRS232OnePro(int iBaudSet, int iBits, int iStop, int iParity)throws SdkException;
	
	
	/**
	 * RS232Three parameters
	 * @param iBaudSet
	 * @param iBits    Data bits
	 * @param iStop    Stop bits
	 * @param iParity  Check digit
	 */
	public boolean setRS232ThreePro(int iBaudSet, int iBits, int iStop, int iParity)throws SdkException;
	
	/**
	 * Send a Wiegand data
	 * @param wigOut
	 * @return
	 * @throws SdkException 
	 */
	public boolean sentWiegandData(byte[] wigOut)throws SdkException;
	
	
	/**
	 * Send RS232Two data
	 */
	public boolean sentRS232TwoData(byte[] rs2out)throws SdkException;
	
	/**
	 * Send RS232One data
	 * @throws SdkException 
	 */
	public boolean sentRS232OneData(byte[] rs1out)throws SdkException;
	
	/**
	 * Send RS232Three data
	 * @throws SdkException 
	 */
	public boolean sentRS232ThreeData(byte[] rs3out)throws SdkException;
	
	/**
	 * Get Buffer
	 * @throws SdkException 
	 */
	public int readWiegandInData(byte[] wigIn)throws SdkException;
	
	/**
	 * Get Buffer
	 * @throws SdkException 
	 */
	public byte[] readRS232TwoData()throws SdkException;
	
	/**
	 * Get Buffer
	 * @throws SdkException 
	 */
	public byte[] readRS232OneData()throws SdkException;
	
	/**
	 * Get Buffer
	 * @throws SdkException 
	 */
	public byte[] readRS232ThreeData()throws SdkException;
	
	/**
	 * Get Mcu version
	 * @throws SdkException 
	 */
	public int getMcuVersion(byte[] McuVersion)throws SdkException;

	/**
	 * Get Mcu or Rfid Version
	 * @param Business query
	 * @param Version
	 * @throws SdkException 
	 */
	public int getMcuRfidVersion(int Business,byte[] Version)throws SdkException;
	
	/**
	 * Settings Watchdog Time
	 * @param uTime
	 * @throws SdkException 
	 */
	public boolean setWatchdogTime(int uTime)throws SdkException;
	
	/**
	 * CheckCard
	 * @param uTime
	 * @throws SdkException 
	 */
	public int checkCardByMcu(int uTime, byte[] cardBytes)throws SdkException;
	
	/**
	 * Get SDK version
	 * @return
	 */
	public String getSdkVersion();
	
	/**
	 * Close Device
	 */
	public void closeDevice();

	/**
	 * Update firmware
	 * @param updatePath firmware path
	 * @return return true update succeeded
	 */
	public boolean firmwareUpgrade(String updatePath) throws IOException, SdkException;

	public boolean setMcuGPIOModel(int id, int model) throws SdkException;

	public boolean setMcuGPIOStatus(int id, int status) throws SdkException;

	public int getMcuGPIOStatus(int id) throws SdkException;

	public boolean setHeatingMcuStatus(int start, int fanlevel, int temperature) throws SdkException;

	public int getHeatingMcuStatus(byte[] fanlevel) throws SdkException;

	public int elevatorControl(int type, byte[] addr) throws SdkException;

	public void debugeInformation(boolean debuge);
}
