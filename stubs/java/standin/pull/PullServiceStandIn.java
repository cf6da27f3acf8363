// Stand-in for the pull service app (com.quanetia.edk.pull.service, its ZkPullService) that the
// player binds through ZkPullManager: it keeps the player's listeners, reads its options from the
// options file the player copies to ZkPullConstants.SDCARD_CONFIG_FILE before initConfig, keeps
// them as they are set (an option that the file does not name is refused), and on restoreFactory
// puts back those it read.
package standin.pull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.quanetia.edk.pull.base.ZkPullCode;
import com.quanetia.edk.pull.base.ZkPullConstants;
import com.quanetia.edk.pull.lib.IZkAidlPullInterface;
import com.quanetia.edk.pull.lib.IZkAidlPullListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import standin.BindStandIns;

public final class PullServiceStandIn extends IZkAidlPullInterface.Stub {
    private static final PullServiceStandIn INSTANCE = new PullServiceStandIn();
    private static final ComponentName COMPONENT = new ComponentName(
            ZkPullConstants.EDK_SERVICE_APPLICATION_NAME, ZkPullConstants.EDK_SERVICE_NAME);

    private final List<IZkAidlPullListener> listeners = new ArrayList<>();
    private Properties factory;
    private Properties options;

    private PullServiceStandIn() {
    }

    /** Registers the stand-in with Robolectric for the intent that ZkPullManager binds. */
    public static void install(Application app) {
        BindStandIns.register(app, new Intent().setComponent(COMPONENT), COMPONENT, INSTANCE);
    }

    @Override
    public synchronized void addListener(IZkAidlPullListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(IZkAidlPullListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized int isInit() {
        return options != null ? ZkPullCode.SUCCESS : ZkPullCode.ERROR;
    }

    @Override
    public synchronized int initConfig() {
        Properties read = new Properties();
        try (InputStream in = new FileInputStream(ZkPullConstants.SDCARD_CONFIG_FILE)) {
            read.load(in);
        } catch (IOException e) {
            return ZkPullCode.ERROR;
        }
        factory = read;
        return restoreFactory();
    }

    @Override
    public synchronized int getIntOption(int[] optionPath, String optionName, int defValue) {
        if (options == null) {
            return ZkPullCode.ERROR;
        }
        String value = options.getProperty(optionName, "");
        try {
            optionPath[0] = value.isEmpty() ? defValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        }
        return ZkPullCode.SUCCESS;
    }

    @Override
    public synchronized int setIntOption(String optionName, int optionValue) {
        return setStrOption(optionName, String.valueOf(optionValue));
    }

    @Override
    public synchronized int getStrOption(String[] optionPath, String optionName, String defValue) {
        if (options == null) {
            return ZkPullCode.ERROR;
        }
        optionPath[0] = options.getProperty(optionName, defValue);
        return ZkPullCode.SUCCESS;
    }

    @Override
    public synchronized int setStrOption(String optionName, String optionValue) {
        if (options == null) {
            return ZkPullCode.ERROR;
        }
        if (!options.containsKey(optionName)) {
            return ZkPullCode.ERR_PARAMS_DATA_ERROR;
        }
        options.setProperty(optionName, optionValue == null ? "" : optionValue);
        return ZkPullCode.SUCCESS;
    }

    @Override
    public synchronized int restoreFactory() {
        if (factory == null) {
            return ZkPullCode.ERROR;
        }
        options = new Properties();
        options.putAll(factory);
        return ZkPullCode.SUCCESS;
    }
}
