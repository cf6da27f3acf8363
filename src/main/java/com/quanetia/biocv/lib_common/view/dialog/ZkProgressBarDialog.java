/*
 * Builds a loading dialog with an optional tip message. The nested Builder collects the message
 * and two cancel flags, and create() inflates the progress layout, applies the loading style, and
 * copies those settings onto a new dialog instance.
 */
package com.quanetia.biocv.lib_common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanetia.biocv.lib_common.R;

public class ZkProgressBarDialog extends Dialog {

    public ZkProgressBarDialog(@NonNull Context context) {
        super(context);
    }

    public ZkProgressBarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Both cancel flags default to false, so unless changed the dialog can be dismissed
         * neither by the back key nor by touching outside it.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置是否可以按返回键取消
         *
         * @param isCancelable true：按返回后会取消Dialog；false：按返回后不会取消Dialog
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 设置点击Dialog外部是否可取消
         *
         * @param isCancelOutside true：点击外部取消 Dialog；false：点击外部不会取消 Dialog
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }


        /**
         * 弹框提示语
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }



        /**
         * 创建自定义风格的Dialog
         *
         * @return 返回自定义dialog
         */
        public ZkProgressBarDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);// 填充器
            // The layout is inflated without a parent because the dialog window becomes its parent
            // through setContentView.
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.dialog_progress_bar, null);
            TextView tipTextView = view.findViewById(R.id.tipTextView);// 提示文字
            // 创建自定义样式dialog
            ZkProgressBarDialog dialog = new ZkProgressBarDialog(context, R.style.dia_loading);// 创建自定义样式dialog
            dialog.setContentView(view);// 设置布局

            // TextUtils.isEmpty treats both null and "" as empty, so if setMessage was never
            // called the tip text view is removed from the layout rather than left as an empty
            // gap.
            if (TextUtils.isEmpty(message)) {
                tipTextView.setVisibility(View.GONE);
            } else {
                tipTextView.setText(message);
                tipTextView.setVisibility(View.VISIBLE);
            }

            dialog.setCancelable(isCancelable);// 设置是否可以按返回键取消
            dialog.setCanceledOnTouchOutside(isCancelOutside);// 设置点击Dialog外部是否可取消

            // Every call returns a fresh dialog built from the builder's current values; the
            // caller still has to call show().
            return dialog;
        }
    }
}
