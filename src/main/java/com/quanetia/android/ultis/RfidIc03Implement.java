/*
 * Drives a serial RFID module through one native pack-command call: each public operation sends a
 * fixed command byte and reads the reply into a local or caller-supplied buffer. rfidModuleInit
 * opens the port and marks the instance open. The two card checks require that state, but the
 * serial number, version, card type and mode queries send their commands whatever the state. All
 * calls share one lock per instance.
 */
package com.quanetia.android.ultis;

import android.util.Log;

import com.quanetia.android.deviceinterface.RfidIc03Interface;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;
import com.quanetia.zim200.jni.Devices;

public class RfidIc03Implement implements SdkDevice, RfidIc03Interface {
	private Object rfidIc03Lock = new Object();
	private int mStatus = SdkDeviceStateClosed;
	String TAG = "SDK-DEVICE";

	private int rfidType = 0;

	public int rfidModuleInit(int option) throws SdkException {
		// With no device path given, this fixed serial port is used.
		return rfidModuleInit(option, "/dev/ttyHSL2");
	}

	public int rfidModuleInit(int option, String dev) throws SdkException {
		synchronized (rfidIc03Lock) {
			if (mStatus != SdkDeviceStateOpen) {
				// The option argument is ignored: the open always passes 9 and records 9 as the
				// type. Any result of 0 or less is thrown as its own code.
				int result = Devices.native_rfid_open(9, dev);
				if(result > 0){
					mStatus = SdkDeviceStateOpen;
					rfidType = 9;
				}else{
					throw new SdkException(result);
				}
			}
			return rfidType;
		}
	}

	public void closeRFIDDevice() {
		synchronized (rfidIc03Lock) {
			if (mStatus != SdkDeviceStateOpen) {
				return;
			}
			Devices.native_rfid_close();
			mStatus = SdkDeviceStateClosed;

		}
	}

	public int checkCard(byte[] aCardNo) throws SdkException {
		synchronized (rfidIc03Lock) {	
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			if (aCardNo.length < 4) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			
			byte[] Modify = new byte[]{'&',1};//'&'
			byte[] ReceiveData = new byte[15];
			// The reply goes into a 15-byte scratch buffer, and only min(ret, aCardNo.length)
			// bytes are copied; e.g. a 7-byte reply into a 4-byte array copies 4, but the full
			// count 7 is returned.
			int ret =	cmdHLGETSNR(Modify, ReceiveData);
			if(ret>0)
			{
				System.arraycopy(ReceiveData, 0, aCardNo, 0, aCardNo.length>ret ? ret : aCardNo.length);
			}
			return ret;
		}
	}
	public int checkCard15693(byte[] aCardNo) throws SdkException {
		synchronized (rfidIc03Lock) {	
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// The array needs room for eight bytes; the 11-byte request is all zeros and the reply
			// buffer holds 16.
			if (aCardNo.length < 8) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			
			byte[] Modify = new byte[11];
			Modify[0]=0;
			Modify[1]=0;
			byte[] ReceiveData = new byte[16];
			
			int ret =	cmdHLGet15693SNR(Modify, ReceiveData);
			if(ret>0)
			{
				System.arraycopy(ReceiveData, 0, aCardNo, 0, aCardNo.length>ret ? ret : aCardNo.length);
			}
			return ret;
		}
	}

	public String getSerNum() {
		synchronized (rfidIc03Lock) {
			byte[] buf = new byte[50];
			// ret is the reply length, and only that many bytes of the 50-byte buffer become the
			// string; a result of 0 or less gives null.
			int ret = Devices.native_rfid_ic03PackCommand(0, (byte) 0x09, null, 0, buf, 0);
			if(ret > 0){
				byte[] serialNo = new byte[ret];
				System.arraycopy(buf, 0, serialNo, 0, ret);
				return new String(serialNo);
			}else{
				return null;
			}
		}
	}

	public String getRfidModuleVersion() {
		synchronized (rfidIc03Lock) {
			byte[] buf = new byte[100];
			int ret = Devices.native_rfid_ic03PackCommand(0, (byte) 0x0a, null, 0, buf, 0);
			if(ret > 0){
				byte[] version = new byte[ret];
				System.arraycopy(buf, 0, version, 0, ret);
				return new String(version);
			}else{
				return null;
			}
		}
	}

	public int getCardType(byte[] cardType) {
		synchronized (rfidIc03Lock) {
			// The caller's array goes straight to the native call and the raw result comes back,
			// so the array must be large enough for the reply.
			return Devices.native_rfid_ic03PackCommand(0, (byte) 0x0c, null, 0, cardType, 0);
		}
	}
	
	public int getModeSwitch() {
		synchronized (rfidIc03Lock) {
			byte[] buf = new byte[10];
			int ret = Devices.native_rfid_ic03PackCommand(0, (byte) 0x0f, null, 0, buf, 0);
			Log.e("", " -------------------"+ret+"   outdata_length:"+0);
			if (ret >= 0 ) {
				// Only the first reply byte is returned, and Java widens it with its sign, so a
				// byte above 0x7F comes out negative; a negative ret is passed through as is.
				return buf[0];
			} else{
				return ret;
			}
		}
	}
	
	private int cmdHLGETSNR(byte[] byModifyData, byte[] ReceiveData)
	{
		synchronized (rfidIc03Lock) {
			// Sends command 0x25 with the two-byte request built by checkCard, under the lock the
			// caller already holds.
			return Devices.native_rfid_ic03PackCommand(0, (byte) 0x25, byModifyData, byModifyData.length, ReceiveData, 0);
		}
	}
	private int cmdHLGet15693SNR(byte[] byModifyData, byte[] ReceiveData)
	{
		synchronized (rfidIc03Lock) {
			return Devices.native_rfid_ic03PackCommand(0, (byte) 0x60, byModifyData, byModifyData.length, ReceiveData, 0);
		}
	}
	
	public void debugeInformation(boolean flag) {
		if (flag) {
			// Also flips the static SdkException flag, which affects every SDK exception.
			SdkException.debuge = true;
			Devices.native_rfid_debugeInformation(1);
		} else {
			SdkException.debuge = false;
			Devices.native_rfid_debugeInformation(0);
		}
	}
}
