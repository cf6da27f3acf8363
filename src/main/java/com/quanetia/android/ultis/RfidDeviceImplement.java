/*
 * Wraps a native RFID reader so that opening, closing, card checks, sector key setup and block
 * reads and writes all run under one lock per instance. rfidModuleInit must succeed first: it
 * opens the native device, marks the instance open and caches the module type the driver reports,
 * and each locked call throws ERR_SENSOR_NOT_OPEN until then. The cached type decides which native
 * card-check call is used. The version and debug methods call the native layer directly, without
 * the lock or an open check.
 */
package com.quanetia.android.ultis;

import com.quanetia.android.deviceinterface.RfidDeviceInterface;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;
import com.quanetia.zim200.jni.Devices;

public class RfidDeviceImplement implements SdkDevice,RfidDeviceInterface {
	/**
	 * Guards mStatus and rfidType; checkCard and checkCardEx call the private helpers while
	 * already holding it, which Java monitors allow.
	 */
	private Object rfidLock = new Object();
	private int mStatus = SdkDeviceStateClosed;
	String TAG = "SDK-RFID";

	/**
	 * Module type cached at open; it stays set after close, but getRFIDModuleType only returns it
	 * while the device is open.
	 */
	private int rfidType = 0;

	public int rfidModuleInit(int option) throws SdkException {
		return rfidModuleInit(option, null);
	}

	public int rfidModuleInit(int option, String dev) throws SdkException {
		synchronized (rfidLock) {
			// When the device is already open, the cached type comes back and option and dev are
			// ignored, so a second init never reopens the device.
			if (mStatus != SdkDeviceStateOpen) {
				int result = Devices.native_rfid_open(option, dev);
				if (result > 0) {
					mStatus = SdkDeviceStateOpen;
					rfidType = Devices.native_rfid_getRfidModuleType(6);
				} else if (result == 0) {
					throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
				} else if (result == -1) {
					throw new SdkException(Const.ERR_SENSOR_OPEN_FAIL);
				} else {
					throw new SdkException(result);
				}
			}

			return rfidType;
		}
	}

	public int getRFIDModuleType() throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}

			return rfidType;
		}
	}

	public void closeRFIDDevice() {
		synchronized (rfidLock) {
			// Closing twice, or closing before any open, does nothing.
			if (mStatus != SdkDeviceStateOpen) {
				return;
			}
			Devices.native_rfid_close();
			mStatus = SdkDeviceStateClosed;
		}
	}

	public int checkCard(byte[] aCardNo) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			int nRet = Devices.native_rfid_checkCard(aCardNo);
			// Only type 1 modules retry a failed plain check with the CPU card call; other types
			// return the negative code unchanged.
			if (nRet < 0 && rfidType == 1) {
				nRet = checkCardCPU(aCardNo);
			}
			return nRet;
		}
	}

	private int checkCardCPU(byte[] aCardNo) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			if (aCardNo.length < 4) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			return Devices.native_rfid_checkCardCPU(aCardNo);
		}
	}

	public int checkCardEx(byte[] aCardNo) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Byte 0 is set to the module type on success, so the array must hold one type byte
			// plus four more; this also covers the four-byte minimum in checkCardCPU.
			if (aCardNo.length < 5) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (rfidType == 7) {
				byte[] buff = new byte[8];
				int ret = checkCardIClass(buff);
				if (ret > 0) {
					aCardNo[0] = (byte) rfidType;
					// Copy length: for an array of 7 or more bytes it is min(ret, length-1), e.g.
					// ret 4 into a 9-byte array copies 4; for 5 or 6 bytes it fills everything
					// after byte 0, e.g. 4 bytes for a 5-byte array. The returned count adds one
					// for the type byte.
					System.arraycopy(buff, 0, aCardNo, 1, aCardNo.length >= 7 ? Math.min(ret, aCardNo.length - 1) : aCardNo.length - 1);
					return ret + 1;
				}
				return ret;
			}
			if (rfidType == 4) {
				return Devices.native_rfid_checkCardEx(aCardNo);
			}
			// For the other types the card number comes from checkCard, and on success its first
			// byte is overwritten with the type.
			int Ret = checkCard(aCardNo);
			if (Ret > 0) {
				aCardNo[0] = (byte) rfidType;
			}

			return Ret;
		}

	}

	/*
	 * appCardNo: buffer of at least 8 bytes
	 */
	private int checkCardIClass(byte[] appCardNo) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}

			return Devices.native_rfid_checkCardIclass(appCardNo);
		}
	}

	public int setSectorKeyA(int nSectorNo, byte[] aPasw, byte[] aCardNo) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			int nRet = Devices.native_rfid_setSectorKeyA(nSectorNo, aPasw, aCardNo);
			// Only 0 counts as success; any other result is thrown, so a normal return is always
			// 0.
			if (nRet == 0) {
				return 0;
			} else {
				throw new SdkException(nRet);
			}
		}

	}

	public int setSectorKeyB(int nSectorNo, byte[] aPasw, byte[] aCardNo) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			int nRet = Devices.native_rfid_setSectorKeyB(nSectorNo, aPasw, aCardNo);
			if (nRet == 0) {
				return 0;
			} else {
				throw new SdkException(nRet);
			}
		}

	}
	
	public int SetAuthenticateKeyType(int aUserData) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}

			// Unlike the key setters, this returns the raw native result without any check.
			return Devices.native_rfid_SetAuthenticateKeyType(aUserData);
		}

	}

	public int writeBlock(int nBlockNo, byte[] aCardNo, byte[] aBlockData) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}

			int nRet = Devices.native_rfid_writeBlock(nBlockNo, aCardNo, aBlockData);
			// As with the key setters, any nonzero result is thrown, so a normal return is always
			// 0.
			if (nRet != 0) {
				throw new SdkException(nRet);
			}
			return nRet;
		}

	}

	public int readBlock(int nBlockNo, byte[] aCardNo, byte[] aBlockData) throws SdkException {
		synchronized (rfidLock) {
			if (mStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}

			int nRet = Devices.native_rfid_readBlock(nBlockNo, aCardNo, aBlockData);
			if (nRet != 0) {
				throw new SdkException(nRet);
			}
			return nRet;
		}
	}

	public String getRfidModuleVersion() throws SdkException {
		String ret  = null;
		byte[] version = new byte[256];
		// The native call fills the 256-byte buffer and returns a byte count, and only that many
		// bytes become the string, decoded with the platform default charset; a count of 0 or less
		// gives null.
		int len = Devices.native_rfid_getRfidModuleVersion(version);
		if (len > 0) {
			byte[] fixedVersion = new byte[len];
			System.arraycopy(version, 0, fixedVersion, 0, len);
			ret = new String(fixedVersion);
		}
		return ret;
	}

	public void debugeInformation(boolean flag) {
		if (flag) {
			// SdkException.debuge is static, so this switches debug output for every SDK
			// exception, not only for this reader's.
			SdkException.debuge = true;
			Devices.native_rfid_debugeInformation(1);
		} else {
			SdkException.debuge = false;
			Devices.native_rfid_debugeInformation(0);
		}
	}
}
