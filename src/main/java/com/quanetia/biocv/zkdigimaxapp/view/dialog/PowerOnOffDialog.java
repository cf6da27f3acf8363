/*
 * Edits a scheduled power-off and power-on time pair kept in preferences under POWER_ONOFF_TIME.
 * The pair is stored as one string: the off time, a dash, then the on time. initData splits the
 * saved value into the two fields and OK joins them back, with no check of the time format.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;

/**
 * 定时开关机时间设置
 */
public class PowerOnOffDialog extends ZkBaseEditDialog {

    private EditText et_time_off;
    private EditText et_time_on;
    private TextView tv_ok;
    private TextView tv_cancel;

    public PowerOnOffDialog(Context context) {
        super(context);
    }


    @Override
    public void initView() {
        et_time_off = findViewById(R.id.et_time_off);
        et_time_on = findViewById(R.id.et_time_on);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    @Override
    public void initData() {

        // 保存格式为 "关机时间-开机时间"
        String powerTime = (String) ZkSPUtils.getParam("POWER_ONOFF_TIME", "");
        if (!TextUtils.isEmpty(powerTime)) {
            // A saved value with no dash leaves both fields as the layout defines them.
            if (!powerTime.contains("-")) {
                return;
            }
            // Splits at the first dash, so a saved 22:00-07:00 gives off 22:00 and on 07:00.
            String off = powerTime.substring(0, powerTime.indexOf("-"));
            String on = powerTime.substring(powerTime.indexOf("-") + 1);
            et_time_off.setText(off);
            et_time_on.setText(on);
        }
    }


    @Override
    public void initListener() {
        tv_ok.setOnClickListener(view -> {
            // Both fields must be non-empty to save. Otherwise a toast asks for input and the
            // dialog stays open.
            if (!TextUtils.isEmpty(et_time_on.getText().toString()) && !TextUtils.isEmpty(et_time_off.getText().toString())) {
                ZkSPUtils.setParam("POWER_ONOFF_TIME", et_time_off.getText().toString() + "-" + et_time_on.getText().toString());
                dismiss();
            } else {
                ToastUtils.showLong("please input time");
            }
        });

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

    }


    @Override
    public int initLayout() {
        return R.layout.layout_power_on_off_dialog;
    }

}
