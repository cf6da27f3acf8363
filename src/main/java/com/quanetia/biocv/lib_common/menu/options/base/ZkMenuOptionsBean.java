/*
 * Mutable model for one menu row, whose setters return this so calls can chain. The title is an
 * int resource id that also serves as the row's key. The value string holds display text, a clock
 * format pattern or seek progress, depending on the row type. setEncryptedText masks the current
 * value in place, so it must come after setValue.
 */
package com.quanetia.biocv.lib_common.menu.options.base;

import android.text.TextUtils;

import com.quanetia.biocv.lib_common.utils.ZkStringUtil;

/**
 * 菜单选项的实体类，考虑编辑框需表现加密，所以需要输入必要的加密参数
 */
public class ZkMenuOptionsBean {

    /**
     * Rows start at level ONE, which the adapter leaves unindented.
     */
    private int level = MenuOptionsLevel.ONE;

    private int iconId;

    /**
     * A string resource id, which the adapter also uses as the row's key for lookup and debounce.
     */
    private int title;

    private String value;

    /**
     * Stored as a string and parsed as an int by the adapter for seek rows.
     */
    private String maxValue;

    /**
     * Chooses the trailing widget, while type decides seek or click handling and clock formatting.
     */
    private int endType;

    private boolean checked;

    private int type;

    public ZkMenuOptionsBean(int title, int type) {
        this.title = title;
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public ZkMenuOptionsBean setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public int getTitle() {
        return title;
    }

    public ZkMenuOptionsBean setTitle(int title) {
        this.title = title;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ZkMenuOptionsBean setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * 编辑框内的文字根据参数设置选择性隐藏，主要考虑对加密字段避免外泄处理
     */
    public ZkMenuOptionsBean setEncryptedText(int preLen, int backLen, String eStr) {

        // 此处进行文字加密
        // 外部传入前后要保留的标识数量
        buildEncrypted(preLen, backLen, eStr);

        return this;
    }

    /**
     * 按前后保留长度将 value 处理为掩码文字，处理结果为空时保持原值
     */
    private void buildEncrypted(int preLen, int backLen, String eStr) {
        // Masking works only on a value set beforehand; an empty value is left alone.
        if (TextUtils.isEmpty(value)) return;

        // The value is too short to keep preLen leading and backLen trailing characters; for
        // example, length 5 with 3 and 3 needs 6, so the value stays unchanged.
        if (value.length() < preLen + backLen) return;

        String tValue = ZkStringUtil.desValue(value, preLen, backLen, eStr);

        if (TextUtils.isEmpty(tValue)) return;

        // The original text is overwritten and cannot be recovered from this bean.
        this.value = tValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public ZkMenuOptionsBean setMaxValue(String maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public ZkMenuOptionsBean setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public int getType() {
        return type;
    }

    public ZkMenuOptionsBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public ZkMenuOptionsBean setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getEndType() {
        return endType;
    }

    public ZkMenuOptionsBean setEndType(int endType) {
        this.endType = endType;
        return this;
    }
}
