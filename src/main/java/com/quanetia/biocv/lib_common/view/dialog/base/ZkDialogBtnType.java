package com.quanetia.biocv.lib_common.view.dialog.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 弹窗按钮类型
 */
@IntDef({ZkDialogBtnType.DIALOG_BTN_TYPE_ONLY_OK, ZkDialogBtnType.DIALOG_BTN_TYPE_OK_AND_CANCEL, ZkDialogBtnType.DIALOG_BTN_TYPE_EXTRA_CUSTOM})
@Retention(RetentionPolicy.SOURCE)
public @interface ZkDialogBtnType {
    /**
     * 只有确定按钮的类型
     */
    int DIALOG_BTN_TYPE_ONLY_OK = 0X01;

    /**
     * 有确定和取消按钮的类型
     */
    int DIALOG_BTN_TYPE_OK_AND_CANCEL = 0X02;

    /**
     * 自定义按钮的类型
     */
    int DIALOG_BTN_TYPE_EXTRA_CUSTOM = 0X03;
}
