/*
 * Drives the BioCVToast singleton against Robolectric's ShadowToast. It checks the text and type
 * icon of the inflated view, and that a repeated text is held back until its show time passes.
 * Because the instance is shared, setUp runs init with the application and calls cancelShow before
 * each test.
 */
package com.quanetia.biocv.lib_common.view.toast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.view.toast.base.ToastType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The program's toast: its text and the icon of its type, and how repeats are held back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BioCVToastTest {

    private final BioCVToast toast = BioCVToast.getInstance();

    @Before
    public void setUp() {
        toast.init(RuntimeEnvironment.getApplication());
        toast.cancelShow();
    }

    @Test
    public void showsTheTextWithTheIconOfItsType() {
        toast.makeText("Saved", ToastType.SUCCESS);

        Toast shown = ShadowToast.getLatestToast();
        assertEquals("Saved", ((TextView) shown.getView().findViewById(R.id.tv_biocv_toast_content)).getText().toString());
        ImageView icon = shown.getView().findViewById(R.id.iv_biocv_toast_icon);
        // getCreatedFromResId ties the drawable to the mipmap it was loaded from, so the success
        // icon is checked by its resource rather than its pixels.
        assertEquals(R.mipmap.ic_toast_success, shadowOf(icon.getDrawable()).getCreatedFromResId());

        toast.makeText("Check the cable", ToastType.WARN);
        icon = ShadowToast.getLatestToast().getView().findViewById(R.id.iv_biocv_toast_icon);
        assertEquals(R.mipmap.ic_toast_warn, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void holdsBackTheSameTextUntilItsShowTimeHasPassed() throws Exception {
        toast.makeText("No network", ToastType.PROMPT);
        // The same text again within its show time is dropped, so the count stays at 1.
        toast.makeText("No network", ToastType.PROMPT);
        assertEquals(1, ShadowToast.shownToastCount());
        // A different text is shown at once, which makes 2.
        toast.makeText("Connected", ToastType.PROMPT);
        assertEquals(2, ShadowToast.shownToastCount());

        toast.makeText("Ping", ToastType.PROMPT, 1);
        Thread.sleep(20);
        // With a show time of 1, the 20 ms pause lets it pass, so both "Ping" toasts are shown and
        // the count reaches 4.
        toast.makeText("Ping", ToastType.PROMPT, 1);
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
