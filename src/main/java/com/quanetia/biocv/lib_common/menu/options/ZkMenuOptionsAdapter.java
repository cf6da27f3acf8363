/*
 * Renders a list of ZkMenuOptionsBean rows into item_menu_options views for a RecyclerView.
 * setData replaces the list and redraws it. onBindViewHolder copies each bean's icon, title,
 * trailing style, switch state, indent level and value into a ViewHolder, which shows or hides the
 * switch, clock, seek bar and trailing image. SEEK rows send seek bar events to SeekBarChange.
 * Other rows send taps to ItemClick, and a repeat tap on the same title within 500 ms is dropped
 * using the shared mClickTime and mItemTag. updateItemValue edits a bean but does not redraw, so
 * callers must notify the adapter afterwards.
 */
package com.quanetia.biocv.lib_common.menu.options;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.menu.options.base.MenuOptionsLevel;
import com.quanetia.biocv.lib_common.menu.options.base.MenuOptionsType;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;

import java.util.List;

public class ZkMenuOptionsAdapter extends RecyclerView.Adapter<ZkMenuOptionsAdapter.ViewHolder> {

    private static final String TAG = "ZkMenuOptionsAdapter";

    // 防抖动策略
    private static final long INTERNAL_TIME = 500;

    /**
     * Uptime of the last click passed to mItemClick; every row shares it, and the debounce check
     * reads it.
     */
    private long mClickTime;
    /**
     * Title resource id of the row that got that click; only a repeat on this same title is
     * debounced.
     */
    private int mItemTag;

    /**
     * Rows in display order, held by reference, so the caller's list and this adapter share any
     * edits.
     */
    private List<ZkMenuOptionsBean> mData;
    private ItemClick mItemClick;
    private SeekBarChange mSeekBarChange;

    /**
     * Replaces the whole list and redraws every row; null gives an empty list because getItemCount
     * returns 0.
     */
    public void setData(List<ZkMenuOptionsBean> datas) {
        this.mData = datas;

        notifyDataSetChanged();
    }

    public void setItemClick(ItemClick ele) {
        this.mItemClick = ele;
    }

    public void setSeekBarChange(SeekBarChange seekBarChange) {
        this.mSeekBarChange = seekBarChange;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_options, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Most setters below reset their views on every bind, because holders are recycled and
        // would otherwise keep the previous row's state.
        final ZkMenuOptionsBean bean = mData.get(position);

        holder.setIcon(bean.getIconId());

        holder.setTitle(bean.getTitle());

        // Visibility of the switch, clock and seek bar follows endType, while the listener choice
        // below follows type, so a seek row needs both set to SEEK.
        holder.setEndStyle(bean.getEndType());

        holder.setSwitch(bean.isChecked());

        holder.setOptionsLevel(bean.getLevel());

        if (bean.getType() == MenuOptionsType.SEEK) {
            //进度条监听特殊处理
            holder.setSeek(bean.getValue(), bean.getMaxValue());
            // Removes any click listener a recycled holder kept from a non-seek row.
            holder.setOnClickListener(null);

            // setSeek above ran while any old listener was still attached; replacing it here ties
            // later events to this row's bean.
            holder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser filters out changes made by setProgress during binding, so only
                    // drags by the user reach the callback.
                    if (mSeekBarChange != null && fromUser)
                        mSeekBarChange.onProgressChanged(bean.getTitle(), holder.optionsValue, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (mSeekBarChange != null)
                        mSeekBarChange.onStartTrackingTouch(bean.getTitle());
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mSeekBarChange != null)
                        mSeekBarChange.onStopTrackingTouch(bean.getTitle());
                }
            });
        } else {
            // Non-seek rows pass the title id plus the row's value TextView and Switch, so the
            // listener can update them directly.
            holder.setOnClickListener(view -> {
                if (mItemClick == null) return;

                // 相同item
                if (bean.getTitle() == mItemTag) {
                    // Example: with mClickTime 1000, a tap at uptime 1300 gives |1300 - 500| =
                    // 800, and 1000 >= 800, so the tap is dropped; at 1600 it gives 1100 and the
                    // tap passes.
                    if (mClickTime >= Math.abs(SystemClock.uptimeMillis() - INTERNAL_TIME)) return;
                }

                // 执行回调
                mItemClick.onClick(bean.getTitle(),
                        holder.optionsValue, holder.optionsSwitch);

                // 开始标记
                mClickTime = SystemClock.uptimeMillis();
                // Recorded only after a click is dispatched, so dropped taps do not extend the
                // debounce window.
                mItemTag = bean.getTitle();
            });
        }

        // value
        if (bean.getType() == MenuOptionsType.CLOCK) {
            // 时间选择框
            holder.setValue(null);
            // For clock rows the value is a date format pattern, not display text; it must be
            // non-null because setClockFormat calls replace on it.
            holder.setClockFormat(bean.getValue());
        } else
            holder.setValue(bean.getValue());
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * 查找标题对应的item位置
     * position -1 if not found
     */
    public int getItemPosition(int strRes) {
        // Linear scan that returns the first row whose title id matches; setData must have been
        // called, because mData is not null-checked here.
        for (int i = 0; i < mData.size(); i++) {
            if (strRes == mData.get(i).getTitle()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the live list, not a copy, so edits change what later binds show.
     */
    public List<ZkMenuOptionsBean> getData() {
        return mData;
    }

    /**
     * 更新对应item的数据
     */
    public boolean updateItemValue(int position, String value) {
        if (mData == null || mData.isEmpty()) {
            Log.w(TAG, "updateItemValue mData is null");
            return false;
        }

        // Valid positions run from 0 to size - 1; with 4 rows, position 4 is rejected.
        if (position < 0 || position > (mData.size() - 1)) {
            Log.w(TAG, "updateItemValue position error, position:" + position);
            return false;
        }

        // Only the bean changes; the row redraws after the caller notifies the adapter, for
        // example with notifyItemChanged(position).
        mData.get(position).setValue(value);

        return true;
    }

    /**
     * 条目点击触发的回调事件
     */
    public interface ItemClick {
        /**
         * title is the row's title resource id; both views belong to the tapped row's holder.
         */
        void onClick(int title, TextView optionsValue, Switch optionsSwitch);
    }

    /**
     * 进度条改变回调
     */
    public interface SeekBarChange {
        /**
         * progress is the seek bar's new value; the tracking callbacks pass only the title id.
         */
        void onProgressChanged(int title, TextView optionsValue, int progress);

        void onStartTrackingTouch(int title);

        void onStopTrackingTouch(int title);
    }

    /**
     * Looks up the row's child views once and applies bean fields to them on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout optionsItem;
        private final LinearLayout optionsLevel;
        private final ImageView optionsIcon;
        private final TextView optionsTitle;
        private final TextView optionsValue;
        private final ImageView optionsImage;
        private final Switch optionsSwitch;
        private final TextClock optionsClock;
        private final SeekBar optionsSeek;

        ViewHolder(View itemView) {
            super(itemView);

            optionsItem = itemView.findViewById(R.id.ll_options_item);
            optionsLevel = itemView.findViewById(R.id.ll_options_level);
            optionsIcon = itemView.findViewById(R.id.iv_options_icon);
            optionsTitle = itemView.findViewById(R.id.tv_options_title);
            optionsValue = itemView.findViewById(R.id.tv_options_value);
            optionsImage = itemView.findViewById(R.id.iv_options_image);
            optionsSwitch = itemView.findViewById(R.id.sw_options_switch);
            optionsClock = itemView.findViewById(R.id.tc_options_clock);
            optionsSeek = itemView.findViewById(R.id.sb_options_seek);
        }

        void setOnClickListener(View.OnClickListener click) {
            optionsItem.setOnClickListener(click);
        }

        /**
         * TWO indents by 40 px and THREE by 80 px from the start; any other level, ONE included,
         * resets to 0 so a recycled holder loses its old indent.
         */
        void setOptionsLevel(int optionsLevel) {
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) this.optionsLevel.getLayoutParams();

            switch (optionsLevel) {
                case MenuOptionsLevel.TWO:
                    // 设置左边距
                    layoutParams.setMarginStart(20 * 2);
                    break;
                case MenuOptionsLevel.THREE:
                    // 设置左边距
                    layoutParams.setMarginStart(20 * 4);
                    break;
                default:
                    layoutParams.setMarginStart(0);
                    break;
            }

            // Setting the params back requests a layout pass, which applies the new margin.
            this.optionsLevel.setLayoutParams(layoutParams);
        }

        void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener click) {
            optionsSeek.setOnSeekBarChangeListener(click);
        }

        /**
         * An icon id of 0, the bean's default, hides the icon.
         */
        void setIcon(int iconId) {
            setImage(iconId, optionsIcon);
        }

        void setTitle(int title) {
            optionsTitle.setText(title);
        }

        /**
         * A null or empty value hides the value text instead of showing a blank.
         */
        void setValue(String value) {
            if (!TextUtils.isEmpty(value)) {
                optionsValue.setVisibility(View.VISIBLE);
                optionsValue.setText(value);
            } else
                optionsValue.setVisibility(View.GONE);
        }

        /**
         * Each known type sets all three trailing widgets and the image, so at most one trailing
         * element stays visible; an unknown value changes nothing and keeps the recycled state.
         */
        void setEndStyle(int endStyle) {
            switch (endStyle) {
                case MenuOptionsType.NONE:
                    optionsSwitch.setVisibility(View.GONE);
                    optionsClock.setVisibility(View.GONE);
                    optionsSeek.setVisibility(View.GONE);

                    setImage(0, optionsImage);
                    break;
                case MenuOptionsType.EDIT:
                    optionsSwitch.setVisibility(View.GONE);
                    optionsClock.setVisibility(View.GONE);
                    optionsSeek.setVisibility(View.GONE);

                    setImage(R.drawable.ic_edit, optionsImage);
                    break;
                case MenuOptionsType.ENTER:
                    optionsSwitch.setVisibility(View.GONE);
                    optionsClock.setVisibility(View.GONE);
                    optionsSeek.setVisibility(View.GONE);

                    setImage(R.mipmap.ic_right_next, optionsImage);
                    break;
                case MenuOptionsType.SWITCH:
                    optionsSwitch.setVisibility(View.VISIBLE);
                    optionsClock.setVisibility(View.GONE);
                    optionsSeek.setVisibility(View.GONE);

                    setImage(0, optionsImage);
                    break;
                case MenuOptionsType.SELECT:
                    optionsSwitch.setVisibility(View.GONE);
                    optionsClock.setVisibility(View.GONE);
                    optionsSeek.setVisibility(View.GONE);

                    setImage(R.mipmap.ic_result_success, optionsImage);
                    break;
                case MenuOptionsType.CLOCK:
                    optionsSwitch.setVisibility(View.GONE);
                    optionsClock.setVisibility(View.VISIBLE);
                    optionsSeek.setVisibility(View.GONE);

                    setImage(0, optionsImage);
                    break;
                case MenuOptionsType.SEEK:
                    optionsSwitch.setVisibility(View.GONE);
                    optionsClock.setVisibility(View.GONE);
                    optionsSeek.setVisibility(View.VISIBLE);

                    setImage(0, optionsImage);
                    break;
            }
        }

        void setSwitch(boolean checked) {
            optionsSwitch.setChecked(checked);
        }

        /**
         * Resource id 0 means no image and hides the view.
         */
        void setImage(int resId, ImageView imageView) {
            if (resId == 0)
                imageView.setVisibility(View.GONE);
            else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(resId);
            }
        }

        /**
         * The 24-hour format is used as given, and the 12-hour one swaps HH for hh, so HH:mm
         * becomes hh:mm; TextClock chooses between them by the system time setting.
         */
        void setClockFormat(String format) {
            optionsClock.setFormat24Hour(format);
            optionsClock.setFormat12Hour(format.replace("HH", "hh"));
        }

        /**
         * Both strings must parse as integers, or parseInt throws. Max is set first so progress is
         * clamped against this row's max, not the previous row's; for example, max 200 then
         * progress 150.
         */
        void setSeek(String progress, String max) {
            optionsSeek.setMax(Integer.parseInt(max));
            optionsSeek.setProgress(Integer.parseInt(progress));
        }
    }

}
