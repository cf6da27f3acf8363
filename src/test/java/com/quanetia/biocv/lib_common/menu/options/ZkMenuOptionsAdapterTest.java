/*
 * Binds lists of ZkMenuOptionsBean through ZkMenuOptionsAdapter and checks the row views it
 * produces and its click callback. Rows are made by calling onCreateViewHolder and
 * onBindViewHolder directly, with no RecyclerView, so the position alone picks the bean from the
 * list given to setData.
 */
package com.quanetia.biocv.lib_common.menu.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.menu.options.base.MenuOptionsType;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings rows bound from their beans, and the row click that the settings screens take. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkMenuOptionsAdapterTest {

    private final ZkMenuOptionsAdapter adapter = new ZkMenuOptionsAdapter();

    private View bind(int position) {
        // The FrameLayout parent only supplies a context and layout params for inflation, and view
        // type 0 is passed for every row.
        ZkMenuOptionsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsTitleValueSwitchSeekBarAndMaskedValue() {
        // Three rows: a switch that starts checked, an edit row whose value is masked, and a seek
        // row with value 7 out of 15, all given as strings.
        adapter.setData(Arrays.asList(
                new ZkMenuOptionsBean(android.R.string.ok, MenuOptionsType.SWITCH).setEndType(MenuOptionsType.SWITCH).setChecked(true),
                new ZkMenuOptionsBean(android.R.string.cancel, MenuOptionsType.EDIT).setValue("ab12345678").setEndType(MenuOptionsType.NONE)
                        .setEncryptedText(2, 0, "*"),
                new ZkMenuOptionsBean(android.R.string.copy, MenuOptionsType.SEEK).setValue("7").setMaxValue("15").setEndType(MenuOptionsType.SEEK)));

        View switchRow = bind(0);
        // The framework strings android.R.string.ok and cancel resolve to "OK" and "Cancel" in the
        // resources Robolectric loads.
        assertEquals("OK", text(switchRow, R.id.tv_options_title));
        Switch sw = switchRow.findViewById(R.id.sw_options_switch);
        assertEquals(View.VISIBLE, sw.getVisibility());
        assertTrue(sw.isChecked());
        // A switch row shows the switch and hides the value text.
        assertEquals(View.GONE, switchRow.findViewById(R.id.tv_options_value).getVisibility());

        View maskedRow = bind(1);
        assertEquals("Cancel", text(maskedRow, R.id.tv_options_title));
        // setEncryptedText(2, 0, "*") keeps the first 2 characters and none at the end, so in
        // "ab12345678" the remaining 8 become "*": "ab********".
        assertEquals("ab********", text(maskedRow, R.id.tv_options_value));
        assertEquals(View.GONE, maskedRow.findViewById(R.id.sw_options_switch).getVisibility());

        SeekBar seek = bind(2).findViewById(R.id.sb_options_seek);
        assertEquals(View.VISIBLE, seek.getVisibility());
        // The string values "7" and "15" arrive as the seek bar's progress and maximum.
        assertEquals(7, seek.getProgress());
        assertEquals(15, seek.getMax());
    }

    @Test
    public void aRowClickHandsOnItsTitleAndSwitchOnceWithinHalfASecond() {
        List<Integer> clicked = new ArrayList<>();
        adapter.setData(Arrays.asList(new ZkMenuOptionsBean(android.R.string.ok, MenuOptionsType.SWITCH).setEndType(MenuOptionsType.SWITCH)));
        // The callback records the title and flips the switch, so the number of calls can be read
        // both from the list and from the switch state.
        adapter.setItemClick((title, value, sw) -> {
            clicked.add(title);
            sw.setChecked(!sw.isChecked());
        });
        View row = bind(0);
        // The board has been up for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Both clicks come with no clock advance between them, so they fall within the same half
        // second and only the first reaches the callback.
        row.findViewById(R.id.ll_options_item).performClick();
        row.findViewById(R.id.ll_options_item).performClick();

        assertEquals(Arrays.asList(android.R.string.ok), clicked);
        // The title appears exactly once, and a single flip left the switch checked, which also
        // shows it was bound unchecked.
        assertTrue(((Switch) row.findViewById(R.id.sw_options_switch)).isChecked());
    }
}
