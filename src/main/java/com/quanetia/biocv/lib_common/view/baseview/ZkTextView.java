/*
 * Renders a text component from a playlist description, and can draw it fully justified.
 * renderView reads the component's line height, asset font, alignment, color, size and styles. It
 * stores the text with a line-height span and turns justify mode on or off. While justify mode is
 * on, onMeasure splits the text into paragraphs and width-fitted lines and caches them. onDraw
 * then walks that cache, stretching each line except a paragraph's last across the content width
 * and placing the last line by the view's gravity; otherwise normal TextView drawing is used. A
 * one-shot layout listener then resizes the view to the laid-out text height.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.lib_common.utils.ZkDisplayUtils;
import com.quanetia.biocv.lib_common.utils.StringUtils;
import com.quanetia.biocv.lib_common.utils.TextUtil;
import com.quanetia.biocv.lib_common.utils.ToolsUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 自定义TextView view
 */
public class ZkTextView extends AppCompatTextView implements ZkBaseViewListener {
    /**
     * Baseline y of the line being drawn in justify mode; onDraw resets it and adjust advances it.
     */
    private float mLineY = 0;
    /**
     * Internal codes returned by getTextGravity and read by the two draw methods; they are not
     * Android Gravity values.
     */
    private static final int GRAVITY_START = 1001;
    private static final int GRAVITY_END = 1002;
    private static final int GRAVITY_CENTER = 1003;
    private static final String BLANK = " ";
    /**
     * Content width (measured width minus start and end padding), the width every justified line
     * is stretched to.
     */
    private int mViewWidth = 0;
    private final float paragraphSpacing = ZkDisplayUtils.dp2px(getContext(), 15);
    private final float lineSpacing = ZkDisplayUtils.dp2px(getContext(), 2);
    /**
     * Built in onMeasure with one entry per paragraph, each a list of lines, each line a list of
     * words; kept index-aligned with mParagraphWordList so adjust reads both with one index.
     */
    private final List<List<List<String>>> mParagraphLineList = new ArrayList<>();
    private final ArrayList<List<String>> mParagraphWordList = new ArrayList<>();
    private boolean mIsJustify;
    private int mMeasuredWidth = 0;
    private int mPaddingStart = 0;
    private int mPaddingEnd = 0;
    private int mPaddingTop = 0;
    private int mPaddingBottom = 0;
    private int textGravity = 0;
    private Typeface mTypeface;
    /**
     * Line advance in pixels set by renderView; it stays 0 until renderView parses a value.
     */
    private int mLineHeight;
    /**
     * Names of the entries in the font folder on storage, read once at construction; null when
     * listFiles returns null, e.g. the folder does not exist.
     */
    private final List<String> mFileNameList = getFilesAllName(StringUtils.getSdPath() + "/font");
    private Context mContext;

    public ZkTextView(Context context) {
        this(context, null);
    }

    public ZkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default MATCH_PARENT FrameLayout params; the layout listener in renderView later
        // replaces them.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The caches are rebuilt only in justify mode because onDraw reads them only then; each
        // pass starts from empty lists, so lines from old text or an old width never survive.
        if (mIsJustify) {
            //重新测量，清缓存
            mParagraphLineList.clear();
            mParagraphWordList.clear();
            mLineY = 0;
            mMeasuredWidth = getMeasuredWidth();
            mPaddingStart = getPaddingStart();
            mPaddingEnd = getPaddingEnd();
            mPaddingTop = getPaddingTop();
            mPaddingBottom = getPaddingBottom();
            // Example: measured width 500 with padding 20 and 30 leaves 450 px for each line.
            mViewWidth = mMeasuredWidth - mPaddingStart - mPaddingEnd;
            //按照段落一个段落一个段落的放入list准备后续绘制。
            mParagraphWordList.addAll(TextUtil.Companion.paragraphList(getText().toString()));
            //逐个段落分行放入list
            if (!mParagraphWordList.isEmpty()) {
                for (List<String> list : mParagraphWordList) {
                    //所有行。
                    List<List<String>> lineList = TextUtil.Companion.getLineList(mViewWidth, list, getPaint());
                    mParagraphLineList.add(lineList);
                }
            }
        }
    }

    /**
     * Returns the larger of the parent's height and this view's height; the view must be attached
     * to a ViewGroup parent or the cast fails.
     */
    public int getTextHeight() {
        int parentHeight = ((ViewGroup) getParent()).getHeight();
        int currentHeight = getHeight();
        return parentHeight > currentHeight ? parentHeight : currentHeight;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsJustify) {
            final TextPaint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            paint.drawableState = getDrawableState();
            mLineY = 0;
            // The first baseline is approximated as one text size below the top padding; text size
            // 30 and top padding 10 put it at y = 40.
            mLineY += getTextSize() + mPaddingTop;
            // Gravity is read again on every draw, so alignment changes made by renderView take
            // effect without a new measure pass.
            textGravity = getTextGravity();
            adjust(canvas, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Draws the cached paragraphs from top to bottom. Example: with line height 40 and first
     * baseline 40, a two-line paragraph draws at 40 and 80 and leaves mLineY at 120 plus
     * paragraphSpacing for the next paragraph. It relies on onMeasure having added one line list
     * per paragraph.
     */
    private void adjust(Canvas canvas, TextPaint paint) {
        int paragraphSize = mParagraphWordList.size();
        for (int p = 0; p < paragraphSize; p++) {
            List<List<String>> paragraphLineList = mParagraphLineList.get(p);
            for (int l = 0; l < paragraphLineList.size(); l++) {
                List<String> lineList = paragraphLineList.get(l);
                // A paragraph's last line is not stretched, so a short final line keeps its
                // natural spacing.
                if (l == (paragraphLineList.size() - 1)) {
                    drawScaledEndText(canvas, lineList, paint);
                } else {
                    drawScaledText(canvas, lineList, paint);
                }
                //换行
                mLineY += mLineHeight;
            }
            //加上段落间距
            mLineY += paragraphSpacing;
        }
    }

    /***
     * 末尾行绘制
     * @param canvas
     * @param lineWords
     * @param paint
     */
    private void drawScaledEndText(Canvas canvas, List<String> lineWords, TextPaint paint) {
        if (null == canvas || null == lineWords || null == paint) {
            return;
        }
        // Words with a multibyte character are joined directly, others get a trailing space, so a
        // line ending in such a word carries a trailing space that counts in the width measured
        // below.
        StringBuilder builder = new StringBuilder();
        for (String lineW : lineWords) {
            //汉字与上标点直间距小，字母与标点间距大，所以汉字后面不拼接空格
            if (isCN(lineW)) {
                builder.append(lineW);
            } else {
                builder.append(lineW).append(BLANK);
            }
        }
        // Start places the text at the start padding; end puts its right edge mPaddingStart px
        // short of the measured width; center uses the content width only, e.g. mViewWidth 300 and
        // text width 100 give x = 100 from the left edge, with no padding added.
        if (GRAVITY_START == textGravity) {
            canvas.drawText(builder.toString(), mPaddingStart, mLineY, paint);
        } else if (GRAVITY_END == textGravity) {
            float textWidth = StaticLayout.getDesiredWidth(builder.toString(), getPaint());
            canvas.drawText(builder.toString(), mMeasuredWidth - textWidth - mPaddingStart, mLineY, paint);
        } else {
            float textWidth = StaticLayout.getDesiredWidth(builder.toString(), getPaint());
            canvas.drawText(builder.toString(), (mViewWidth - textWidth) / 2, mLineY, paint);
        }
    }

    /***
     * 绘制非末尾行文字，两端对齐
     * @param canvas
     * @param line
     * @param paint
     */
    private void drawScaledText(Canvas canvas, List<String> line, TextPaint paint) {
        if (null == canvas || null == line || null == paint) {
            return;
        }
        // Words are joined with no separator to measure only their own widths; the space left over
        // is then shared out evenly between them.
        StringBuilder lineWord = new StringBuilder();
        for (String aLine : line) {
            lineWord.append(aLine);
        }
        //测量当前行文字宽度
        float lineW = StaticLayout.getDesiredWidth(lineWord, getPaint());
        // Lines begin at the start padding for GRAVITY_START and GRAVITY_CENTER, and at the end
        // padding for GRAVITY_END.
        float startX = 1001 == textGravity ? mPaddingStart : (1002 == textGravity ? mPaddingEnd : mPaddingStart);
        //平均间距 = （控件宽度 - 文本内容宽度）/（文本内容个数 - 1）
        float x = startX;
        // Example: mViewWidth 300 and four words measuring 240 in total give d = 60 / 3 = 20 px,
        // so the last word ends at the content edge. With one word the divisor is 0 and d is not
        // finite, but that word is drawn at startX before x moves.
        float d = (mViewWidth - lineW) / (line.size() - 1);
        for (String letter : line) {
            //绘制letter
            canvas.drawText(letter, x, mLineY, getPaint());
            // The next word starts after this word's own width plus the even gap.
            x += StaticLayout.getDesiredWidth("" + letter, paint) + d;
        }
    }

    /**
     * True for any string holding a non-ASCII character, not only Chinese: "中" is 3 UTF-8 bytes
     * for 1 char and "é" is 2 for 1, while "abc" is 3 and 3.
     */
    private boolean isCN(String text) {
        int length = text.getBytes(StandardCharsets.UTF_8).length;
        //如果存在多字节字符（如中文汉字），则字节数与字符数不同, return true;否则false
        return length != text.length();
    }

    /**
     * 获取控件对齐方式
     *
     * @return
     */
    private int getTextGravity() {
        int layoutDirection = getLayoutDirection();
        int gravity = getGravity();
        // Resolves START and END gravity against the layout direction, leaving only absolute
        // horizontal values such as LEFT or RIGHT.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int alignment = getTextAlignment();
        // The start test runs first, so TEXT_ALIGNMENT_TEXT_END with left gravity still yields
        // GRAVITY_START; anything matching neither test, such as TEXT_ALIGNMENT_CENTER with
        // centered gravity, becomes GRAVITY_CENTER.
        if (View.TEXT_ALIGNMENT_TEXT_START == alignment || View.TEXT_ALIGNMENT_VIEW_START == alignment || Gravity.LEFT == absoluteGravity) {
            return GRAVITY_START;
        } else if (View.TEXT_ALIGNMENT_TEXT_END == alignment || View.TEXT_ALIGNMENT_VIEW_END == alignment || Gravity.RIGHT == absoluteGravity) {
            return GRAVITY_END;
        }
        return GRAVITY_CENTER;
    }

    @Override
    public void renderView(Object data, Map<String, String> params) {
        // Any exception, such as a malformed number or a null property string, is caught at the
        // end and logged, and every step after the failing one is skipped for this call.
        try {
            if (data instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO dto = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) data;
                // Line height arrives as text and is truncated toward zero: "24.7" becomes 24.
                mLineHeight = (int) Double.parseDouble(dto.getTextProp().getLineHeight());
                AssetManager assetManager = getContext().getAssets();
                if (dto.getTextProp().getFont() != null && !TextUtils.isEmpty(dto.getTextProp().getFont())) {
                    // The font is looked up among app assets under fonts by name plus .ttf; if it
                    // is not listed, the current typeface stays.
                    String[] list = assetManager.list("fonts");
                    String s = dto.getTextProp().getFont() + ".ttf";
                    if (Arrays.asList(list).contains(s)) {
                        mTypeface = Typeface.createFromAsset(assetManager, "fonts/" + s);
                        if (mTypeface != null) {
                            setTypeface(mTypeface);
                        }
                    }
                }
                // "justify" only sets the flag; the justified layout itself comes from onMeasure
                // and onDraw.
                switch (dto.getTextProp().getTextAlign()) {
                    case "justify":
                        mIsJustify = true;
                        break;
                    case "left":
                        mIsJustify = false;
                        setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
                        break;
                    case "right":
                        mIsJustify = false;
                        setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
                        break;
                    default:
                        mIsJustify = false;
                        setTextAlignment(TEXT_ALIGNMENT_CENTER);
                        break;
                }
                if (!TextUtils.isEmpty(dto.getTextProp().getFontColor())) {
                    // "rgba(r,g,b,a)" reaches the four-part branch, and so does "rgb(r,g,b)" with an
                    // alpha of 1.
                    if (dto.getTextProp().getFontColor().contains("rgb")) {
                        String[] fontColorStr = ToolsUtils.rgbaChannels(dto.getTextProp().getFontColor());
                        if (fontColorStr.length == 4) {
                            try {
                                float f = Float.parseFloat(fontColorStr[3].trim());
                                // The alpha component becomes two hex digits placed in front of
                                // the RGB part. For example, 0.5 gives (int)127.5 = 127, which is
                                // "7f". Any alpha above 1 gives "ff". Color.parseColor accepts
                                // only #RRGGBB or #AARRGGBB, so this parses only when rgb2Hex
                                // returns six digits.
                                String s = "#" + String.format("%02x", f <= 1 ? (int) (Float.parseFloat(fontColorStr[3].trim()) * 255) : 255) + ToolsUtils.rgb2Hex(Integer.parseInt(fontColorStr[0].trim()), Integer.parseInt(fontColorStr[1].trim()), Integer.parseInt(fontColorStr[2].trim()));
                                setTextColor(Color.parseColor(s));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Any non-empty string without rgb goes straight to Color.parseColor,
                        // which throws on a format it does not know, ending this call through the
                        // outer catch.
                        setTextColor(Color.parseColor(dto.getTextProp().getFontColor()));
                    }
                } else {
                    // A missing or empty color falls back to black.
                    setTextColor(Color.BLACK);
                }
                // Font size is applied in raw pixels, not scaled by screen density.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.valueOf(dto.getTextProp().getFontSize()));

                // The same line height feeds the span and mLineHeight, which the justified drawing
                // uses.
                setCustomText(dto.getTextProp().getText(), mLineHeight);
                // With no matching font asset mTypeface is null, and TextView then applies the
                // style to its default typeface; if neither flag is "1", the style from earlier
                // calls stays.
                if (dto.getTextProp().getIsBold().equals("1") && dto.getTextProp().getIsItaly().equals("1")) {
                    setTypeface(mTypeface, Typeface.BOLD_ITALIC);
                } else if (dto.getTextProp().getIsBold().equals("1")) {
                    setTypeface(mTypeface, Typeface.BOLD);
                } else if (dto.getTextProp().getIsItaly().equals("1")) {
                    setTypeface(mTypeface, Typeface.ITALIC);
                }
                if (dto.getTextProp().getIsUnderline().equals("1")) {
                    // setFlags replaces the paint's whole flag set with underline alone, so
                    // anti-aliasing is switched back on right after.
                    getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    getPaint().setAntiAlias(true);
                }
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the resize runs once per renderView call instead of on
                        // every later layout pass.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 在这里获取内容的真实高度
                        int contentHeight = 0;
                        if (getLayout() != null) {
                            contentHeight = getLayout().getHeight();
                        }
                        // Example: 600 px of laid-out text in a 400 px view sets a fixed height of
                        // 600; text that fits restores MATCH_PARENT.
                        if (contentHeight > getHeight()) {
                            // 超出控件大小，更新布局参数
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, contentHeight);
                            setLayoutParams(layoutParams);
                            requestLayout(); // 刷新布局
                        } else {
                            // 未超出控件大小，父控件按照设定大小显示
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            setLayoutParams(layoutParams);
                            requestLayout(); // 刷新布局
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the names, not paths, of the entries directly under path, or null when listFiles
     * returns null.
     */
    private List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) return null;
        List<String> s = new ArrayList<>();
        for (File f : files) {
            s.add(f.getName());
        }
        return s;
    }

    public void setCustomText(CharSequence text, int lineHeight) {
        SpannableStringBuilder spannableStringBuilder;
        // Null or empty text is ignored and the text already shown stays.
        if (null != text && !TextUtils.isEmpty(text)) {
            // A SpannableStringBuilder argument is changed in place, so the caller's object gains
            // the span; other text is first copied into a new builder. The span covers the whole
            // text, and EXCLUSIVE_EXCLUSIVE keeps it from spreading over text later inserted at
            // either end.
            if (text instanceof SpannableStringBuilder) {
                spannableStringBuilder = (SpannableStringBuilder) text;
                spannableStringBuilder.setSpan(new ExcludeInnerLineSpaceSpan(lineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringBuilder = new SpannableStringBuilder(text);
                spannableStringBuilder.setSpan(new ExcludeInnerLineSpaceSpan(lineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannableStringBuilder);
        }
    }
}
