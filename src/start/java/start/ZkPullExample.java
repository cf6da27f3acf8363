package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quanetia.biocv.zkdigimaxapp.base.ZkPullKey;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkPullController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * An example, not a test: a caller of the pull service's options through ZkPullController, on the
 * device that the start boots (its stand-ins, the pull app's among them). Run by ZkStart with
 * -Dstart.host=start.ZkPullExample (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZkPullExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        ZkStartHost.boot(app, new File("target/start-sdcard"));
        ZkPullController pull = ZkPullController.getInstance();
        System.out.println("[pull] bindService: " + pull.bindService());
        // In PAUSED mode, posted main-thread tasks run only when the looper is idled, so this runs
        // the work queued by bindService before isInit is checked.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[pull] isInit: " + pull.isInit());
        System.out.println("[pull] initConfig (assets/config/options.cfg): " + pull.initConfig());
        // isInit is printed both before and after initConfig to show what loading the options file
        // changes.
        System.out.println("[pull] isInit: " + pull.isInit());
        // Using -1 as the default keeps an unread value apart from the 0 and 1 written below.
        System.out.println("[pull] " + ZkPullKey.IS_WRITE_LOG + " = " + pull.getIntOption(ZkPullKey.IS_WRITE_LOG, -1));
        for (int value : new int[] {0, 1}) {
            System.out.println("[pull] setIntOption(" + ZkPullKey.IS_WRITE_LOG + ", " + value + "): "
                    + pull.setIntOption(ZkPullKey.IS_WRITE_LOG, value) + ", read back "
                    + pull.getIntOption(ZkPullKey.IS_WRITE_LOG, -1));
        }
        System.out.println("[pull] " + ZkPullKey.DEVICE_ID + " = \"" + pull.getStrOption(ZkPullKey.DEVICE_ID, "none") + "\"");
        for (String value : new String[] {"DEV-0001", "DEV-0002"}) {
            System.out.println("[pull] setStrOption(" + ZkPullKey.DEVICE_ID + ", " + value + "): "
                    + pull.setStrOption(ZkPullKey.DEVICE_ID, value) + ", read back "
                    + pull.getStrOption(ZkPullKey.DEVICE_ID, "none"));
        }
        // An unknown key shows how set and get answer for a name that the config does not hold.
        System.out.println("[pull] setStrOption(NoSuchOption, x): " + pull.setStrOption("NoSuchOption", "x")
                + ", read back " + pull.getStrOption("NoSuchOption", "none"));
        ZkStandIns.stop();
    }
}
