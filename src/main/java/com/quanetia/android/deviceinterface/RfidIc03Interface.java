package com.quanetia.android.deviceinterface;

import com.quanetia.zim200.constant.SdkException;

/**
 * Separate from RfidDeviceInterface. It shares the init, checkCard and close signatures but has no
 * key or block operations.
 */
public interface RfidIc03Interface {
	
	/**
	 * Initialize RFID Module
	 * @param iBaudSet
	 * @param Gpio
	 * @return Return true
	 * @throws SdkException
	 */
	public  int rfidModuleInit(int iBaudSet,String Gpio) throws SdkException;
	
	/**
	 * Initialize RFID Module No plus Gpio
	 * @param iBaudSet
	 * @return Return true
	 * @throws SdkException
	 */
	public  int rfidModuleInit(int iBaudSet) throws SdkException;
	
	
	/**
	 * Get the RFID version number
	 * @return Return version
	 */
	public  String getRfidModuleVersion();
	/**
	 * Get the mode switch
	 * @return Return mode
	 */
	public  int getModeSwitch();

	/**
	 * Fills the caller's UIDbuffer.
	 */
	public int checkCard(byte UIDbuffer[]) throws SdkException;
	
	/**
	 * The 15693 variant of checkCard, also using a caller-supplied buffer.
	 */
	public int checkCard15693(byte UIDbuffer[]) throws SdkException;
	
	/**
	 * Close RFID
	 */
	public  void closeRFIDDevice();
	
	/**
	 * Display log
	 */
	public void debugeInformation(boolean isLogGetBuffer);
	

	/**
	 * Works from a serial number the caller supplies.
	 */
	public int getCardType(byte[] snr);

	public String getSerNum();

}
