/*
 * Draws news text either as a normal TextView or, when mIsJustify is set, in a justified mode of
 * its own. In that mode onMeasure splits the text through TextUtil into paragraphs and
 * width-fitted lines, then sizes the view from them. onDraw walks the same lists and stretches
 * every line except each paragraph's last across the inner width. renderView applies text, color
 * and a pixel font size from a news component, then after the next layout resizes the view to its
 * text height or to the parent. ZkNewsSwitcher reads that height through getTextHeight as its
 * vertical scroll distance.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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
import java.util.List;
import java.util.Map;

/**
 * 继承TextView类, 实现多行文字左右所在边缘对齐
 */
public class ZkNewsTextView extends AppCompatTextView implements ZkBaseViewListener {
    /**
     * 绘制y轴起始值
     */
    private float mLineY = 0f;
    /**
     * 文本绘画区域宽度
     */
    private int mViewWidth = 0;
    /**
     * 文本空格
     */
    private static final String BLANK = " ";
    /**
     * 段落间隔
     */
    private final float paragraphSpacing = ZkDisplayUtils.dp2px(getContext(), 15f);
    /**
     * 行间距
     */
    private final float lineSpacing = ZkDisplayUtils.dp2px(getContext(), 2f);
    /**
     * 存放文本段落项
     */
    private final List<List<List<String>>> mParagraphLineList = new ArrayList<>();
    /**
     * 分段落
     */
    private final ArrayList<List<String>> mParagraphWordList = new ArrayList<>();
    /**
     * 字体
     */
    private Typeface mTypeface;
    /**
     * view宽度
     */
    private int mMeasuredWidth = 0;
    /**
     * 文本绘画区域起始位置
     */
    private int mPaddingStart = 0;
    /**
     * 文本绘画区域结束位置
     */
    private int mPaddingEnd = 0;
    /**
     * 文本绘画区域顶部位置
     */
    private int mPaddingTop = 0;
    /**
     * 文本绘画区域底部位置
     */
    private int mPaddingBottom = 0;
    /**
     * 左右边界间隙
     */
    private static final int GRAVITY_START = 1001;
    /**
     * 右左边界间隙
     */
    private static final int GRAVITY_END = 1002;
    /**
     * 左右两边间隙
     */
    private static final int GRAVITY_CENTER = 1003;
    /**
     * 文本摆放位置
     */
    private int textGravity = 0;
    /**
     * 是否对齐
     */
    private boolean mIsJustify = false;

    /**
     * 字体文件
     */
    private final List<String> mFileNameList;

    public ZkNewsTextView(Context context) {
        this(context, null);
    }

    public ZkNewsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts with full parent width and wrap-content height. The font folder is listed once here,
     * and the list is null when that folder cannot be listed.
     */
    public ZkNewsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mFileNameList = getFilesAllName(StringUtils.getSdPath() + "/font");
    }

    /**
     * Only the justified mode changes the TextView's measurement. Both lists are rebuilt on every
     * pass from the current text and the width inside padding. They stay index-aligned, one line
     * list per paragraph, which adjust relies on. If no paragraph results, the TextView's measured
     * size stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mIsJustify) {
            mParagraphLineList.clear();
            mParagraphWordList.clear();
            mLineY = 0f;
            mMeasuredWidth = getMeasuredWidth();
            mPaddingStart = getPaddingStart();
            mPaddingEnd = getPaddingEnd();
            mPaddingTop = getPaddingTop();
            mPaddingBottom = getPaddingBottom();
            mViewWidth = mMeasuredWidth - mPaddingStart - mPaddingEnd;
            mParagraphWordList.addAll(TextUtil.Companion.paragraphList(getText().toString()));
            if (!mParagraphWordList.isEmpty()) {
                for (List<String> wordList : mParagraphWordList) {
                    // 1.获取段落行数据
                    List<List<String>> lineList = TextUtil.Companion.getLineList(mViewWidth, wordList, getPaint());
                    mParagraphLineList.add(lineList);
                }
            }
            if (!mParagraphLineList.isEmpty()) {
                // For example, 3 lines of 40 px with 4 px line spacing plus 2 paragraphs with 30
                // px spacing and no padding give 3 × 44 + 30 = 162. The line count comes from
                // TextUtil, not from the lists.
                int lineCount = TextUtil.Companion.getLineCount();
                int measuredHeight = (int) (lineCount * (getLineHeight() + lineSpacing)
                        // 段落间距，段落数最大值等于段落间距
                        + ((mParagraphLineList.size() - 1) * paragraphSpacing)
                        // padding值，上下padding
                        + mPaddingTop
                        + mPaddingBottom);
                setMeasuredDimension(mMeasuredWidth, measuredHeight);
            }
        }
    }

    /**
     * In the justified mode, the first baseline sits one text size below the top padding, and the
     * gravity is resolved again on every draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsJustify) {
            TextPaint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            paint.drawableState = getDrawableState();
            mLineY = 0f;
            mLineY += getTextSize() + mPaddingTop;
            textGravity = getTextGravity();
            adjust(canvas, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * 多行对齐
     */
    private void adjust(Canvas canvas, TextPaint paint) {
        // 2.遍历绘画
        int paragraphItemSize = mParagraphWordList.size(); // 段落数
        for (int i = 0; i < paragraphItemSize; i++) {                        // 1.遍历段落集合
            List<List<String>> lineItem = mParagraphLineList.get(i);         // 2.取得段落中行集合
            for (int l = 0; l < lineItem.size(); l++) {                      // 3.遍历行集合
                List<String> wordItemList = lineItem.get(l);                 // 4.取得行成员
                if (l == lineItem.size() - 1) {
                    // 最后一行绘画
                    drawScaledEndText(canvas, wordItemList, paint);
                } else {
                    // 一般行绘画
                    drawScaledText(canvas, wordItemList, paint);
                }
                // Each line advances the baseline by line height plus lineSpacing, and each
                // paragraph adds paragraphSpacing, the same amounts onMeasure reserved.
                mLineY += getLineHeight() + lineSpacing;
            }
            mLineY = mLineY + paragraphSpacing;
        }
    }

    /**
     * 绘制每段最后一行
     */
    private void drawScaledEndText(Canvas canvas, List<String> lineWordItem, TextPaint paint) {
        // Words holding any non-ASCII char are joined without a space; other words get a trailing
        // space, so ["Hi","你好","ok"] gives "Hi 你好ok ". Start gravity draws at the start padding.
        // End gravity draws at measured width minus text width minus start padding. Otherwise the
        // text is centered in the inner width without adding the start padding, so inner width 400
        // and text 100 give x = 150.
        if (null == canvas
                || null == lineWordItem
                || null == paint) {
            return;
        }
        // 1.最后一行文本集合
        StringBuilder line = new StringBuilder();
        for (String wordItem : lineWordItem) {
            if (isCN(wordItem)) {
                // 中文不加空格
                line.append(wordItem);
            } else {
                line.append(wordItem).append(BLANK);
            }
        }
        if (GRAVITY_START == textGravity) {
            // 2.左右边界, 居左
            canvas.drawText(line.toString(), mPaddingStart, mLineY, paint);
        } else if (GRAVITY_END == textGravity) {
            // 3.左右边界, 居右
            float tempDesiredWidth =
                    StaticLayout.getDesiredWidth(line.toString(), getPaint());
            // 左起绘制坐标位置
            float lineLength = mMeasuredWidth - tempDesiredWidth - mPaddingStart;
            canvas.drawText(line.toString(), lineLength, mLineY, paint);
        } else {
            // 4.左右边界, 居中
            float tempDesiredWidth =
                    StaticLayout.getDesiredWidth(line.toString(), getPaint());
            // 左起绘制坐标位置
            float lineLength = (mViewWidth - tempDesiredWidth) / (float) 2;
            canvas.drawText(line.toString(), lineLength, mLineY, paint);
        }
    }

    /**
     * 绘制每段最后一行以外的文本
     */
    private void drawScaledText(Canvas canvas, List<String> line, TextPaint paint) {
        // The words' widths are summed without spaces, and the leftover inner width is split
        // evenly over the n-1 gaps. For example, inner width 400 and four words totalling 340 px
        // give 20 px gaps. Drawing starts at the start padding, or at the end padding for end
        // gravity, and each word advances x by its own width plus the gap.
        if (null == canvas
                || null == line
                || null == paint) {
            return;
        }
        // 1.绘制所有文字字符总宽度
        StringBuilder lineText = new StringBuilder();
        for (String word : line) {
            lineText.append(word);
        }
        float lineWidth = StaticLayout.getDesiredWidth(lineText, getPaint());
        // 2.起绘制坐标位置
        float x;
        if (GRAVITY_START == textGravity) {
            x = mPaddingStart;
        } else if (GRAVITY_END == textGravity) {
            x = mPaddingEnd;
        } else {
            x = mPaddingStart;
        }
        // 3.分散后文字间距
        float d = (mViewWidth - lineWidth) / (line.size() - 1);
        // 4.遍历绘画
        for (String word : line) {
            canvas.drawText(word, x, mLineY, getPaint());
            // 5.叠加字符坐标位置与间距
            x += StaticLayout.getDesiredWidth(word + "", paint) + d;
        }
    }

    /**
     * 是否为中文
     */
    private boolean isCN(String s) {

        // True when the UTF-8 encoding is longer than the char count, which happens for any char
        // above U+007F. "abc" gives false, while "中" (3 bytes, 1 char) and "é" give true.
        return s.getBytes(StandardCharsets.UTF_8).length !=
                s.length();
    }

    /**
     * 获取单独居左\居中\局右初始状态
     */
    private int getTextGravity() {
        // Gravity is made absolute for the layout direction first, so START under right-to-left
        // becomes RIGHT. The checks are ORed, so LEFT gravity yields start even with a centered
        // text alignment. Any other horizontal gravity, or none at all, yields GRAVITY_CENTER.
        int textGravity;
        int layoutDir = getLayoutDirection();
        int gravity = getGravity();
        int ltrGravity = Gravity.getAbsoluteGravity(gravity, layoutDir);
        int absoluteGravity = ltrGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int textAlignment = getTextAlignment();
        if (TEXT_ALIGNMENT_TEXT_START == textAlignment ||
                TEXT_ALIGNMENT_VIEW_START == textAlignment ||
                Gravity.LEFT == absoluteGravity) {
            textGravity = GRAVITY_START;
        } else if (TEXT_ALIGNMENT_TEXT_END == textAlignment ||
                TEXT_ALIGNMENT_VIEW_END == textAlignment ||
                Gravity.RIGHT == absoluteGravity) {
            textGravity = GRAVITY_END;
        } else {
            textGravity = GRAVITY_CENTER;
        }
        return textGravity;
    }

    @Override
    public void renderView(Object object, Map<String, String> paramMap) {
        try {
            // Everything runs in one try, so a bad color or a non-numeric font size skips the
            // rest, including the resize listener.
            if (object instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentBean = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) object;
                // Text is replaced only when the map has entries; otherwise the previous text
                // stays.
                if (null != paramMap && paramMap.size() > 0) {
                    this.setText(paramMap.get("newsContext"));
                }
                // An empty or missing color gives black, and a value containing "rgb" is split
                // into channels. Anything else goes to Color.parseColor, which throws on an
                // unknown format.
                if (!TextUtils.isEmpty(componentBean.getNewsProp().getFontColor())) {
                    if (componentBean.getNewsProp().getFontColor().contains("rgb")) {
                        String[] rgbANum = ToolsUtils.rgbaChannels(componentBean.getNewsProp().getFontColor());
                        if (rgbANum.length == 4) {
                            try {
                                // An alpha of 1 or less is scaled to 0..255, e.g. 0.5 gives 127
                                // ("7f"). An alpha above 1 becomes 255. "rgb(r,g,b)" gets an alpha of
                                // 1. Strings with "rgb" that do not split into four parts leave the
                                // color unchanged.
                                int alpha = Float.parseFloat(rgbANum[3].trim()) <= 1 ? (int) (Float.parseFloat(rgbANum[3].trim()) * 255) : 255;
                                this.setTextColor(Color.parseColor("#" + String.format("%02x", alpha) + ToolsUtils.rgb2Hex(Integer.parseInt(rgbANum[0].trim()), Integer.parseInt(rgbANum[1].trim()), Integer.parseInt(rgbANum[2].trim()))));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        this.setTextColor(Color.parseColor(componentBean.getNewsProp().getFontColor()));
                    }
                } else {
                    this.setTextColor(Color.BLACK);
                }
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.valueOf(componentBean.getNewsProp().getFontSize()));

                // 设置文本的高宽以适应最外层
                ZkNewsTextView textView = this;
                // The listener fires once after the next layout and removes itself first, since
                // the setLayoutParams and requestLayout below cause another layout. Text taller
                // than the view makes the view exactly as tall as its layout, so the switcher's
                // vertical scroll covers all of it. Otherwise, including when there is no layout
                // yet, the view fills its parent. Both branches install fresh params, replacing
                // any margins.
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the OnGlobalLayoutListener to prevent infinite loop
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Get the actual height of the TextView content
                        int textHeight = textView.getLayout() != null ? textView.getLayout().getHeight() : 0;

                        // Check if the TextView height is smaller than its content
                        if (textHeight > textView.getHeight()) {
                            // Set the height to the content height
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    textHeight);
                            textView.setLayoutParams(layoutParams);
                            textView.requestLayout();
                        } else {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT);
                            textView.setLayoutParams(layoutParams);
                            textView.requestLayout();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the view's height, not the text layout height. It is 0 before the first layout.
     */
    public int getTextHeight() {
        return this.getHeight();
    }

    /**
     * Returns the bare names of the entries directly inside path, without recursion. The result is
     * null when the path cannot be listed and empty for an empty folder.
     */
    private List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) return null;
        List<String> fileNameList = new ArrayList<>();
        for (File value : files) {
            fileNameList.add(value.getName());
        }
        return fileNameList;
    }
}
