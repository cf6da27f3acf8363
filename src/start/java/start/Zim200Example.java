package start;

import com.quanetia.android.ultis.SimpleAccessDeviceImplement;
import com.quanetia.zim200.constant.Const;
import com.quanetia.zim200.constant.SdkException;
import com.quanetia.zim200.device.RfidDevice;
import com.quanetia.zim200.device.SimpleAccessDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubs.board.RfidReader;

/**
 * An example, not a test: a caller of the zim200 SDK's access control, the lock relay of
 * SimpleAccessDevice and the card check of RfidDevice, on the board's native stand-in
 * (libandroid_device, with the card of ZIM200_RFID_CARD on its reader). Run by ZkStart with
 * -Dstart.host=start.Zim200Example (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Zim200Example {

    @Test
    public void run() throws SdkException {
        SimpleAccessDevice access = new SimpleAccessDevice();
        System.out.println("[zim200] openDevice: " + access.openDevice());
        for (int onOff : new int[] {Const.GPIO_ON, Const.GPIO_OFF}) {
            System.out.println("[zim200] setLockRelay(" + onOff + "): " + access.setLockRelay(onOff) + ", lock relay "
                    + access.getGPIOStatus(SimpleAccessDeviceImplement.MCU_GPIO_PD1_ACC_LOCK1));
        }
        access.closeDevice();

        RfidDevice rfid = new RfidDevice();
        System.out.println("[zim200] rfidModuleInit: module type " + rfid.rfidModuleInit(115200));
        System.out.println("[zim200] ZIM200_RFID_CARD=" + System.getenv("ZIM200_RFID_CARD"));
        checkCard(rfid);
        RfidReader.takeCardOff();
        System.out.println("[zim200] the card is taken off the reader");
        checkCard(rfid);
        rfid.closeRFIDDevice();
    }

    private static void checkCard(RfidDevice rfid) throws SdkException {
        byte[] uid = new byte[8];
        int len = rfid.checkCard(uid);
        StringBuilder hex = new StringBuilder();
        for (byte b : Arrays.copyOf(uid, Math.max(len, 0))) {
            hex.append(String.format("%02X", b));
        }
        System.out.println("[zim200] checkCard: " + len + (len > 0 ? ", card " + hex : " (no card)"));
    }
}
