/*
 * Runs the API health checks and shows each outcome in a row: getMenuOptions builds the rows, all
 * first showing the checking text, and initData starts every check of ApiHealthChecker with a
 * callback bound to one row's title resource. Success and failure alike replace that row's value
 * with the callback's message through updateRowValue, which finds the row by its title, so each
 * check must be started with the same title its row was built with.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.api;

import android.content.Context;
import android.content.Intent;

import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkBaseMenuOptionsActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ApiHealthChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * API health check: runs each check of ApiHealthChecker against the device's back-end services
 * when the screen opens, and shows each one's result in its row.
 */
public class ZkApiHealthCheckActivity extends ZkBaseMenuOptionsActivity {
    /**
     * Rows of the endpoints that checkTcpOrUdpFirst connects to, by its index 3 to 7.
     */
    private static final int[] ENDPOINT_ROWS = {R.string.zk_api_check_iot, R.string.zk_api_check_iot_ats,
            R.string.zk_api_check_credentials, R.string.zk_api_check_jobs, R.string.zk_api_check_storage};
    /**
     * Added to a row's place in ENDPOINT_ROWS to give its checkTcpOrUdpFirst index: the
     * credentials row, at place 2, is checked as index 5.
     */
    private static final int FIRST_ENDPOINT_INDEX = 3;
    private final ApiHealthChecker mApiHealthChecker = new ApiHealthChecker();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZkApiHealthCheckActivity.class));
    }

    @Override
    protected int getTitleId() {
        return R.string.zk_common_check_api;
    }

    @Override
    protected List<ZkMenuOptionsBean> getMenuOptions() {
        String checking = getString(R.string.zk_api_check_checking);
        List<ZkMenuOptionsBean> options = new ArrayList<>();
        options.add(new ZkMenuOptionsBean(R.string.zk_api_check_pre_register, 0).setValue(checking));
        options.add(new ZkMenuOptionsBean(R.string.zk_api_check_device_state, 0).setValue(checking));
        options.add(new ZkMenuOptionsBean(R.string.zk_api_check_certificate, 0).setValue(checking));
        options.add(new ZkMenuOptionsBean(R.string.zk_api_check_public_ip, 0).setValue(checking));
        for (int row : ENDPOINT_ROWS) {
            options.add(new ZkMenuOptionsBean(row, 0).setValue(checking));
        }
        return options;
    }

    @Override
    protected void initData() {
        // Fills the rows first, so each row is in the adapter before any check can report into it.
        super.initData();
        mApiHealthChecker.postPreRegisterDevice(resultOf(R.string.zk_api_check_pre_register));
        mApiHealthChecker.getDeviceState(resultOf(R.string.zk_api_check_device_state));
        mApiHealthChecker.getCertificate(resultOf(R.string.zk_api_check_certificate));
        mApiHealthChecker.checkIpAws(resultOf(R.string.zk_api_check_public_ip));
        for (int i = 0; i < ENDPOINT_ROWS.length; i++) {
            mApiHealthChecker.checkTcpOrUdpFirst(FIRST_ENDPOINT_INDEX + i, resultOf(ENDPOINT_ROWS[i]));
        }
    }

    /**
     * Both outcomes are shown the same way, as the row's value, so only the message text tells
     * success from failure.
     */
    private ApiHealthChecker.ApiCheckCallback resultOf(int row) {
        return new ApiHealthChecker.ApiCheckCallback() {
            @Override
            public void onSuccess(String message) {
                updateRowValue(row, message);
            }

            @Override
            public void onFailure(String errorMessage) {
                updateRowValue(row, errorMessage);
            }
        };
    }
}
