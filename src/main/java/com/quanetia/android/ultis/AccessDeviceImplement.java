/*
 * Wraps the native access-control board driver in `Devices` behind one Java object: opening the
 * board, reading and driving GPIO pins, three serial ports, Wiegand output and input, a heater,
 * elevator control, a watchdog and MCU firmware upgrade. `openDevice` must succeed first, because
 * every hardware method except `debugeInformation` and `getSdkVersion` checks `accessStatus` and
 * throws `ERR_SENSOR_NOT_OPEN` while it is closed. Native calls are serialized on the class
 * monitor, so separate instances still never call the driver at the same time, though each
 * instance keeps its own `accessStatus`. Firmware upgrade parses an Intel HEX file into bytes,
 * sends a length-and-checksum header, then 500-byte chunks, then asks the MCU for the result.
 */
package com.quanetia.android.ultis;

import android.util.Log;

import com.quanetia.android.deviceinterface.AccessDevicesInterface;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;
import com.quanetia.zim200.jni.Devices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class AccessDeviceImplement implements SdkDevice, AccessDevicesInterface {
	/**
	 * Open/closed flag read by every hardware method. It changes only inside `openDevice` and
	 * `closeDevice`.
	 */
	private int accessStatus = SdkDeviceStateClosed;
	String TAG = "SDK-ACCESS";

	@Override
	public Boolean openDevice() throws SdkException {
		// A null path is passed on to the native open call unchanged.
		return openDevice(null);
	}
	@Override
	public Boolean openDevice(String devicepath) throws SdkException {
		// Locking on the class object rather than `this` means two instances cannot interleave
		// open calls in the driver.
		synchronized (AccessDeviceImplement.class) {
		// Opening twice is harmless: an already-open instance returns true without calling native
		// code again.
		if (accessStatus == SdkDeviceStateOpen) {
			return true;
		}
		int status = Devices.native_control_open(devicepath);
		Log.d("ZKDDK", "----------------openDevice=" + status);
		// A status of zero or below is failure: -1 and -2 map to the SDK's not-open and
		// open-failed codes, and any other value such as 0 or -5 is raised as the raw status.
		if (status <= 0) {
			if (status == -1)
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			else if (status == -2)
				throw new SdkException(Const.ERR_SENSOR_OPEN_FAIL);
			else
				throw new SdkException(status);
		}
		accessStatus = SdkDeviceStateOpen;
		return true;
		}
	}
	@Override
	public void closeDevice() {
		synchronized (AccessDeviceImplement.class) {
			// Closing a device that is not open is a no-op, so `closeDevice` can be called more
			// than once.
			if (accessStatus != SdkDeviceStateOpen) {
				return;
			}
			Devices.native_control_close();
			accessStatus = SdkDeviceStateClosed;
		}
	}
	@Override
	public int getMcuVersion(byte[] version) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// The `version` argument is not passed on; the version comes back only as the native
			// return value.
			return Devices.native_control_getMcuVersion();
		}
	}
	@Override
	public int getMcuRfidVersion(int RFIDIndex, byte[] version) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_rfid_getRfidModuleVersion(RFIDIndex, version);
		}
	}

	@Override
	public int checkCardByMcu(int RFIDIndex, byte[] snr) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_rfid_checkCard(RFIDIndex, snr);
		}
	}

	@Override
	public boolean setLock1(int status) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Lock 1 is GPIO id 0. As with the other setters here, only a native result above zero
			// counts as success.
			int ret = Devices.native_control_setGPIOStatus(0, status);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public int getLock1Status() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(0);
		}
	}

	@Override
	public boolean setAlarm(int status) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// GPIO id 6 is used for both setting and reading the alarm.
			int ret = Devices.native_control_setGPIOStatus(6, status);
			return ret > 0 ? true : false;
		}

	}

	@Override
	public int getAlarmStatus() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(6);
		}
	}

	@Override
	public boolean setBell(int status) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// GPIO id 24 is used for both setting and reading the bell.
			int ret = Devices.native_control_setGPIOStatus(24, status);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public int getBellStatus() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(24);
		}
	}

	@Override
	public int getBUT1() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Inputs are read through the same GPIO getter with fixed ids: 11 here, 13 for
			// `getBUT2`, 7 for `getAlarmKey` and 9 for `getSensor1`.
			return Devices.native_control_getGPIOStatus(11);
		}
	}

	@Override
	public int getBUT2() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(13);
		}
	}

	@Override
	public int getAlarmKey() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(7);
		}
	}

	@Override
	public int getSensor1() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(9);
		}
	}

	@Override
	public boolean setLED(int status) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// The LED is GPIO id 15 and the infrared LED below is id 14.
			int ret = Devices.native_control_setGPIOStatus(15, status);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean setInfraredLED(int status) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			int ret = Devices.native_control_setGPIOStatus(14, status);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean setMcuGPIOModel(int id, int model) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Generic pin access: callers choose any id, and no range check is made before the
			// native call.
			int ret = Devices.native_control_setGPIOModel(id, model);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean setMcuGPIOStatus(int id, int status) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			int ret = Devices.native_control_setGPIOStatus(id, status);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public int getMcuGPIOStatus(int id) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			return Devices.native_control_getGPIOStatus(id);
		}
	}

	@Override
	public boolean setRS232OnePro(int baudRate, int dataBit, int stopBit, int parity)
			throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Accepted settings: baud 1200 to 1000000 inclusive, 7, 8 or 9 data bits, 1 or 2 stop
			// bits, and parity 0, 1 or 2. Anything else throws `ERR_PARAMETER_ERROR` before the
			// driver is touched.
			if (baudRate > 1000000 || baudRate < 1200) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (dataBit != 7 && dataBit != 8 && dataBit != 9) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (stopBit != 1 && stopBit != 2) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (parity != 1 && parity != 2 && parity != 0) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			// Port one is configured with native port index 0.
			int ret = Devices.native_control_setRS232Pro(0, baudRate, dataBit, stopBit, parity);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean sentRS232OneData(byte[] data) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Payloads above 2048 bytes are rejected; a null array fails here with a
			// NullPointerException.
			if (data.length > 2048) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			// Frame layout: two little-endian bytes holding the payload length plus one, then a
			// port byte, then the payload. For 300 bytes, 301 = 0x012D gives send[0]=0x2D,
			// send[1]=0x01 and send[2]=0x00.
			byte[] send = new byte[3 + data.length];
			send[0] = (byte) ((data.length + 0x01) & 0xFF);
			send[1] = (byte) (((data.length + 0x01) >> 8) & 0xFF);
			send[2] = 0x00;
			System.arraycopy(data, 0, send, 3, data.length);
			int ret = Devices.native_control_sentRS232Data(send, send.length);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public byte[] readRS232OneData() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Fixed 2048-byte receive buffer for the native read from port index 0.
			byte[] data = new byte[2048];
			int ret = Devices.native_control_readRS232Data(0, data);
			// The first received byte is dropped and the rest returned. For ret=5, bytes
			// data[1]..data[4] come back as a 4-byte array. A result of zero or below returns
			// null, not an empty array.
			if (ret > 0) {
				byte[] recv = new byte[ret - 1];
				System.arraycopy(data, 1, recv, 0, recv.length);
				return recv;
			}
			return null;
		}
	}

	@Override
	public boolean setRS232TwoPro(int baudRate, int dataBit, int stopBit, int parity)
			throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			if (baudRate > 1000000 || baudRate < 1200) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (dataBit != 7 && dataBit != 8 && dataBit != 9) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (stopBit != 1 && stopBit != 2) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (parity != 1 && parity != 2 && parity != 0) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			// Port two is configured with native port index 2; the same range checks as port one
			// apply.
			int ret = Devices.native_control_setRS232Pro(2, baudRate, dataBit, stopBit, parity);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean sentRS232TwoData(byte[] data) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			if (data.length > 2048) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			byte[] send = new byte[3 + data.length];
			send[0] = (byte) ((data.length + 0x01) & 0xFF);
			send[1] = (byte) (((data.length + 0x01) >> 8) & 0xFF);
			// Port byte 0x01 selects port two in the send frame; the length bytes are built the
			// same way as for port one.
			send[2] = 0x01;
			System.arraycopy(data, 0, send, 3, data.length);
			int ret = Devices.native_control_sentRS232Data(send, send.length);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public byte[] readRS232TwoData() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			byte[] data = new byte[2048];
			// Port two is read with native port index 1, again stripping the first byte.
			int ret = Devices.native_control_readRS232Data(1, data);
			if (ret > 0) {
				byte[] recv = new byte[ret - 1];
				System.arraycopy(data, 1, recv, 0, recv.length);
				return recv;
			}
			return null;
		}
	}

	@Override
	public boolean setRS232ThreePro(int baudRate, int dataBit, int stopBit, int parity)
			throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			if (baudRate > 1000000 || baudRate < 1200) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (dataBit != 7 && dataBit != 8 && dataBit != 9) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (stopBit != 1 && stopBit != 2) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			if (parity != 1 && parity != 2 && parity != 0) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			// Port three is configured with native port index 3.
			int ret = Devices.native_control_setRS232Pro(3, baudRate, dataBit, stopBit, parity);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean sentRS232ThreeData(byte[] data) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			if (data.length > 2048) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			byte[] send = new byte[3 + data.length];
			send[0] = (byte) ((data.length + 0x01) & 0xFF);
			send[1] = (byte) (((data.length + 0x01) >> 8) & 0xFF);
			// Port byte 0x02 selects port three in the send frame.
			send[2] = 0x02;
			System.arraycopy(data, 0, send, 3, data.length);
			int ret = Devices.native_control_sentRS232Data(send, send.length);
			return ret > 0 ? true : false;
		}
	}

	@Override
	public byte[] readRS232ThreeData() throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			byte[] data = new byte[2048];
			// Port three is read with native port index 2.
			int ret = Devices.native_control_readRS232Data(2, data);
			if (ret > 0) {
				byte[] recv = new byte[ret - 1];
				System.arraycopy(data, 1, recv, 0, recv.length);
				return recv;
			}
			return null;
		}
	}

	@Override
	public boolean setWiegandOutProperty(int outBit, int pulseWidth, int pulseInterval)
			throws SdkException {
		if (accessStatus != SdkDeviceStateOpen) {
			throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
		}
		// Accepted ranges: output bits 0 to 255, pulse width 20 to 200, pulse interval 200 to
		// 20000, all inclusive.
		if (outBit < 0 || outBit > 0xFF || pulseWidth < 20 || pulseWidth > 200 || pulseInterval < 200 || pulseInterval > 20000) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		synchronized (AccessDeviceImplement.class) {
			int ret = Devices.native_control_setWigandParameter(pulseWidth, pulseInterval);
			// The bit count is sent only when the timing call returns exactly 1. Otherwise that
			// first result decides the return value.
			if (ret == 1) {
				ret = Devices.native_control_setWigandOutBit(outBit);
			}
			return ret > 0 ? true : false;
		}
	}

	@Override
	public boolean sentWiegandData(byte[] data) throws SdkException {
		if (accessStatus != SdkDeviceStateOpen) {
			throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
		}
		// At most 32 bytes. Unlike most setters here, a native result of 0 also counts as success.
		if (data == null || data.length > 32) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		synchronized (AccessDeviceImplement.class) {
			int ret = Devices.native_control_sentWigandData(data, data.length);
			return ret >= 0 ? true : false;
		}
	}

	@Override
	public int getHeatingMcuStatus(byte[] fanlevel) throws SdkException {
		if (accessStatus != SdkDeviceStateOpen) {
			throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
		}
		// Only null is rejected; the array size is left to the native call, which fills it and
		// returns its own status.
		if (fanlevel == null) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		synchronized (AccessDeviceImplement.class) {
			return Devices.native_control_getHeatingMcuStatus(fanlevel);
		}
	}

	@Override
	public boolean setHeatingMcuStatus(int start, int fanlevel, int temperature)
			throws SdkException {
		if (accessStatus != SdkDeviceStateOpen) {
			throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
		}
		// Temperature must be 0 to 80 inclusive and `start` must be 0 or 1.
		if (temperature > 80 || temperature < 0) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		if (fanlevel > 0 && fanlevel < -25) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		if (start != 0 && start != 1) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		synchronized (AccessDeviceImplement.class) {
			int ret = Devices.native_control_setHeatingMcuStatus(start, fanlevel, temperature);
			// Any non-negative native result counts as success.
			return ret >= 0 ? true : false;
		}
	}

	@Override
	public int readWiegandInData(byte[] recv) throws SdkException {
		if (accessStatus != SdkDeviceStateOpen) {
			throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
		}
		if (recv == null) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		synchronized (AccessDeviceImplement.class) {
			// Returns the native result directly, with the received data written into `recv`.
			return Devices.native_control_getWigandData(recv);
		}
	}

	@Override
	public int elevatorControl(int type, byte[] addr) throws SdkException {
		if (accessStatus != SdkDeviceStateOpen) {
			throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
		}
		// Types 1, 2 and 3 need an address array. Type 0 is also accepted and may pass a null
		// `addr`.
		if ((type == 1 || type == 2 || type == 3) && addr == null) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		if (type != 0 && type != 1 && type != 2 && type != 3) {
			throw new SdkException(Const.ERR_PARAMETER_ERROR);
		}
		synchronized (AccessDeviceImplement.class) {
			return Devices.native_control_elevatorControl(type, addr);
		}
	}

	@Override
	public boolean setWatchdogTime(int second) throws SdkException {
		synchronized (AccessDeviceImplement.class) {
			if (accessStatus != SdkDeviceStateOpen) {
				throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
			}
			// Zero is accepted as a special value. Any other value must lie between 50 and 300000
			// inclusive.
			if (second != 0 && (second > 300000 || second < 50)) {
				throw new SdkException(Const.ERR_PARAMETER_ERROR);
			}
			int res = Devices.native_control_setWatchdogTime(second);
			return res >= 0 ? true : false;
		}
	}

	@Override
    public boolean firmwareUpgrade(String path) throws IOException, SdkException {
        synchronized(AccessDeviceImplement.class) { 
			if (accessStatus != SdkDeviceStateOpen) {
                throw new SdkException(Const.ERR_SENSOR_NOT_OPEN);
            }
			// Checks that the path names an existing regular file before parsing, so a missing
			// file or a directory gives FileNotFoundException.
			File file = new File(path);
            if (!file.exists() || file.isDirectory()) {
                throw new FileNotFoundException();
            }
			byte[] bytes =hexFileAnalyse(path);
			int fileLeng = bytes.length;
			byte[] dataSent = new byte[4];
			//发送固件文件长度
			dataSent[0] = (byte) (fileLeng & 0xff);
			// Only the low 16 bits of the length fit in the header. A 1234-byte image sends 0xD2,
			// 0x04.
			dataSent[1] = (byte) ((fileLeng & 0xff00) >> 8);
			//发送固件文件校验和
			int chksum = calc_checksum(bytes, bytes.length);
			dataSent[2] = (byte) (chksum & 0xff);
			dataSent[3] = (byte) ((chksum & 0xff00) >> 8);
			//一次发送的固件最大字节数
			int onceSentLeng = 0x01F4;
			int dataQ = bytes.length / onceSentLeng;
			int dataR = bytes.length % onceSentLeng;
			// The data chunks are sent only after the length-and-checksum header is accepted; if
			// it is rejected, nothing else is sent and the method returns false.
			if (sentFirmwarePro(dataSent)) {
				for (int i = 0; i < dataQ; i++) {
					dataSent = new byte[onceSentLeng + 2];
					// Each full chunk starts with 0xF4, 0x01, which is 500 in little-endian order,
					// followed by 500 image bytes.
					dataSent[0] = (byte) 0xf4;
					dataSent[1] = 0x01;
					SdkException.LOGD(TAG,"firmwareUpgrade=====dataQ:" + dataQ + "    dataSent.length=" + dataSent.length);
					System.arraycopy(bytes, onceSentLeng * i, dataSent, 2, onceSentLeng);
					SdkException.LOGD(TAG,"firmwareUpgrade=====dataQ:" + dataQ + "   i=" + i);
					if (sentFirmwareData(dataSent)) {
						dataSent = new byte[onceSentLeng];
					} else {
						// A failed chunk is resent once with the same buffer. A second failure
						// stops the upgrade with false and skips the result query.
						if (sentFirmwareData(dataSent)) {
							dataSent = new byte[onceSentLeng];
						} else {
							return false;
						}
					}
					//每次升级等待一段时间
					try {
						// Waits 50 ms between full chunks. An interrupt only prints the stack
						// trace and the loop continues.
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (dataR > 0) {
					// The last partial chunk carries its own length: 234 gives header 0xEA, 0x00.
					// When the size is a multiple of 500, no partial chunk is sent.
					dataSent = new byte[dataR + 2];
					//发送固件文件长度
					dataSent[0] = (byte) (dataR & 0xff);
					dataSent[1] = (byte) ((dataR & 0xff00) >> 8);
					System.arraycopy(bytes, onceSentLeng * dataQ, dataSent, 2, dataR);
					SdkException.LOGD(TAG,"firmwareUpgrade=====");
					if (sentFirmwareData(dataSent)) {
					} else if (sentFirmwareData(dataSent)) {
					} else {
						return false;
					}
				}
				// After all data goes out, the MCU's verdict decides the outcome, and only a
				// positive native result means success.
				if (!getFirmwareResult()) {
					return false;
				}
				return true;
			}
			return false;
		}
    }

	/**
	 * Sums the first `lenIn` bytes as unsigned values and keeps the low 16 bits. Bytes {0xFF,
	 * 0x01} give 256 = 0x0100; {0xFF, 0xFF, 0x02} give 512 = 0x0200.
	 */
	private int calc_checksum(byte[] dataIn, int lenIn) {
		int checksum = 0;
		for (int i = 0; i < lenIn; i++) {
			checksum += (dataIn[i] & 0xff);
		}
		checksum = checksum & 0xFFFF;
		return checksum;
	}

	private boolean sentFirmwarePro(byte[] dataSent) throws SdkException {
		int recv = Devices.native_control_sentFirmwarePro(dataSent);
		// For the header, any non-negative native result counts as accepted.
		if (recv >= 0) {
			return true;
		} else {
			return false;
		}
	}

	private boolean sentFirmwareData(byte[] dataSent) throws SdkException {
		int recv = Devices.native_control_sentFirmwareData(dataSent, dataSent.length);
		if (recv >= 0) {
			return true;
		} else {
			return false;
		}
	}

    private boolean getFirmwareResult() throws SdkException {
		int ret = Devices.native_control_getFirmwareResult();
		// Success needs a strictly positive native result; 0 means failure here.
		if (ret > 0) {
			return true;
		}
		return false;
	}

	private byte[] hexFileAnalyse(String filepath) throws IOException, SdkException {
		// Output buffer of 64 KiB. Data records are appended in file order, and their address
		// fields are ignored.
		byte[] data = new byte[64 * 1024];
		FileInputStream fin = new FileInputStream(filepath);
        InputStreamReader reader = new InputStreamReader(fin, "UTF-8");
		BufferedReader bufReader = new BufferedReader(reader);
		try {
		String line = bufReader.readLine();
		// Only the first line is checked for the ':' Intel HEX prefix. Its bytes are not decoded,
		// and parsing continues from the second line.
		if(line == null || line.startsWith(":")==true){
			int len = 0;
			while(true){
				line = bufReader.readLine();
				// End of file trims the buffer to the bytes actually gathered and closes the
				// readers.
				if(line == null){
					byte[] fwdata = new byte[len];
					System.arraycopy(data, 0, fwdata, 0, len);
					bufReader.close();
					reader.close();
					fin.close();
					return fwdata;
				}
				// Drops the leading ':' and decodes the rest as hex pairs. Byte 0 is the record's
				// data length, bytes 1 to 2 its address and byte 3 its type.
				byte[] strData = hexStr2Bytes(line.substring(1, line.length()));
				// Only type-0 data records contribute bytes. Their payload starts at byte 4 and is
				// `strData[0]` bytes long; other record types are skipped.
				if(strData[3] == 0){
					System.arraycopy(strData, 4, data, len, strData[0]);
					len += strData[0];
				}
			}
		}else{
			// A first line that does not start with ':' is rejected as a bad upgrade-file format
			// after the streams are closed.
			bufReader.close();
			reader.close();
			fin.close();
			throw new SdkException(Const.ERR_UPGRADE_FILE_FORMAT);
		}
		} finally {
			bufReader.close();
		}
	}

	private static byte[] hexStr2Bytes(String src) {
		int m = 0;
		int n = 0;
		// Two hex characters make one byte; an odd trailing character is ignored. "10FF" gives
		// {0x10, 0xFF}.
		int l = src.length() / 2;
		byte[] ret = new byte[l];
		for (int i = 0; i < l; i++) {
			m = i * 2 + 1;
			n = m + 1;
			// Each pair is prefixed with "0x" so `Integer.decode` reads it as hexadecimal, then
			// masked to one byte.
			ret[i] = (byte)(Integer.decode("0x" + src.substring(i * 2, m) + src.substring(m, n)) & 0xFF);
		}
		return ret;
	}

	
	@Override
	public void debugeInformation(boolean debuge) {
		// Keeps the Java-side `SdkException.debuge` flag and the native debug level (1 or 0) in
		// step; it works whether or not the device is open.
		if(debuge){
			SdkException.debuge = true;
			Devices.native_rfid_debugeInformation(1);
		}else{
			SdkException.debuge = false;
			Devices.native_rfid_debugeInformation(0);
		}
	}


	@Override
	public String getSdkVersion() {
		// A fixed version string that does not query the device.
		return "1.2.1";
	}
}
