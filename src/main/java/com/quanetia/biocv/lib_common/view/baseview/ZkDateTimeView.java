/*
 * Shows a live date and time as text, positioned and styled from a playlist component record.
 * renderView sizes and places the view through its FrameLayout params and applies the background,
 * text colour, size, font, rotation and transparency. It then starts a refresh loop by queuing
 * UPDATE_DATE_TIME_CODE. Each time handleMessage gets that code, it reformats the current time
 * through showDateTime and schedules the next tick one second later. The loop ends when stop() or
 * detaching from the window clears the handler queue. renderView must run first, since it sets
 * mComponentListDTO and mZkTextView, which every tick reads.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.base.BaseUtils;
import com.quanetia.biocv.lib_common.base.HandlerMessageInterface;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.lib_common.utils.ToolsUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class ZkDateTimeView extends RelativeLayout implements ZkBaseViewListener, HandlerMessageInterface {

    /**
     * The code that renderView sends to start the loop, that handleMessage checks for, and that
     * each tick re-sends.
     */
    private static final int UPDATE_DATE_TIME_CODE = 1001;
    private static final int COLORDRAWABLE_DIMENSION = 2;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private final BaseUtils.ZkBaseHandler mZkBaseHandler = new BaseUtils.ZkBaseHandler(this);
    private final Path mPath;
    private final Paint mPaint;
    /**
     * Four x/y corner-radius pairs, all zero until renderView finds a positive border radius.
     */
    private float[] mRids = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
    private Context mContext;
    private ZkTextView mZkTextView;
    /**
     * Set by renderView and read on every tick. While it is null, showDateTime returns without
     * touching the text.
     */
    private ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO mComponentListDTO;
    private int mBorderRadius;
    private int mBorderXRadius;
    private int mBorderYRadius;
    private RectF mRectF;
    private Typeface mTypeface;

    public ZkDateTimeView(Context context) {
        this(context, null);
    }

    public ZkDateTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ZkDateTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPath = new Path();
        mPaint = new Paint();
    }

    /**
     * Does nothing unless given a ComponentListDTO. An exception outside the inner catches ends
     * the method at that point and skips every later step, including starting the clock. Examples
     * are a parent whose layout params are not FrameLayout.LayoutParams, or a layout field that is
     * not an integer.
     */
    @Override
    public void renderView(Object componentListDTO, Map<String, String> paramMap) {
        try {
            if (componentListDTO instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                mComponentListDTO = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) componentListDTO;
                // Width, height, left and top arrive as strings and are parsed as pixel ints. The
                // view is placed by its left and top margins inside the FrameLayout parent.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                layoutParams.width = Integer.parseInt(mComponentListDTO.getLayout().getWidth());
                layoutParams.height = Integer.parseInt(mComponentListDTO.getLayout().getHeight());
                layoutParams.setMargins(Integer.parseInt(mComponentListDTO.getLayout().getLeft()), Integer.parseInt(mComponentListDTO.getLayout().getTop()), 0, 0);
                this.setLayoutParams(layoutParams);

                // The text child is created only once, and later calls restyle that same child.
                if (mZkTextView == null) {
                    mZkTextView = new ZkTextView(mContext);
                    addView(mZkTextView);
                }

                if (!TextUtils.isEmpty(mComponentListDTO.getTimeProp().getBgColor())) {
                    if (mComponentListDTO.getTimeProp().getBgColor().contains("rgb")) {
                        String[] rgbaArray = ToolsUtils.rgbaChannels(mComponentListDTO.getTimeProp().getBgColor());
                        // "rgb(r,g,b)" gets an alpha of 1. Only four-part values are applied. Any
                        // other count leaves the background unchanged.
                        if (rgbaArray.length == 4) {
                            try {
                                int alpha = 255;
                                // Alpha is a 0–1 fraction scaled to 0–255 and truncated, e.g. 0.5
                                // gives 127, written as "7f". A value above 1.0 is treated as
                                // fully opaque.
                                if (Float.parseFloat(rgbaArray[3].trim()) <= 1.0f) {
                                    alpha = (int) (Float.parseFloat(rgbaArray[3].trim()) * 255.0f);
                                }
                                int R = Integer.parseInt(rgbaArray[0].trim());
                                int G = Integer.parseInt(rgbaArray[1].trim());
                                int B = Integer.parseInt(rgbaArray[2].trim());
                                // Alpha becomes the first two hex digits in front of the colour,
                                // matching the #AARRGGBB form that Color.parseColor reads.
                                String s = "#" + String.format("%02x", alpha) + ToolsUtils.rgb2Hex(R, G, B);
                                // A positive radius, used as pixels, needs a GradientDrawable to
                                // round the corners; otherwise a flat colour is set.
                                if (!TextUtils.isEmpty(mComponentListDTO.getTimeProp().getBorderRadius()) && Integer.valueOf(mComponentListDTO.getTimeProp().getBorderRadius()) > 0) {
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setColor(Color.parseColor(s));
                                    gradientDrawable.setCornerRadius(Integer.valueOf(mComponentListDTO.getTimeProp().getBorderRadius()));
                                    this.setBackground(gradientDrawable);
                                } else {
                                    this.setBackgroundColor(Color.parseColor(s));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (!TextUtils.isEmpty(mComponentListDTO.getTimeProp().getBorderRadius()) && Integer.valueOf(mComponentListDTO.getTimeProp().getBorderRadius()) > 0) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(parseBgColor(mComponentListDTO.getTimeProp().getBgColor()));
                        gradientDrawable.setCornerRadius(Integer.valueOf(mComponentListDTO.getTimeProp().getBorderRadius()));
                        this.setBackground(gradientDrawable);
                    } else if (mComponentListDTO.getTimeProp().getBgColor().length() == 4) {
                        this.setBackgroundColor(parseBgColor(mComponentListDTO.getTimeProp().getBgColor()));
                    } else {
                        // A bad colour here is caught locally, which leaves the background as it
                        // was and lets rendering continue.
                        try {
                            this.setBackgroundColor(parseBgColor(mComponentListDTO.getTimeProp().getBgColor()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Text colour uses the same rgba handling as the background. A non-rgb value goes
                // straight to Color.parseColor, without parseBgColor's "transparent" and #rgb
                // handling. An empty value falls back to black.
                if (!TextUtils.isEmpty(mComponentListDTO.getTimeProp().getFontColor())) {
                    if (mComponentListDTO.getTimeProp().getFontColor().contains("rgb")) {
                        String[] rgbaArray = ToolsUtils.rgbaChannels(mComponentListDTO.getTimeProp().getFontColor());
                        if (rgbaArray.length == 4) {
                            try {
                                int alpha = 255;
                                if (Float.parseFloat(rgbaArray[3].trim()) <= 1.0f) {
                                    alpha = (int) (Float.parseFloat(rgbaArray[3].trim()) * 255.0f);
                                }
                                int R = Integer.parseInt(rgbaArray[0].trim());
                                int G = Integer.parseInt(rgbaArray[1].trim());
                                int B = Integer.parseInt(rgbaArray[2].trim());
                                String s = "#" + String.format("%02x", alpha) + ToolsUtils.rgb2Hex(R, G, B);
                                mZkTextView.setTextColor(Color.parseColor(s));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        mZkTextView.setTextColor(Color.parseColor(mComponentListDTO.getTimeProp().getFontColor()));
                    }
                } else {
                    mZkTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.clr_black_000000));
                }

                mZkTextView.setGravity(Gravity.CENTER);
                // The font size is used as a raw pixel size and also as the line height, with any
                // fraction dropped by intValue.
                mZkTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mComponentListDTO.getTimeProp().getFontSize().intValue());
                mZkTextView.setLineHeight(mComponentListDTO.getTimeProp().getFontSize().intValue());
                mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/MyriadPro-Light.ttf");
                if (mTypeface != null) {
                    mZkTextView.setTypeface(mTypeface);
                }

                // Rotation is in degrees, and transparency is a 0–1 string applied as the whole
                // view's alpha.
                this.setRotation(Integer.valueOf(mComponentListDTO.getTimeProp().getRotate()));
                this.setAlpha(Float.valueOf(mComponentListDTO.getTimeProp().getTransparency()));
                // Queues the first tick; from then on handleMessage re-queues one every second.
                mZkBaseHandler.sendEmptyMessage(UPDATE_DATE_TIME_CODE);

                // The corner radii scale with the box: each axis is its size divided by (100 /
                // radius) in integer math. For a 400x200 box and radius 10, this gives 400/10 = 40
                // and 200/10 = 20. Radius 30 gives 100/30 = 3, so the radii are 133 and 66.
                mRectF = new RectF(0, 0, Integer.parseInt(mComponentListDTO.getLayout().getWidth()), Integer.parseInt(mComponentListDTO.getLayout().getHeight()));
                if (!TextUtils.isEmpty(mComponentListDTO.getTimeProp().getBorderRadius())) {
                    mBorderRadius = Integer.valueOf(mComponentListDTO.getTimeProp().getBorderRadius());
                    if (mBorderRadius > 0) {
                        mBorderXRadius = Integer.valueOf(mComponentListDTO.getLayout().getWidth()) / ((100 / mBorderRadius));
                        mBorderYRadius = Integer.valueOf(mComponentListDTO.getLayout().getHeight()) / ((100 / mBorderRadius));
                        mRids = new float[]{mBorderXRadius, mBorderYRadius, mBorderXRadius, mBorderYRadius, mBorderXRadius, mBorderYRadius, mBorderXRadius, mBorderYRadius};
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current time with the pattern picked by the format code and puts it in the text
     * child. Code 7 and the fallback case ("0", empty or unknown) append the weekday. On a Chinese
     * system that is TimeUtils' weekday with 周 replaced by 星期; otherwise it is the English
     * weekday.
     */
    private void showDateTime(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO) {
        if (componentListDTO == null) {
            return;
        }
        String dateStr = "";
        String formatStr = "yyyy-MM-dd";
        switch (componentListDTO.getTimeProp().getFormat()) {
            case "1":
                formatStr = "yyyy";
                break;
            case "2":
                formatStr = "yyyy-MM";
                break;
            case "3":
                formatStr = "yyyy-MM-dd";
                break;
            case "4":
                formatStr = "yyyy-MM-dd HH";
                break;
            case "5":
                formatStr = "yyyy-MM-dd HH:mm";
                break;
            case "6":
                formatStr = "yyyy-MM-dd HH:mm:ss";
                break;
            case "7":
                formatStr = "yyyy-MM-dd";
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    dateStr = TimeUtils.getChineseWeek(TimeUtils.getNowDate()).replace("周", "星期");
                } else {
                    dateStr = TimeUtils.getUSWeek(TimeUtils.getNowDate());
                }
                break;
            case "8":
                formatStr = "MM-dd HH:mm";
                break;
            case "9":
                formatStr = "MM-dd";
                break;
            case "10":
                formatStr = "HH:mm";
                break;
            case "":
            case "0":
            default:
                // date, time and weekday
                formatStr = "yyyy-MM-dd HH:mm:ss";
                if (LanguageUtils.getSystemLanguage().getLanguage().equals("zh")) {
                    dateStr = TimeUtils.getChineseWeek(TimeUtils.getNowDate()).replace("周", "星期");
                } else {
                    dateStr = TimeUtils.getUSWeek(TimeUtils.getNowDate());
                }
                break;
        }
        // The pattern uses the device's default locale. Codes without a weekday leave dateStr
        // empty, so code 10 gives HH:mm followed by a trailing space.
        String date = TimeUtils.getNowString(new SimpleDateFormat(formatStr, Locale.getDefault())) + " " + dateStr;
        mZkTextView.setText(date);
    }

    /**
     * "transparent", which Color.parseColor does not know, as fully transparent, and "#rgb" as
     * "#rrggbb"; any other value as Color.parseColor reads it.
     */
    private int parseBgColor(String bgColor) {
        if (bgColor.equals("transparent")) {
            return Color.TRANSPARENT;
        }
        if (bgColor.length() == 4) {
            // For example, #f80 becomes #ff8800. This branch takes the first character to be '#'
            // and doubles the next three.
            return Color.parseColor("#" + bgColor.charAt(1) + bgColor.charAt(1) + bgColor.charAt(2) + bgColor.charAt(2) + bgColor.charAt(3) + bgColor.charAt(3));
        }
        return Color.parseColor(bgColor);
    }

    /**
     * A BitmapDrawable returns its own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap. A ColorDrawable has no intrinsic size, so it gets a fixed 2x2 bitmap, while other
     * drawables use their intrinsic size. A failure while creating or drawing is caught and
     * returns null, the same result as a null drawable.
     */
    public Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap bitmap;
                if (drawable instanceof ColorDrawable) {
                    bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }

                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Each tick redraws the text, then posts a runnable that sends the next message after 1000 ms.
     * The loop therefore runs until both the posted runnable and any queued message are removed
     * from the handler.
     */
    @Override
    public void handleMessage(Message msg) {
        if  (msg.what == UPDATE_DATE_TIME_CODE) {
            showDateTime(mComponentListDTO);
            mZkBaseHandler.postDelayed(() -> mZkBaseHandler.sendEmptyMessage(UPDATE_DATE_TIME_CODE), 1000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the queue ends the refresh loop, so no tick runs against the detached view.
        mZkBaseHandler.removeCallbacksAndMessages(null);
        mContext = null;
    }

    /**
     * 停止刷新日期时间。
     */
    public void stop() {
        // Removes both the queued message and the delayed re-send, so no further tick runs until
        // renderView queues one again.
        mZkBaseHandler.removeCallbacksAndMessages(null);
    }
}
