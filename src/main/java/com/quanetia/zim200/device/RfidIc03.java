/*
 * Adapts the RFID IC03 reader to the SDK device interface. Each call is forwarded unchanged to one
 * implementation object built in the constructor, so return values and exceptions come straight
 * from it. The only logic added here is a default serial device path for the one-argument
 * initialisation.
 */
package com.quanetia.zim200.device;

import com.quanetia.android.deviceinterface.RfidIc03Interface;
import com.quanetia.android.ultis.RfidIc03Implement;
import com.quanetia.zim200.constant.SdkDevice;
import com.quanetia.zim200.constant.SdkException;

public class RfidIc03 implements SdkDevice, RfidIc03Interface {
    /**
     * The field starts null, so each RfidIc03 instance creates its own delegate and no state is
     * shared between instances at this layer.
     */
    private RfidIc03Implement rfidDevice = null;

    public RfidIc03(){
        if(rfidDevice == null){
            rfidDevice = new RfidIc03Implement();
        }
    }
    @Override
    public int rfidModuleInit(int baud) throws SdkException {
        // Fixes the device path, so callers that need a different serial node must use the
        // two-argument overload.
        return rfidModuleInit(baud, "/dev/ttyHSL2");
    }

    @Override
    public int rfidModuleInit(int baud, String devicePath) throws SdkException {
        return rfidDevice.rfidModuleInit(baud, devicePath);
    }

    @Override
    public void closeRFIDDevice() {
        if(rfidDevice != null){
            rfidDevice.closeRFIDDevice();
        }
    }

    @Override
    public int checkCard(byte[] dataBuf) throws SdkException {
        // The buffer is passed through as given, with no length or null check at this layer.
        return rfidDevice.checkCard(dataBuf);
    }

    @Override
    public int checkCard15693(byte[] dataBuf) throws SdkException {
        return rfidDevice.checkCard15693(dataBuf);
    }

    @Override
    public String getSerNum() {
        return rfidDevice.getSerNum();
    }

    @Override
    public String getRfidModuleVersion() {
        return rfidDevice.getRfidModuleVersion();
    }

    @Override
    public int getCardType(byte [] TagType) {
        return rfidDevice.getCardType(TagType);
    }

    @Override
    public int getModeSwitch() {
        return rfidDevice.getModeSwitch();
    }

    @Override
    public void debugeInformation(boolean isInfo) {
        rfidDevice.debugeInformation(isInfo);
    }
}
