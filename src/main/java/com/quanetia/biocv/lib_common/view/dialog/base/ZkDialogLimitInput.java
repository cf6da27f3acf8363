/*
 * Limits a string parameter to three character sets, each listing every character an input may
 * accept: digits only, digits with a dot, or digits with ASCII letters.
 */
package com.quanetia.biocv.lib_common.view.dialog.base;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ZkDialogLimitInput.PURE_NUMBER, ZkDialogLimitInput.IP, ZkDialogLimitInput.NUMBER_AND_LETTER})
@Retention(RetentionPolicy.SOURCE)
public @interface ZkDialogLimitInput {

    /**
     * 纯数字输入
     */
    String PURE_NUMBER = "0123456789";

    /**
     * IP 输入
     */
    String IP = "0123456789.";

    /**
     * 字母和数字
     */
    String NUMBER_AND_LETTER = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

}
