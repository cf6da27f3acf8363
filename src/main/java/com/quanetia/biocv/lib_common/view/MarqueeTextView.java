package com.quanetia.biocv.lib_common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO;
import com.quanetia.biocv.lib_common.utils.ToolsUtils;

/**
 * Single-line news text that runs across the view without end. Each pass starts with the text
 * just outside one edge and ends when it has left past the other.
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * The text enters at the right edge and moves left.
     */
    public static final int FROM_RIGHT = 0;
    /**
     * The text enters at the left edge and moves right.
     */
    public static final int FROM_LEFT = 1;

    private final Scroller mScroller;
    private int mScrollType = FROM_RIGHT;
    private int mSpeed;
    private boolean mScrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context, new LinearInterpolator());
    }

    /**
     * Takes the font colour and size (in pixels) from the news component.
     */
    public void setRenderView(Object componentDTO) {
        if (!(componentDTO instanceof ComponentListDTO)) {
            return;
        }
        ComponentListDTO dto = (ComponentListDTO) componentDTO;
        String fontColor = dto.getNewsProp().getFontColor();
        if (TextUtils.isEmpty(fontColor)) {
            setTextColor(Color.BLACK);
        } else if (fontColor.contains("rgb")) {
            // "rgba(r, g, b, a)" with the alpha as a fraction of 1, or "rgb(r, g, b)"
            String[] rgba = ToolsUtils.rgbaChannels(fontColor);
            if (rgba.length == 4) {
                setTextColor(Color.argb((int) (Float.parseFloat(rgba[3].trim()) * 255),
                        Integer.parseInt(rgba[0].trim()), Integer.parseInt(rgba[1].trim()),
                        Integer.parseInt(rgba[2].trim())));
            }
        } else {
            setTextColor(Color.parseColor(fontColor));
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.valueOf(dto.getNewsProp().getFontSize()));
    }

    /**
     * Starts the endless scroll. The first pass begins at the next draw, once the view has its
     * width.
     */
    public void startScroll(int scrollType, int speed) {
        mScrollType = scrollType;
        mSpeed = speed;
        mScrolling = true;
        mScroller.abortAnimation();
        invalidate();
    }

    public void stopScroll() {
        mScrolling = false;
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (!mScrolling) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
        } else {
            startPass();
        }
        invalidate();
    }

    private void startPass() {
        int textWidth = (int) getPaint().measureText(getText().toString());
        int distance = getWidth() + textWidth;
        // As in the page's other scrolling text: speeds below 20 count as 20, and every whole 20
        // of speed moves 62 pixels a second.
        int pixelsPerSecond = (Math.max(mSpeed, 20) / 20) * 62;
        int duration = Math.max(distance * 1000 / pixelsPerSecond, 1000);
        if (mScrollType == FROM_LEFT) {
            mScroller.startScroll(textWidth, 0, -distance, 0, duration);
        } else {
            mScroller.startScroll(-getWidth(), 0, distance, 0, duration);
        }
    }
}
