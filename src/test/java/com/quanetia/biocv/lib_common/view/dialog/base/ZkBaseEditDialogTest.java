/*
 * Shows an anonymous ZkBaseEditDialog over an activity that has been set up and records the order
 * of its hooks. initView must see the layout from initLayout already set, which its findViewById
 * check records, and initData and initListener follow in that order. show is also expected to set
 * inputMethodManager.
 */
package com.quanetia.biocv.lib_common.view.dialog.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.quanetia.biocv.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The base of every dialog: its layout, then its init steps in order, when it is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkBaseEditDialogTest {

    @Test
    public void showingSetsTheLayoutThenRunsTheInitStepsInOrder() {
        // The dialog needs an activity window, so setup takes the activity through to resumed
        // before the dialog is shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> steps = new ArrayList<>();
        ZkBaseEditDialog dialog = new ZkBaseEditDialog(activity) {
            @Override
            public int initLayout() {
                // The toast layout serves as a layout with a known view ID to look up.
                return R.layout.view_biocv_toast;
            }

            @Override
            public void initView() {
                // This records true only if the layout was set before initView ran.
                steps.add("view:" + (findViewById(R.id.tv_biocv_toast_content) != null));
            }

            @Override
            public void initData() {
                steps.add("data");
            }

            @Override
            public void initListener() {
                steps.add("listener");
            }
        };

        dialog.show();

        assertTrue(dialog.isShowing());
        assertNotNull(dialog.inputMethodManager);
        assertEquals(List.of("view:true", "data", "listener"), steps);
    }
}
