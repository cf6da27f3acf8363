package com.quanetia.biocv.lib_common.view.toast.base;

import com.quanetia.biocv.lib_common.R;

/**
 * Toast kinds. The value is the icon that BioCVToast shows beside the text.
 */
public enum ToastType {
    PROMPT(R.mipmap.ic_toast_prompt),
    SUCCESS(R.mipmap.ic_toast_success),
    WARN(R.mipmap.ic_toast_warn),
    ERROR(R.mipmap.ic_toast_error),
    HELP(R.mipmap.ic_toast_help);

    private final int value;

    ToastType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
