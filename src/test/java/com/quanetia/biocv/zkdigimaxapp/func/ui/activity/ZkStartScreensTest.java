/*
 * Drives the launched program through Robolectric the way a user reaches its screens. Before each
 * test, start writes the start's board identity, boots the host on a test sd card folder and
 * builds the launcher activity from the real launch intent. After each test, stop takes the
 * program down again. The device shadow test class calls the same start and stop, so the pair must
 * stay matched. The tests then click from the start screen into the menu, its entries, the system
 * settings and the exit dialog. Small helpers read a view's text, follow the next started
 * activity, find a settings row by title and look for words in the latest toast.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.lib_common.menu.options.ZkMenuOptionsAdapter;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.base.GlobalConst;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkDeviceInfoActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkNetworkSettingActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkServerSettingActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkSystemSettingActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.StubState;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ClearADTipDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.MediaVolumeDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ZKExitAppDialog;
import com.quanetia.edk.dms.service.ShadowSleepingSystemClock;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.core.ZkIotSchedule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import start.ZkStandIns;
import start.ZkStartHost;
import stubs.Loopback;

/** The screens as a user reaches them from the program's start: the start screen, the menu, the settings, the exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", shadows = ShadowSleepingSystemClock.class)
public class ZkStartScreensTest {
    /**
     * The application Robolectric gives each test; start boots the program into it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The start screen that start returns after setup, which runs create, start and resume; every
     * test clicks on it or starts screens from it.
     */
    private ZkPlayMainActivity main;

    @Before
    public void startTheProgram() throws Exception {
        // Each test gets a freshly booted program and a fresh start screen, so no screen state
        // carries over from the test before.
        main = start(app);
    }

    @After
    public void stopTheProgram() {
        stop();
    }

    /** The program started as the start starts it: the start's board identity and stand-ins, then the launcher. */
    static ZkPlayMainActivity start(Application app) throws Exception {
        // the board identity that the start gives the device
        StubState.write("devtool", new String(Files.readAllBytes(new File("src/start/devtool").toPath())));
        // The devtool state is written before this boot, and the host's sd card is a folder under
        // target rather than a device path.
        ZkStartHost.boot(app, new File("target/test-sdcard"));
        // The launch intent is the one a launcher would send. The cast fails with
        // ClassCastException if the launcher activity is not ZkPlayMainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (ZkPlayMainActivity) Robolectric.buildActivity(ZkPlayMainActivity.class, launch).setup().get();
    }

    static void stop() {
        ZkIotSchedule.getInstance().stopWork();
        ZkIotManager.getInstance().disconnect();
        ZkStandIns.stop();
        StubState.clear();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next activity that from started, checks that its class matches, and builds it
     * through setup from that same intent, so the intent's extras reach it. If nothing was
     * started, the intent is null and the call throws.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theStartScreenShowsTheDevicePanelFromTheDeviceIdentity() throws Exception {
        // The device panel fills in later than setup, so the test waits for the name before
        // reading the other fields.
        Loopback.awaitMain(() -> text(main, R.id.tv_device_name).contains("Start board"));

        assertTrue(text(main, R.id.tv_sn).contains("ZKSTART0001"));
        assertFalse(text(main, R.id.tv_resolution_ratio).isEmpty());
        assertEquals("1.0.0", text(main, R.id.tv_app_version));
    }

    @Test
    public void theMenuOpensFromTheStartScreenAndEachEntryOpensItsScreenOrDialog() {
        // A long click on this button, not a plain click, is what opens the menu.
        main.findViewById(R.id.btn_trans_menu).performLongClick();
        ZkMenuActivity menu = next(main, ZkMenuActivity.class);
        RecyclerView entries = menu.findViewById(R.id.menu_recycler_view);
        // Idling the main looper lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition returns a holder for each position.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> opened = new ArrayList<>();
        // Each row either starts an activity or shows a dialog. An activity is recorded by its
        // full class name, and a dialog by its simple name.
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            entries.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The started intent is checked first, so a row that starts an activity is recorded as
            // that activity even while an earlier row's dialog is still the latest dialog.
            opened.add(intent != null ? intent.getComponent().getClassName() : dialog.getClass().getSimpleName());
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        // The expected list is also the menu's row order. The clear-ads dialog is at position 3,
        // which the clear-ads test relies on.
        assertEquals(List.of(ZkServerSettingActivity.class.getName(), ZkNetworkSettingActivity.class.getName(),
                MediaVolumeDialog.class.getSimpleName(), ClearADTipDialog.class.getSimpleName(),
                ZkDeviceInfoActivity.class.getName(), ZkSystemSettingActivity.class.getName()), opened);
    }

    /** Clear ads from the menu: the start screen hides what it played and ends its downloads at once. */
    @Test
    public void clearAdsFromTheMenuClearsTheStartScreenAtOnce() throws Exception {
        // Gives the clear something to undo: a visible media pager, a stored schedule id, and a
        // 16-byte file in the download folder.
        View media = main.findViewById(R.id.media_pager);
        media.setVisibility(View.VISIBLE);
        SPUtils.getInstance().put("SCHEDULE_ID", "s1");
        File ad = new File(GlobalConst.DOWNLOAD_PATH, "ad.jpg");
        ad.getParentFile().mkdirs();
        Files.write(ad.toPath(), new byte[16]);
        main.findViewById(R.id.btn_trans_menu).performLongClick();
        ZkMenuActivity menu = next(main, ZkMenuActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) menu.findViewById(R.id.menu_recycler_view)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // Confirms the clear-ads dialog that the fourth row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();

        // Deleting the file and the start screen's reaction happen after the click returns, so
        // both are awaited rather than asserted at once.
        Loopback.awaitMain(() -> !ad.exists());
        // the bus tags clearAd and ClearDownload reach the start screen
        Loopback.awaitMain(() -> media.getVisibility() == View.GONE && SPUtils.getInstance().getString("SCHEDULE_ID").isEmpty());
    }

    /**
     * Finds a settings row's bean by the string resource id of its title. An AssertionError names
     * the missing title in words.
     */
    private static ZkMenuOptionsBean row(Activity activity, int title) {
        ZkMenuOptionsAdapter adapter = (ZkMenuOptionsAdapter) ((RecyclerView) activity.findViewById(R.id.rv_setting)).getAdapter();
        for (ZkMenuOptionsBean bean : adapter.getData()) {
            if (bean.getTitle() == title) {
                return bean;
            }
        }
        throw new AssertionError("no row " + activity.getString(title));
    }

    @Test
    public void aSystemSettingChangedByAClickIsKept() {
        // start fires the intent from the start screen, and next builds the settings screen from
        // that intent.
        ZkSystemSettingActivity.start(main);
        ZkSystemSettingActivity settings = next(main, ZkSystemSettingActivity.class);
        ZkMenuOptionsBean debugMode = row(settings, R.string.zk_common_debug_mode);
        // Debug mode starts unchecked, because the fresh application has no stored preference yet.
        assertFalse(debugMode.isChecked());
        RecyclerView rows = settings.findViewById(R.id.rv_setting);
        shadowOf(Looper.getMainLooper()).idle();
        int position = ((ZkMenuOptionsAdapter) rows.getAdapter()).getData().indexOf(debugMode);
        // Clicking the row toggles it. The assertion below shows the click stores IS_DEBUG_MODE as
        // true.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        settings.finish();

        assertTrue(SPUtils.getInstance().getBoolean("IS_DEBUG_MODE"));
        // A new settings screen, built after the first was finished, must show the row checked.
        // This shows the row state is read from the stored preference, not kept in the old screen.
        ZkSystemSettingActivity again = Robolectric.setupActivity(ZkSystemSettingActivity.class);
        assertTrue(row(again, R.string.zk_common_debug_mode).isChecked());
    }

    /** blankj's toasts show their words in a view of their own. */
    private boolean toastShows(int words) {
        // Runs posted work so that a toast shown by the click is the latest one before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the words, ignoring case, so
        // the toast's text may carry more than the resource string.
        toast.getView().findViewsWithText(found, main.getString(words), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void theExitDialogRefusesAnEmptyAndAWrongPassword() {
        // Back on the start screen shows the exit dialog instead of leaving.
        main.onBackPressed();
        ZKExitAppDialog exit = (ZKExitAppDialog) ShadowDialog.getLatestDialog();

        // The password field is still empty here, so this click tries an empty password.
        exit.findViewById(R.id.ll_sure).performClick();
        assertTrue(toastShows(R.string.zk_exit_app_empty_password));

        ((EditText) exit.findViewById(R.id.edtPassWord)).setText("1");
        // With "1" as the password, the same click is refused with the wrong-password toast.
        exit.findViewById(R.id.ll_sure).performClick();
        assertTrue(toastShows(R.string.zk_exit_app_error));
        // After both refusals, the dialog stays up and the start screen is not finishing.
        assertTrue(exit.isShowing());
        assertFalse(main.isFinishing());
    }
}
