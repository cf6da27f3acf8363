/*
 * Wraps a single RfidDeviceImplement and forwards every RFID call to it: module initialisation,
 * card detection, sector key setup, authentication key type, block reads and writes, version and
 * debug output. Return values and SdkExceptions come straight from the delegate.
 */
package com.quanetia.zim200.device;

import com.quanetia.android.ultis.RfidDeviceImplement;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;

public class RfidDevice implements SdkDevice {
    /**
     * Created in the constructor and reused for every call, so all methods reach the same delegate
     * object.
     */
    private RfidDeviceImplement rfidDevice = null;

    public RfidDevice(){
        if (rfidDevice == null) {
            rfidDevice = new RfidDeviceImplement();
        }
    }

    public int rfidModuleInit(int rfidType) throws SdkException {
        // Passes a null path on to the two-argument overload.
        String rfidPath = null;
        return rfidModuleInit(rfidType, rfidPath);
    }

    public int rfidModuleInit(int rfidType, String rfidPath) throws SdkException {
        return rfidDevice.rfidModuleInit(rfidType, rfidPath);
    }

    public int getRFIDModuleType() throws SdkException {
        return rfidDevice.getRFIDModuleType();
    }

    public void closeRFIDDevice() {
        rfidDevice.closeRFIDDevice();
    }

    public int checkCard(byte[] uidBuffer) throws SdkException {
        return rfidDevice.checkCard(uidBuffer);
    }

    public int checkCardEx(byte[] uidBuffer) throws SdkException {
        return rfidDevice.checkCardEx(uidBuffer);
    }

    /**
     * setSectorKeyA and setSectorKeyB hand on the key index, key and uid buffers in the order the
     * delegate takes them, differing only in which delegate method is called.
     */
    public int setSectorKeyA(int keyIndex, byte[] uidBuffer, byte[] keyBuffer) throws SdkException {
        // The caller passes uidBuffer before keyBuffer, but the delegate receives keyBuffer second
        // and uidBuffer third; setSectorKeyB does the same.
        return rfidDevice.setSectorKeyA(keyIndex, keyBuffer, uidBuffer);
    }

    public int setSectorKeyB(int keyIndex, byte[] uidBuffer, byte[] keyBuffer) throws SdkException {
        return rfidDevice.setSectorKeyB(keyIndex, keyBuffer, uidBuffer);
    }

    public int SetAuthenticateKeyType(int keyType) throws SdkException {
        return rfidDevice.SetAuthenticateKeyType(keyType);
    }

    /**
     * Unlike the key setters, block reads and writes pass uidBuffer and dataBuffer to the delegate
     * in the order they arrive.
     */
    public int writeBlock(int blockAddr, byte[] uidBuffer, byte[] dataBuffer) throws SdkException {
        return rfidDevice.writeBlock(blockAddr, uidBuffer, dataBuffer);
    }

    public int readBlock(int blockAddr, byte[] uidBuffer, byte[] dataBuffer) throws SdkException {
        return rfidDevice.readBlock(blockAddr, uidBuffer, dataBuffer);
    }

    public String getRfidModuleVersion() throws SdkException {
        return rfidDevice.getRfidModuleVersion();
    }

    public void debugeInformation(boolean openInformation){
        rfidDevice.debugeInformation(openInformation);
    }
}
