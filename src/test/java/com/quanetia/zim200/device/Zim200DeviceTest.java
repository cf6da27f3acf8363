/*
 * Drives the relay through Device and the card reader through RfidDevice. The device is opened
 * before use and closed after, and a device that was never opened must throw SdkException. The
 * RFID tests compare what checkCard reports with the UID given in the ZIM200_RFID_CARD environment
 * variable, then write and read back a block and set both sector keys.
 */
package com.quanetia.zim200.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The zim200 SDK's calls reach the stand-in device (stubs/native/android_device.c). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Zim200DeviceTest {

    private static byte[] cardOnReader() {
        // The variable must be set; if it is absent, hex is null and hex.length() throws
        // NullPointerException. Because length / 2 rounds down, an odd final digit is ignored.
        String hex = System.getenv("ZIM200_RFID_CARD");
        byte[] uid = new byte[hex.length() / 2];
        for (int i = 0; i < uid.length; i++) {
            // Two hex digits give one byte. For example, for "04A1" at i = 1, substring(2, 4) is
            // "A1", parseInt gives 161 and the cast stores -95.
            uid[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return uid;
    }

    @Test
    public void relayIsSwitchedOnTheDevice() throws SdkException {
        Device device = new Device();
        // The device must be opened before setLock1; the next test shows that skipping this throws
        // SdkException.
        device.openDevice();
        assertTrue(device.setLock1(Const.GPIO_ON));
        assertEquals(Const.GPIO_ON, device.getLock1Status());
        assertTrue(device.setLock1(Const.GPIO_OFF));
        assertEquals(Const.GPIO_OFF, device.getLock1Status());
        device.closeDevice();
    }

    @Test(expected = SdkException.class)
    public void relayOfAClosedDeviceThrows() throws SdkException {
        new Device().setLock1(Const.GPIO_ON);
    }

    @Test
    public void rfidReadsTheCardAndItsBlocks() throws SdkException {
        RfidDevice rfid = new RfidDevice();
        rfid.rfidModuleInit(115200);
        // Eight bytes are offered; checkCard returns how many it filled, and only that prefix is
        // compared with the expected card.
        byte[] uid = new byte[8];
        int len = rfid.checkCard(uid);
        byte[] card = cardOnReader();
        assertEquals(card.length, len);
        assertArrayEquals(card, java.util.Arrays.copyOf(uid, len));

        // Exactly 16 bytes, matching the 16-byte buffer that readBlock fills, so assertArrayEquals
        // compares the whole block.
        byte[] data = "0123456789abcdef".getBytes();
        rfid.writeBlock(4, card, data);
        byte[] read = new byte[16];
        assertEquals(0, rfid.readBlock(4, card, read));
        assertArrayEquals(data, read);
        rfid.closeRFIDDevice();
    }

    @Test
    public void sectorKeyIsSetForTheCardGiven() throws SdkException {
        RfidDevice rfid = new RfidDevice();
        rfid.rfidModuleInit(115200);
        // The same six-byte key, all 0xFF, is set as key A and then key B of sector 1 for the
        // card's UID; 0 is expected from both calls.
        byte[] key = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        assertEquals(0, rfid.setSectorKeyA(1, cardOnReader(), key));
        assertEquals(0, rfid.setSectorKeyB(1, cardOnReader(), key));
        rfid.closeRFIDDevice();
    }
}
