/*
 * Checks ZkTipDialog, which is built without any context and still shows its message inside the
 * running activity. Its views are therefore looked up through that activity rather than through a
 * dialog object. The type passed to setOnClickCallback is what comes back when OK is pressed.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tip dialog shows its text over the top activity; OK closes it and reports the tip's type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkTipDialogTest {

    @Test
    public void showsTheTipAndOkClosesItWithItsType() {
        // Utils is initialised before the activity is built so that its lifecycle tracking can see
        // that activity as the top one.
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda write the reported type; -1 stays if the callback
        // never runs.
        int[] clicked = {-1};
        ZkTipDialog dialog = new ZkTipDialog();
        dialog.setOnClickCallback(type -> clicked[0] = type, 3);

        dialog.show("Storage is full");
        TextView message = activity.findViewById(R.id.tv_common_dialog_message);
        assertEquals("Storage is full", message.getText().toString());

        activity.findViewById(R.id.btn_common_dialog_ok).performClick();
        assertEquals(3, clicked[0]);
        // Null shows that the message view left the activity's view hierarchy once OK ran, not
        // just that it was hidden.
        assertNull(activity.findViewById(R.id.tv_common_dialog_message));
    }
}
