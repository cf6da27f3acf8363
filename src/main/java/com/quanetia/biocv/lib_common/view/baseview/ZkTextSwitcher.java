/*
 * Shows one ZkTextView inside a TextSwitcher that sizes, places, colours and rotates itself from a
 * ComponentListDTO, can play a 750 ms YoYo animation, and can scroll its text in a loop.
 * renderView applies the layout and background, creates the child once, hands it the same data,
 * starts any animation, then sets mCanScroll, speed and scrollType. Scrolling runs through
 * mScroller and computeScroll: handleMessage on UPDATE_SCROLL_CODE starts a pass from rest, and
 * each time a pass ends computeScroll starts a wrap-around pass in the current scrollType. Because
 * of this, setScrollType and setSpeed take hold at the next pass. stop, onDetachedFromWindow and
 * every renderView of a ComponentListDTO clear the handler's queue.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextSwitcher;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quanetia.biocv.lib_common.base.BaseUtils;
import com.quanetia.biocv.lib_common.base.HandlerMessageInterface;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInUpAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInUpAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFlipAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkRubberBandAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInUpAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSwingAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkWobbleAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInUpAnimator;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO;

import java.util.Map;

public class ZkTextSwitcher extends TextSwitcher implements ZkBaseViewListener, HandlerMessageInterface {

    /**
     * Each constant names the edge the text enters from, not the way it moves. renderView maps
     * "left" to FROM_RIGHT, "right" to FROM_LEFT, "up" to FROM_BOTTOM and "down" to FROM_TOP.
     */
    public static final int FROM_RIGHT = 0;
    public static final int FROM_LEFT = 1;
    public static final int FROM_TOP = 2;
    public static final int FROM_BOTTOM = 3;
    /**
     * Set for any other direction string. startScroll starts no scroll for it, and
     * calculateScrollerTime gives it one second.
     */
    public static final int FROM_NODE = -1;

    /**
     * Built with a LinearInterpolator, so a pass moves at a constant rate from start to end.
     */
    private final Scroller mScroller;

    /**
     * Default of 5, but calculateScrollerTime treats any value below 20 as 20.
     */
    private int speed = 5;
    private int scrollType = FROM_RIGHT;
    private boolean mCanScroll;
    private boolean scrollStatus = false;
    /**
     * Also passed as the isStart argument of startScroll, where true means a pass from rest.
     */
    public final static boolean START = true;
    public final static boolean STOP = false;

    private static final int UPDATE_SCROLL_CODE = 1000;
    /**
     * Multiplier for the wrap-around pass, which starts one width or text height off one side and
     * ends the same distance off the other, so it travels twice that span. calculateScrollerTime
     * uses it for every pass.
     */
    private static final int SPEED_LOCATION_VALUE = 2;
    /**
     * Handler built with this view. renderView, stop and onDetachedFromWindow each empty its
     * queue.
     */
    private final BaseUtils.ZkBaseHandler mZkBaseHandler = new BaseUtils.ZkBaseHandler(this);
    /**
     * Created lazily by the first renderView and reused afterwards. startScroll and handleMessage
     * do nothing while it is null.
     */
    private ZkTextView mZkTextView;
    /**
     * Handle of the last animation that setAnimation started, kept so stop can end it.
     */
    private YoYo.YoYoString mYoYoString;

    public ZkTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearInterpolator mLinearInterpolator = new LinearInterpolator();
        mScroller = new Scroller(context, mLinearInterpolator);
    }

    public ZkTextSwitcher(Context context) {
        this(context, null);
    }

    /**
     * The framework calls this while drawing. While scrolling is on, each frame moves the content
     * to the scroller's position and invalidates to get the next frame. When a pass ends, a
     * wrap-around pass in the current scrollType begins, so the text loops. With width 400 and
     * FROM_RIGHT, a pass from rest goes from 0 to 400 (text leaves to the left), and each later
     * pass goes from -400 to 400 (text enters at the right and leaves at the left).
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // renderView has already aborted the scroller and reset the offset to 0 when it turned
        // scrolling off.
        if (!mCanScroll) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else {
            startScroll(false, scrollType);
        }
    }

    @Override
    public void renderView(Object data, Map<String, String> varMap) {
        try {
            // Any other data type leaves the view unchanged. Inside this branch, any uncaught
            // exception jumps to the outer catch and skips every later step, such as rotation and
            // scroll settings.
            if (data instanceof ComponentListDTO) {
                ComponentListDTO mComponentListDTO = (ComponentListDTO) data;
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // The view must already have FrameLayout.LayoutParams. Otherwise the cast throws
                // and the outer catch stops all rendering.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                // Width, height, left and top are integer strings in pixels. The right and bottom
                // margins are always 0.
                params.width = Integer.parseInt(mComponentListDTO.getLayout().getWidth());
                params.height = Integer.parseInt(mComponentListDTO.getLayout().getHeight());
                params.setMargins(Integer.parseInt(mComponentListDTO.getLayout().getLeft()), Integer.parseInt(mComponentListDTO.getLayout().getTop()), 0, 0);
                setLayoutParams(params);
                // An empty colour leaves the current background. Otherwise the value is handled in
                // this order: the rgb()/rgba() forms, then four-character short hex, then
                // "transparent", then anything Color.parseColor accepts.
                if (!TextUtils.isEmpty(mComponentListDTO.getTextProp().getBgColor())) {
                    if (mComponentListDTO.getTextProp().getBgColor().contains("rgb")) {
                        // Expects "rgba(r, g, b, a)" or "rgb(r, g, b)". The three-part form is
                        // drawn opaque.
                        String numberRgb = mComponentListDTO.getTextProp().getBgColor().replace("rgba(", "").replace("rgb(", "").replace(")", "");
                        String[] split = numberRgb.split(",");
                        if (split.length == 4) {
                            try {
                                // Alpha up to 1 is scaled to 0..255, so 0.5 gives 127, "7f", and
                                // "rgba(255, 0, 0, 0.5)" becomes "#7fFF0000". Alpha above 1
                                // becomes ff. Only NumberFormatException is caught here. A string
                                // parseColor rejects, such as a channel over 255 giving three hex
                                // digits, ends renderView through the outer catch.
                                setBackgroundColor(Color.parseColor("#" + String.format("%02x", (Float.parseFloat(split[3].trim()) <= 1) ? (int) (Float.parseFloat(split[3].trim()) * 255) : 255) + rgb2Hex(Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim()))));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else if (split.length == 3) {
                            try {
                                setBackgroundColor(Color.rgb(Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim())));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (mComponentListDTO.getTextProp().getBgColor().length() == 4) {
                        String r = mComponentListDTO.getTextProp().getBgColor().substring(1, 2);
                        String g = mComponentListDTO.getTextProp().getBgColor().substring(2, 3);
                        String b = mComponentListDTO.getTextProp().getBgColor().substring(3, 4);
                        setBackgroundColor(Color.parseColor("#" + r + r + g + g + b + b));
                    } else {
                        try {
                            // "transparent" becomes alpha 0. Any other string goes to parseColor,
                            // whose failure is caught right here, so rendering goes on with the
                            // old background.
                            if (mComponentListDTO.getTextProp().getBgColor().equals("transparent")) {
                                setBackgroundColor(Color.parseColor("#00000000"));
                            } else {
                                setBackgroundColor(Color.parseColor(mComponentListDTO.getTextProp().getBgColor()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Dropping queued messages keeps a scroll start queued for earlier data from
                // firing after this render.
                mZkBaseHandler.removeCallbacksAndMessages(null);
                if (mZkTextView == null) {
                    mZkTextView = new ZkTextView(getContext());
                    addView(mZkTextView);
                }
                // The child gets the same component data and variable map and renders the text
                // itself.
                mZkTextView.renderView(data, varMap);
                if (!TextUtils.isEmpty(mComponentListDTO.getTextProp().getAnim())) {
                    // The width and height strings are parsed again for the animator. Passing this
                    // animates the whole switcher, not only the child.
                    setAnimation(mComponentListDTO, Integer.valueOf(mComponentListDTO.getLayout().getWidth()), Integer.valueOf(mComponentListDTO.getLayout().getHeight()), this);
                }
                // The pivot comes from the pixel size just applied, so rotation turns about the
                // centre. For example, 300 by 100 gives a pivot at (150, 50).
                final int halfWidth = params.width / 2;
                final int halfHeight = params.height / 2;
                setPivotX(halfWidth);
                setPivotY(halfHeight);
                // The rotation must be an integer number of degrees. A string such as "45.5"
                // throws, and the scroll settings below then keep their old values.
                setRotation(Integer.valueOf(mComponentListDTO.getTextProp().getRotate()));
                // Only "1" turns scrolling on. Any other value turns it off.
                mCanScroll = mComponentListDTO.getTextProp().getIsScroll().equals("1") ? true : false;
                // Aborting and resetting to 0 puts the text back in place when scrolling is
                // switched off.
                if (!mCanScroll) {
                    mScroller.abortAnimation();
                    scrollTo(0, 0);
                }
                if (mCanScroll) {
                    // The new speed and direction are read only when the next pass starts. A pass
                    // already running finishes with its old values.
                    speed = Integer.valueOf(mComponentListDTO.getTextProp().getSpeed());
                    switch (mComponentListDTO.getTextProp().getScrollDirection()) {
                        case "left":
                            scrollType = FROM_RIGHT;
                            break;
                        case "right":
                            scrollType = FROM_LEFT;
                            break;
                        case "up":
                            scrollType = FROM_BOTTOM;
                            break;
                        case "down":
                            scrollType = FROM_TOP;
                            break;
                        default:
                            scrollType = FROM_NODE;
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a 750 ms animation on displayView. Most cases pivot at the centre (width / 2.0,
     * height / 2.0). The directional animators are given the width or the height. An unknown name
     * plays nothing and leaves mYoYoString as it was.
     */
    public void setAnimation(ComponentListDTO componentListDTO, int width, int height, View displayView) {
        // The empty check is repeated because this method is public and may be called directly.
        if (!TextUtils.isEmpty(componentListDTO.getTextProp().getAnim())) {
            switch (componentListDTO.getTextProp().getAnim()) {
                case "bounce":
                    mYoYoString = YoYo.with(Techniques.Bounce).duration(750L).playOn(displayView);
                    break;
                case "flash":
                    mYoYoString = YoYo.with(Techniques.Flash).duration(750L).playOn(displayView);
                    break;
                case "pulse":
                    mYoYoString = YoYo.with(Techniques.Pulse).duration(750L).pivot((float) (width / 2.0), (float) (height / 2.0)).playOn(displayView);
                    break;
                case "rubberBand":
                    mYoYoString = YoYo.with(new ZkRubberBandAnimator()).duration(750L).pivot((float) (width / 2.0), (float) (height / 2.0)).playOn(displayView);
                    break;
                case "shake":
                    mYoYoString = YoYo.with(Techniques.Shake).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "swing":
                    // Only the horizontal pivot is set for this animator.
                    mYoYoString = YoYo.with(new ZkSwingAnimator()).pivotX((float) (width / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "wobble":
                    mYoYoString = YoYo.with(new ZkWobbleAnimator(width)).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "tada":
                    mYoYoString = YoYo.with(Techniques.Tada).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;

                case "bounceIn":
                    mYoYoString = YoYo.with(Techniques.BounceIn).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "bounceInDown":
                    mYoYoString = YoYo.with(new ZkBounceInDownAnimator(height)).duration(750L).playOn(displayView);
                    break;
                case "bounceInLeft":
                    mYoYoString = YoYo.with(new ZkBounceInLeftAnimator(width)).duration(750L).playOn(displayView);
                    break;
                case "bounceInRight":
                    mYoYoString = YoYo.with(new ZkBounceInRightAnimator(width)).duration(750L).playOn(displayView);
                    break;
                case "bounceInUp":
                    mYoYoString = YoYo.with(new ZkBounceInUpAnimator(height)).duration(750L).playOn(displayView);
                    break;
                case "fadeIn":
                    mYoYoString = YoYo.with(Techniques.FadeIn).duration(750L).playOn(displayView);
                    break;
                case "fadeInDown":
                    mYoYoString = YoYo.with(new ZkFadeInDownAnimator(height)).duration(750L).playOn(displayView);
                    break;
                case "fadeInLeft":
                    mYoYoString = YoYo.with(new ZkFadeInLeftAnimator(width)).duration(750L).playOn(displayView);
                    break;
                case "fadeInRight":
                    mYoYoString = YoYo.with(new ZkFadeInRightAnimator(width)).duration(750L).playOn(displayView);
                    break;
                case "fadeInUp":
                    mYoYoString = YoYo.with(new ZkFadeInUpAnimator(height)).duration(750L).playOn(displayView);
                    break;
                case "flipInX":
                    mYoYoString = YoYo.with(Techniques.FlipInX).duration(750L).pivot((float) (width / 2.0), (float) (height / 2.0)).playOn(displayView);
                    break;
                case "flipInY":
                    mYoYoString = YoYo.with(Techniques.FlipInY).duration(750L).pivot((float) (width / 2.0), (float) (height / 2.0)).playOn(displayView);
                    break;
                case "slideInDown":
                    mYoYoString = YoYo.with(new ZkSlideInDownAnimator(height)).duration(750L).playOn(displayView);
                    break;
                case "slideInLeft":
                    mYoYoString = YoYo.with(new ZkSlideInLeftAnimator(width)).duration(750L).playOn(displayView);
                    break;
                case "slideInRight":
                    mYoYoString = YoYo.with(new ZkSlideInRightAnimator(width)).duration(750L).playOn(displayView);
                    break;
                case "slideInUp":
                    mYoYoString = YoYo.with(new ZkSlideInUpAnimator(height)).duration(750L).playOn(displayView);
                    break;
                case "zoomIn":
                    mYoYoString = YoYo.with(Techniques.ZoomIn).duration(750L).pivot((float) (width / 2.0), (float) (height / 2.0)).playOn(displayView);
                    break;
                case "zoomInDown":
                    mYoYoString = YoYo.with(new ZkZoomInDownAnimator(width, height)).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "zoomInLeft":
                    mYoYoString = YoYo.with(new ZkZoomInLeftAnimator(width, height)).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "zoomInRight":
                    mYoYoString = YoYo.with(new ZkZoomInRightAnimator(width, height)).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "zoomInUp":
                    mYoYoString = YoYo.with(new ZkZoomInUpAnimator(width, height)).pivot((float) (width / 2.0), (float) (height / 2.0)).duration(750L).playOn(displayView);
                    break;
                case "flip":
                    mYoYoString = YoYo.with(new ZkFlipAnimator()).duration(750L).pivot((float) (width / 2.0), (float) (height / 2.0)).playOn(displayView);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each channel becomes two upper-case hex digits, so (255, 128, 0) gives "FF8000". renderView
     * puts the alpha byte in front of it.
     */
    private String rgb2Hex(int r, int g, int b) {
        return String.format("%02X%02X%02X", r, g, b);
    }

    public int getScrollType() {
        return scrollType;
    }

    /**
     * Only sets the direction and requests a redraw through setScrollStatus. The running pass
     * keeps its old direction until computeScroll starts the next one.
     */
    public void setScrollType(int scrollerType) {
        this.scrollType = scrollerType;
        setScrollStatus(START);
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Takes effect at the next pass, because the duration is fixed when a pass starts.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isScrollStatus() {
        return scrollStatus;
    }

    /**
     * postInvalidate lets this be called off the UI thread. scrollStatus has no effect on
     * scrolling itself.
     */
    public void setScrollStatus(boolean scrollStatus) {
        this.scrollStatus = scrollStatus;
        postInvalidate();
    }

    /**
     * With isStart true, the text starts at rest and leaves over one span. With it false, the text
     * starts one span off the entry side and crosses two spans. The span is the view's width for
     * horizontal passes and the child's text height for vertical ones. With a text height of 60
     * and FROM_BOTTOM, a pass from rest goes from 0 to 60 and a wrap-around pass goes from -60 to
     * 60.
     */
    private void startScroll(boolean isStart, int Location) {
        if (mZkTextView == null) {
            return;
        }
        switch (Location) {
            case FROM_RIGHT:
                if (isStart) {
                    mScroller.startScroll(0, 0, getWidth(), 0, calculateScrollerTime(FROM_RIGHT, speed));
                } else {
                    mScroller.startScroll(-getWidth(), 0, getWidth() * SPEED_LOCATION_VALUE, 0, calculateScrollerTime(FROM_RIGHT, speed));
                }
                break;
            case FROM_LEFT:
                if (isStart) {
                    mScroller.startScroll(0, 0, -getWidth(), 0, calculateScrollerTime(FROM_LEFT, speed));
                } else {
                    mScroller.startScroll(getWidth(), 0, -getWidth() * SPEED_LOCATION_VALUE, 0, calculateScrollerTime(FROM_LEFT, speed));
                }
                break;
            case FROM_BOTTOM:
                if (isStart) {
                    mScroller.startScroll(0, 0, 0, mZkTextView.getTextHeight(), calculateScrollerTime(FROM_BOTTOM, speed));
                } else {
                    mScroller.startScroll(0, -mZkTextView.getTextHeight(), 0, mZkTextView.getTextHeight() * SPEED_LOCATION_VALUE, calculateScrollerTime(FROM_BOTTOM, speed));
                }
                break;
            case FROM_TOP:
                if (isStart) {
                    mScroller.startScroll(0, 0, 0, -mZkTextView.getTextHeight(), calculateScrollerTime(FROM_TOP, speed));
                } else {
                    mScroller.startScroll(0, mZkTextView.getTextHeight(), 0, -mZkTextView.getTextHeight() * SPEED_LOCATION_VALUE, calculateScrollerTime(FROM_TOP, speed));
                }
                break;
            default:
                break;
        }
        // This invalidate makes computeScroll run on the next frame to begin moving. For FROM_NODE
        // no scroll starts, so computeScroll calls this method again on each frame.
        invalidate();
    }

    // Duration in milliseconds, in whole seconds and at least one second
    private int calculateScrollerTime(int location, int speed) {
        // A pass from rest covers one span but gets the time for two, so it moves at half the rate
        // of a wrap-around pass.
        int TotalTime = 0;
        if (speed < 20) {
            speed = 20;
        }
        // Integer division makes the rate step by 62 pixels per second for each full 20 of speed.
        // Speed 20 to 39 gives 62, and 40 to 59 gives 124. With width 400 and speed 40, 800 / 124
        // = 6, so the result is 6000 ms.
        int speedPerSecond = (speed / 20) * 62;
        switch (location) {
            case FROM_LEFT:
            case FROM_RIGHT:
                TotalTime = ((getWidth() * SPEED_LOCATION_VALUE) / speedPerSecond);
                break;
            case FROM_TOP:
            case FROM_BOTTOM:
                TotalTime = ((mZkTextView.getTextHeight() * SPEED_LOCATION_VALUE) / speedPerSecond);
                break;
            default:
                TotalTime = 1;
                break;
        }
        // A span shorter than half the rate rounds to 0. For example, width 30 at speed 20 gives
        // 60 / 62 = 0, which is raised to 1 and so to 1000 ms.
        if (TotalTime == 0) {
            TotalTime = 1;
        }
        return TotalTime * 1000 + 000;
    }


    @Override
    public void handleMessage(Message msg) {
        // Every code except UPDATE_SCROLL_CODE is ignored.
        switch (msg.what) {
            case UPDATE_SCROLL_CODE:
                // Clears the willNotDraw flag so this view's own drawing is not skipped once
                // scrolling begins.
                setWillNotDraw(false);
                if (mZkTextView == null) {
                    return;
                }
                startScroll(START, scrollType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the message queue is cleared. The scroller and any animation are left as they are.
        mZkBaseHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Ends queued messages, the current scroll pass, the child's text and any running animation.
     * The animation handle is stopped with reset true and dropped. mCanScroll and the scroll
     * offset stay as they were, so if scrolling is still on, the next draw starts a wrap-around
     * pass with empty text.
     */
    public void stop() {
        mZkBaseHandler.removeCallbacksAndMessages(null);
        if (mScroller != null) {
            mScroller.abortAnimation();
        }
        if (mZkTextView != null) {
            mZkTextView.setText("");
        }
        if (mYoYoString != null) {
            mYoYoString.stop(true);
            mYoYoString = null;
        }
    }
}
