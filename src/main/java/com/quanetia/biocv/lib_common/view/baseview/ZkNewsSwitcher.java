/*
 * Shows one news text component inside a TextSwitcher and keeps it moving. renderView reads the
 * component's layout box, speed and direction. "left" and "right" put the text in a single-line
 * MarqueeTextView that scrolls itself. Any other direction puts it in a ZkNewsTextView and posts
 * UPDATE_SCROLL_CODE, so handleMessage starts the first pass of this view's own Scroller.
 * computeScroll then applies each offset and starts the next pass whenever one ends. renderView
 * calls stop() before each new render, which drops pending messages, aborts the Scroller and
 * clears both children.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.base.BaseUtils;
import com.quanetia.biocv.lib_common.base.HandlerMessageInterface;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.lib_common.view.MarqueeTextView;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.util.Map;

/**
 * 新闻滚动控件
 */
public class ZkNewsSwitcher extends TextSwitcher implements ZkBaseViewListener, HandlerMessageInterface {

    public static final int FROM_RIGHT = 0;
    /**
     * 从左往右移动(往屏幕右侧移出去)
     */
    public static final int FROM_LEFT = 1;
    /**
     * 从下往上移动
     */
    public static final int FROM_BOTTOM = 3;
    /**
     * 从上往下移动(往屏幕顶部移出去)
     */
    public static final int FROM_TOP = 2;
    /**
     * Initial scrollType; an unknown direction string leaves scrollType unchanged. With FROM_NONE,
     * renderView takes the multi-line branch, but startScroll starts no pass for it.
     */
    public static final int FROM_NONE = -1;

    public static final boolean START = true;
    public static final boolean STOP = false;

    /**
     * The message code that renderView posts and that handleMessage answers by starting the first
     * vertical pass.
     */
    private static final int UPDATE_SCROLL_CODE = 0x3E9;

    // 滚动速度检测系数
    private static final int SPEED_LOCATION_VALUE = 2;

    // 滚动速度
    private int speed = 5;

    // 滚动类型
    private int scrollType = FROM_NONE;

    // 标示滚动是否开始滚动
    private boolean scrollStatus = false;

    // 使用单行滚动控件
    private MarqueeTextView mMarqueeTextView;

    // 使用多行标签控件
    private ZkNewsTextView mZkTextView;

    // 绑定newId
    private String newId;

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public ZkNewsSwitcher(final Context context) {
        this(context, null);
    }

    public ZkNewsSwitcher(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearInterpolator timeInterpolator = new LinearInterpolator();
        mScroller = new Scroller(context, timeInterpolator);
    }

    /**
     * Carries UPDATE_SCROLL_CODE back to handleMessage. stop() and onDetachedFromWindow empty its
     * queue, so no start arrives after the view is cleared or detached.
     */
    private final BaseUtils.ZkBaseHandler mZkBaseNewHandler = new BaseUtils.ZkBaseHandler(this);

    /**
     * Gates the pass loop in computeScroll. stop() clears it and only handleMessage sets it again.
     * It starts true, but startScroll returns early until the multi-line child exists.
     */
    private boolean mCanScroll = true;

    /**
     * While a pass is running this moves the content. When the pass finishes it starts the next,
     * non-first pass, so the scroll loops until stop() or until the view stops drawing.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (!mCanScroll) return;
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else {
            startScroll(false, scrollType);
        }
    }

    /**
     * Stops and empties only the single-line marquee; the multi-line child and the Scroller are
     * handled by stop().
     */
    public void stopScroll() {
        if (mMarqueeTextView != null) {
            mMarqueeTextView.stopScroll();
            mMarqueeTextView.setText("");
        }
    }

    /**
     * Returns true as soon as any char lies in U+0100 to U+017F, the Unicode Latin Extended-A
     * block, so "ā" gives true while "abc" and the empty string give false; a null input throws.
     */
    public static boolean containsArgentinianLanguage(String input) {
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= 0x0100 && c <= 0x017F) {
                return true; // 是阿根廷语言
            }
        }
        return false; // 不是阿根廷语言
    }

    @Override
    public void renderView(Object object, Map<String, String> paramMap) {
        try {
            // Any other object is ignored. All setup runs inside the try, so a non-numeric layout
            // value or speed, or a null direction, ends the render at that step with only a
            // printed stack trace.
            if (object instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentBean = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) object;
                // 设置子view位置
                FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) this.getLayoutParams();
                // The string width, height, left and top become the pixel size and top-left
                // margins in the parent FrameLayout; the cast assumes the parent supplied
                // FrameLayout params.
                llp.width = Integer.parseInt(componentBean.getLayout().getWidth());
                llp.height = Integer.parseInt(componentBean.getLayout().getHeight());
                llp.setMargins(Integer.parseInt(componentBean.getLayout().getLeft()), Integer.parseInt(componentBean.getLayout().getTop()), 0, 0);
                this.setLayoutParams(llp);

                // 设置配置参数
                speed = Integer.valueOf(componentBean.getNewsProp().getSpeed());
                // 滚动方向
                switch (componentBean.getNewsProp().getScrollDirection()) {
                    case "up":
                        scrollType = FROM_BOTTOM;
                        break;
                    case "down":
                        scrollType = FROM_TOP;
                        break;
                    case "left":
                        scrollType = FROM_RIGHT;
                        break;
                    case "right":
                        scrollType = FROM_LEFT;
                        break;
                }

                // What an earlier render scrolled stops, as the direction may have changed: the old
                // marquee is stopped and cleared, and a pending start message is dropped, so
                // repeated renders do not start the scroll twice.
                stop();
                // Resets any offset a vertical pass left behind, so the chosen child is drawn in
                // place before a new pass begins.
                scrollTo(0, 0);
                // 左右滚动使用单行控件, 上下滚动使用多行控件
                if (scrollType == FROM_RIGHT || scrollType == FROM_LEFT) {
                    // 初始化单行滚动控件
                    if (mMarqueeTextView == null) {
                        mMarqueeTextView = new MarqueeTextView(getContext());
                        addView(mMarqueeTextView);
                    }
                    setDisplayedChild(indexOfChild(mMarqueeTextView));

                    mMarqueeTextView.setSingleLine();//只显示一行，设置后不会自动换行，但是不影响\n的换行效果
                    mMarqueeTextView.setText(paramMap.get("newsContext"), TextView.BufferType.NORMAL);
                    mMarqueeTextView.setTextDirection(3);
                    mMarqueeTextView.setGravity(Gravity.CENTER_VERTICAL);
                    mMarqueeTextView.setRenderView(object);
                    // The marquee gets scrollType and speed and moves on its own. No message is
                    // posted here, so after the stop() above this view's Scroller stays idle.
                    mMarqueeTextView.startScroll(scrollType, speed);

                } else {
                    // 初始化多行Zktext控件
                    if (mZkTextView == null) {
                        mZkTextView = new ZkNewsTextView(getContext());
                        this.addView(mZkTextView);
                    }
                    setDisplayedChild(indexOfChild(mZkTextView));

                    // 多行文本处理换行
                    String[] newsArr = (paramMap.get("newsContext")).split(";");
                    if (newsArr.length > 1) {
                        String news = "";
                        for (int i = 0; i < newsArr.length; i++) {
                            news += newsArr[i];
                            if (i < newsArr.length - 1) {
                                news += "\n";
                            }
                        }
                        paramMap.put("newsContext", news);
                    }
                    mZkTextView.renderView(object, paramMap);
                    // 设置滚动
                    mZkBaseNewHandler.sendEmptyMessage(UPDATE_SCROLL_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats each channel as two uppercase hex digits, so (255, 0, 16) gives "FF0010".
     */
    private String rgb2Hex(int red, int green, int blue) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("%02X", red));
        stringBuilder.append(String.format("%02X", green));
        stringBuilder.append(String.format("%02X", blue));
        return stringBuilder.toString();
    }

    public int getScrollType() {
        return scrollType;
    }

    /**
     * Besides storing the type, marks the scroll as started and requests a redraw; no Scroller
     * pass is started here.
     */
    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
        this.setScrollStatus(true);
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isScrollStatus() {
        return scrollStatus;
    }

    public void setScrollStatus(boolean scrollStatus) {
        this.scrollStatus = scrollStatus;
        this.postInvalidate();
    }

    // 滚动类
    private final Scroller mScroller;

    /**
     * Starts one pass and invalidates so computeScroll picks it up. The first pass moves from
     * offset 0 out by one extent: the width for horizontal directions, the text child's height for
     * vertical ones. Later passes run from one extent on the far side to one extent on the near
     * side, so the text re-enters and leaves. For FROM_BOTTOM with height 100, the first pass goes
     * 0 to 100, then each later pass goes -100 to 100. Every pass takes the duration
     * calculateScrollerTime gives for twice the extent.
     */
    private void startScroll(boolean isFrist, int direct) {
        if (mZkTextView == null) return;
        switch (direct) {
            case FROM_RIGHT:
                if (isFrist) {
                    // 0-显示无滚动
                    mScroller.startScroll(0, 0, getWidth(), 0, calculateScrollerTime(FROM_RIGHT, speed));
                } else {
                    // 1-隐藏item1
                    mScroller.startScroll(-getWidth(), 0, getWidth() * 2, 0, calculateScrollerTime(FROM_RIGHT, speed));
                }
                break;
            case FROM_LEFT:
                if (isFrist) {
                    // 0-显示无滚动
                    mScroller.startScroll(0, 0, -getWidth(), 0, calculateScrollerTime(FROM_LEFT, speed));
                } else {
                    // 1-隐藏item1
                    mScroller.startScroll(getWidth(), 0, -getWidth() * 2, 0, calculateScrollerTime(FROM_LEFT, speed));
                }
                break;
            case FROM_TOP:
                if (isFrist) {
                    // 0-显示无滚动
                    mScroller.startScroll(0, 0, 0, -mZkTextView.getTextHeight(), calculateScrollerTime(FROM_TOP, speed));
                } else {
                    // 1-隐藏item1
                    mScroller.startScroll(0, mZkTextView.getTextHeight(), 0, -mZkTextView.getTextHeight() * 2, calculateScrollerTime(FROM_TOP, speed));
                }
                break;
            case FROM_BOTTOM:
                if (isFrist) {
                    // 0-显示无滚动
                    mScroller.startScroll(0, 0, 0, mZkTextView.getTextHeight(), calculateScrollerTime(FROM_BOTTOM, speed));
                } else {
                    // 1-隐藏item1
                    mScroller.startScroll(0, -mZkTextView.getTextHeight(), 0, mZkTextView.getTextHeight() * 2, calculateScrollerTime(FROM_BOTTOM, speed));
                }
                break;

            default:
                break;
        }
        invalidate();
    }

    /**
     * Speeds under 20 count as 20, and speed/20 uses integer division, so 20 to 39 give a factor
     * of 1 and 40 to 59 a factor of 2. The truncated result is seconds = 2 × extent / (62 ×
     * factor); a result of 0 is raised to 1, then converted to ms.
     */
    private int calculateScrollerTime(int scrollType, int speed) {
        int targetSpeed = speed < 20 ? 20 : speed;
        // 时间=距离/速度 (s)
        int speedLocationValue = targetSpeed / 20;
        int totalTime = 0;
        switch (scrollType) {
            case FROM_RIGHT:
            case FROM_LEFT:
                // For example, width 620 at speed 40 gives 1240 / 124 = 10, so 10000 ms; text
                // height 100 at speed 5 gives 200 / 62 = 3, so 3000 ms.
                totalTime = (2 * getWidth()) / (31 * SPEED_LOCATION_VALUE * speedLocationValue);
                break;
            case FROM_TOP:
            case FROM_BOTTOM:
                totalTime = (2 * mZkTextView.getTextHeight()) / (31 * SPEED_LOCATION_VALUE * speedLocationValue);
                break;
            default:
                break;
        }
        return (totalTime == 0 ? 1 : totalTime) * 1000;
    }

    /**
     * Enables drawing for this view group, then reopens mCanScroll and starts the first pass,
     * which lets computeScroll chain later passes.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE_SCROLL_CODE:
                setWillNotDraw(false);
                if (mZkTextView == null) return;
                mCanScroll = true;
                startScroll(true, scrollType);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 退出页面
        mZkBaseNewHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears both children's text but keeps the children attached, so a later renderView reuses
     * them. The multi-line scroll stays still until a vertical render starts it again.
     */
    public void stop() {
        // Removing queued messages first keeps a pending UPDATE_SCROLL_CODE from reopening
        // mCanScroll after this stop.
        mZkBaseNewHandler.removeCallbacksAndMessages(null);
        mCanScroll = false;
        if (null != mScroller) mScroller.abortAnimation();

        stopScroll();
        if (mZkTextView != null) {
            mZkTextView.setText("");
        }
        if (mMarqueeTextView != null) {
            mMarqueeTextView.setText("");
        }
    }
}
