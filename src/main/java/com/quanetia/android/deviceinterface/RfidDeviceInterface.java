package com.quanetia.android.deviceinterface;

import com.quanetia.zim200.constant.SdkException;

/**
 * Contract for the RFID module with keyed sector access. The module is set up through
 * rfidModuleInit and released with closeRFIDDevice.
 */
public interface RfidDeviceInterface {
	/**
	 * Declared without modifiers, which interface members do not need: it is still public and
	 * abstract like the rest.
	 */
	int SetAuthenticateKeyType(int type) throws SdkException;
	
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
	 * @throws SdkException
	 */
	public  String getRfidModuleVersion() throws SdkException;
	/**
	 * Get the RFID Module type
	 * @return Return type
	 * @throws SdkException
	 */
	public  int getRFIDModuleType() throws SdkException;
	
	/**
	 * Set the Key and secret partition A
	 * @param SecNo Sector number
	 * @param Keyvalue Password
	 * @param UIDbuffer UID
	 * @return Return True
	 * @throws SdkException
	 */
	public  int setSectorKeyA(int SecNo,byte[] Keyvalue,byte[] UIDbuffer) throws SdkException;
	
	/**
	 * Set the Key and secret partition B
	 * @param SecNo Sector number
	 * @param Keyvalue Password
	 * @param UIDbuffer UID
	 * @return Return True
	 * @throws SdkException
	 */
	public  int setSectorKeyB(int SecNo,byte[] Keyvalue,byte[] UIDbuffer) throws SdkException;
	
	/**
	 * Fills the caller's UIDbuffer. If this reports status 255, checkCardEx is the retrying
	 * alternative.
	 */
	public int checkCard(byte UIDbuffer[]) throws SdkException;
	
	/**
	 * Use checkCard Problems status255, you can try using this approach, repeated attempts.
	 * @param UIDbuffer UID data block
	 * @return Return True
	 * @throws SdkException
	 */
	public int checkCardEx(byte UIDbuffer[]) throws SdkException;
	
	/**
	 * Writes the data specified data blocks
	 * @param BlockAddr Block address
	 * @param KeyBuffer Password
	 * @param WriteBuffer To write content
	 * @return
	 * @throws SdkException
	 */
	public int writeBlock(int BlockAddr,byte[] KeyBuffer,byte[] WriteBuffer) throws SdkException;
	
	/**
	 * Read the content specified blocks
	 * @param BlockAddr Block address
	 * @param KeyBuffer Password
	 * @param ReadBuffer Storing read is completed
	 * @return Return True
	 * @throws SdkException
	 */
	public int readBlock(int BlockAddr,byte[] KeyBuffer,byte[] ReadBuffer) throws SdkException;
	
	/**
	 * Close RFID
	 */
	public  void closeRFIDDevice();
	
	/**
	 * Display log
	 */
	public void debugeInformation(boolean isLogGetBuffer);

}
