/*
 * Builds a toolbar from the view_toolbar layout, inflated once at construction, and lets callers
 * reconfigure its left slot, title, time text, right icon and bottom divider. Most setters return
 * the bar itself so calls can be chained. showTextClock hides the back button and the left text,
 * and setLeftContent hides the back button and the clock row, so of these the later call decides
 * what the left slot shows. getTimeZoneName supplies the default offset label shown beside the
 * clock.
 */
package com.quanetia.biocv.lib_common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.quanetia.biocv.lib_common.R;

import java.util.Locale;
import java.util.TimeZone;

public class ZkTitleBar extends Toolbar {
    private TextView mTvLeft;
    private RelativeLayout mBtnBack;
    private TextView mTvTitle;
    private TextView mTvTime;
    private ImageView mIvRightIcon;
    private View mVBottomDivider;
    private LinearLayout mTextClockLl;
    private TextClock mTextClock;
    private TextView mTimeZoneFormatTv;

    public ZkTitleBar(Context context) {
        this(context, null);
    }

    public ZkTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflating with the bar as parent attaches the layout's views as its children, so rootView is
     * the bar itself. Each id must exist in that layout, or findViewById returns null and the
     * setters that use the field will fail.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_toolbar, this);
        mBtnBack = rootView.findViewById(R.id.btn_back);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvTime = rootView.findViewById(R.id.tv_time);
        mTvLeft = rootView.findViewById(R.id.tv_left);
        mTextClockLl = rootView.findViewById(R.id.text_clock_ll);
        mTextClock = rootView.findViewById(R.id.text_clock);
        mTimeZoneFormatTv = rootView.findViewById(R.id.time_zone_format_tv);
        mIvRightIcon = rootView.findViewById(R.id.iv_right_icon);
        mVBottomDivider = rootView.findViewById(R.id.v_bottom_divider);
    }

    /**
     * Null or empty titles are ignored and the previous text stays, so this cannot clear the
     * title; setTimeText follows the same rule.
     */
    public ZkTitleBar setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public ZkTitleBar setTimeText(String time) {
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
        }
        return this;
    }

    /**
     * Puts the clock row in the left slot and refreshes the label with the default offset, but
     * leaves the label's own visibility as it was.
     */
    public ZkTitleBar showTextClock() {
        if (mBtnBack.getVisibility() == View.VISIBLE) {
            mBtnBack.setVisibility(View.GONE);
        }
        if (mTvLeft.getVisibility() == View.VISIBLE) {
            mTvLeft.setVisibility(View.GONE);
        }

        mTimeZoneFormatTv.setText(getTimeZoneName());
        mTextClockLl.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * The label text is refreshed even when showTimeZone is false, so it is already current if it
     * is shown later.
     */
    public ZkTitleBar showTextClock(boolean showTimeZone) {
        if ( mBtnBack.getVisibility() == View.VISIBLE) {
            mBtnBack.setVisibility(View.GONE);
        }
        if ( mTvLeft.getVisibility() == View.VISIBLE) {
            mTvLeft.setVisibility(View.GONE);
        }

        mTimeZoneFormatTv.setText(getTimeZoneName());
        mTimeZoneFormatTv.setVisibility(showTimeZone ? View.VISIBLE : View.GONE);
        mTextClockLl.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Shows the caller's string as the label instead of the computed offset; the clock's own zone
     * is not changed here.
     */
    public ZkTitleBar showTextClock(boolean showTimeZone , String timeZone) {
        if ( mBtnBack.getVisibility() == View.VISIBLE) {
            mBtnBack.setVisibility(View.GONE);
        }
        if ( mTvLeft.getVisibility() == View.VISIBLE) {
            mTvLeft.setVisibility(View.GONE);
        }

        mTimeZoneFormatTv.setText(timeZone);
        mTimeZoneFormatTv.setVisibility(showTimeZone ? View.VISIBLE : View.GONE);
        mTextClockLl.setVisibility(View.VISIBLE);

        return this;
    }

    public void setTimeZone(String timeZone) {
        mTimeZoneFormatTv.setText(timeZone);
    }

    /**
     * Changes the zone the clock displays, while setTimeZone changes only the label, so callers
     * that want them to match set both.
     */
    public void setTextClockTimeZone(String timeZone) {
        mTextClock.setTimeZone(timeZone);
    }

    public ZkTitleBar setRightIcon(@DrawableRes int rightIcon) {
        mIvRightIcon.setVisibility(rightIcon > 0 ? VISIBLE : GONE);
        mIvRightIcon.setImageResource(rightIcon);
        return this;
    }

    public ZkTitleBar setRightIconBgDr(@DrawableRes int rightIcon) {
        mIvRightIcon.setVisibility(rightIcon > 0 ? VISIBLE : GONE);
        mIvRightIcon.setImageResource(rightIcon);
        return this;
    }

    public ZkTitleBar setLeftIconClickListener(OnClickListener clickListener) {
        if (mBtnBack != null) {
            mBtnBack.setOnClickListener(clickListener);
        }
        return this;
    }

    public ZkTitleBar setRightIconClickListener(OnClickListener clickListener) {
        if (mIvRightIcon != null) {
            mIvRightIcon.setOnClickListener(clickListener);
        }
        return this;
    }

    public void setRightIconLongClickListener(OnLongClickListener clickListener) {
        if (mIvRightIcon != null) {
            mIvRightIcon.setOnLongClickListener(clickListener);
        }
    }

    /**
     * Takes a View visibility constant and, unlike the other left-slot methods, leaves the left
     * text and the clock row as they are.
     */
    public ZkTitleBar setBackIconVisibility(int isVisibility) {
        mBtnBack.setVisibility(isVisibility);

        return this;
    }

    /**
     * The back button and the clock row are hidden first, so a null or empty string leaves the
     * left slot blank.
     */
    public ZkTitleBar setLeftContent(String leftContent) {
        if (mBtnBack.getVisibility() == View.VISIBLE) {
            mBtnBack.setVisibility(View.GONE);
        }
        if (mTextClockLl.getVisibility() == View.VISIBLE) {
            mTextClockLl.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(leftContent)) {
            mTvLeft.setVisibility(View.GONE);
        } else {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(leftContent);
        }

        return this;
    }

    public void setLeftTextSize(float size) {
        mTvLeft.setTextSize(size);
    }

    public void setTextClockTextSize(float size) {
        mTextClock.setTextSize(size);
    }

    public ZkTitleBar showBottomDivider(boolean show) {
        mVBottomDivider.setVisibility(show ? VISIBLE : GONE);

        return this;
    }

    /**
     * Uses the raw offset, which excludes daylight saving. Hours come from integer division, which
     * truncates toward zero, and minutes from the remainder made positive. For example, +5:30 is
     * 19800000 ms, giving 5 and 330 % 60 = 30, so "+05:30"; -3:30 gives -3 and abs(-210 % 60) =
     * 30, so "-03:30".
     */
    public String getTimeZoneName() {
        int timeZoneOrigin = TimeZone.getDefault().getRawOffset();
        int zoneHour = timeZoneOrigin / 3600000;
        int zoneMinute = Math.abs(timeZoneOrigin / 60000 % 60);
        return String.format(Locale.US,"%+03d:%02d", zoneHour, zoneMinute);
    }
}
