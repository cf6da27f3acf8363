/*
 * Drives the clear-ads dialog, the player choice dialog and the sync choice dialog under
 * Robolectric inside one plain Activity. Each dialog is shown first, and then its views are read
 * or clicked by id on the dialog itself. The first test treats status 2 as in progress, with a
 * moving seek bar and a hidden close icon. It then treats status 0 as failure, with a message and
 * a close icon that dismisses the dialog. The second test sends the callbacks of both choice
 * dialogs into one list, so its assertion also checks the order of clicks across the two dialogs.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanetia.biocv.zkdigimaxapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The dialogs of the menu and settings screens on their layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkScreenDialogsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly created
     * Activity to host the dialog windows.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void clearAdsDialogShowsTheProgressWhileClearingAndThenTheResult() {
        // setStatus returns the dialog itself, which lets construction, status and later calls
        // chain on one expression.
        ClearADResultDialog clearing = new ClearADResultDialog(activity).setStatus(2);
        clearing.show();
        clearing.setProgress(40);
        SeekBar bar = clearing.findViewById(R.id.sb_clear_progress);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        assertEquals(View.GONE, clearing.findViewById(R.id.iv_close).getVisibility());

        ClearADResultDialog failed = new ClearADResultDialog(activity).setStatus(0);
        failed.show();
        assertEquals(activity.getString(R.string.zk_dialog_clear_ad_failure),
                ((TextView) failed.findViewById(R.id.tv_clear_tip)).getText().toString());
        // performClick runs the close icon's listener synchronously, so the dialog is already
        // dismissed when isShowing is checked.
        failed.findViewById(R.id.iv_close).performClick();
        assertFalse(failed.isShowing());
    }

    @Test
    public void playerAndSyncChoicesReportTheRowThatWasClicked() {
        List<Integer> picked = new ArrayList<>();
        PlayerViewDialog player = new PlayerViewDialog(activity);
        player.show();
        // The callback takes an int, and picked::add boxes each reported value into the shared
        // list in click order.
        player.setOnClickCallback(picked::add);
        player.findViewById(R.id.tv_exoplayer).performClick();
        player.findViewById(R.id.tv_videoplayer).performClick();

        SyncViewDialog sync = new SyncViewDialog(activity);
        sync.show();
        sync.setOnClickCallback(picked::add);
        sync.findViewById(R.id.tv_sync_two).performClick();

        // Traced through the clicks: the exoplayer row reports 1, the videoplayer row reports 0,
        // and the sync-two row reports 1.
        assertEquals(List.of(1, 0, 1), picked);
        assertEquals(activity.getString(R.string.sync_two),
                ((TextView) sync.findViewById(R.id.tv_sync_two)).getText().toString());
    }
}
