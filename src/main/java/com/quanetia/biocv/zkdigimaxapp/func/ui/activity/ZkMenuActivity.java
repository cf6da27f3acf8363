/*
 * Shows the settings menu and reacts to ad-clearing progress. initView binds the adapter to
 * mMenuBeanList. initData fills that list from ZkMenuFuncController, so it relies on initView
 * having created the adapter first. Item clicks dispatch by menu type to setting screens or
 * dialogs. As the controller's ClearAdCallBack, the activity moves results onto the UI thread.
 * Progress opens or updates a progress dialog, and success or failure closes it and shows a result
 * dialog. Each progress, success or failure callback calls cancelTimeTask; success and failure
 * then recreate it through closeClearAdProgressDialog.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanetia.biocv.lib_common.view.ZkTitleBar;
import com.quanetia.biocv.lib_common.view.toast.BioCVToast;
import com.quanetia.biocv.lib_common.view.toast.base.ToastType;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.func.base.ZkBaseActivity;
import com.quanetia.biocv.zkdigimaxapp.func.bean.MenuBean;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkMenuFuncController;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkDeviceInfoActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkNetworkSettingActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkServerSettingActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu.ZkSystemSettingActivity;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.adapter.SettingMenuAdapter;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ClearADResultDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ClearADTipDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.MediaVolumeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZkMenuActivity extends ZkBaseActivity implements ZkMenuFuncController.ClearAdCallBack {
    /**
     * The adapter is given this same list, so the click handler can index it by adapter position.
     */
    private final List<MenuBean> mMenuBeanList = new ArrayList<>();
    private SettingMenuAdapter mMenuAdapter;
    private ClearADTipDialog mClearAdDialog;
    private ClearADResultDialog mClearAdProgressDialog;
    private ZkMenuFuncController mZkMenuController;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZkMenuActivity.class));
    }

    @Override
    protected void initView() {
        ZkTitleBar zkTitleBar = findViewById(R.id.zk_title_bar);
        zkTitleBar.setTitleText(getString(R.string.app_name));
        zkTitleBar.setLeftIconClickListener(v -> finish());
        // The divider under the title bar is shown only in portrait orientation.
        zkTitleBar.showBottomDivider(ScreenUtils.isPortrait());

        RecyclerView menuRecyclerView = findViewById(R.id.menu_recycler_view);
        mMenuAdapter = new SettingMenuAdapter(mMenuBeanList);
        menuRecyclerView.setAdapter(mMenuAdapter);
    }

    @Override
    protected void initData() {
        mZkMenuController = new ZkMenuFuncController(this, this);
        List<MenuBean> menuBeans = mZkMenuController.buildMenu();
        mMenuBeanList.addAll(menuBeans);
        mMenuAdapter.setDiffNewData(mMenuBeanList);
    }

    @Override
    protected void initListener() {
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards get(position) against a click arriving before the menu list is filled.
            if (mMenuBeanList.isEmpty()) {
                return;
            }
            MenuBean menuBean = mMenuBeanList.get(position);
            // Types 1 to 6 map to server, system, network, volume, ad clearing and device info;
            // any other type does nothing.
            switch (menuBean.getMenuType()) {
                case 1:
                    ZkServerSettingActivity.start(this);
                    break;
                case 2:
                    ZkSystemSettingActivity.start(this);
                    break;
                case 3:
                    ZkNetworkSettingActivity.start(this);
                    break;
                case 4:
                    new MediaVolumeDialog(this).show();
                    break;
                case 5:
                    // A tip dialog still showing is dismissed before a new one opens, so only one
                    // is ever visible.
                    if (mClearAdDialog != null && mClearAdDialog.isShowing()) {
                        mClearAdDialog.dismiss();
                        mClearAdDialog = null;
                    }
                    mClearAdDialog = new ClearADTipDialog(this);
                    // The dialog receives the controller so it can reach the ad-clearing logic.
                    mClearAdDialog.setMenuFuncController(mZkMenuController);
                    mClearAdDialog.show();
                    break;
                case 6:
                    ZkDeviceInfoActivity.start(this);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void success() {
        runOnSafeUiThread(() -> {
            // The "clearAd" event lets other subscribers react to the finished clearing.
            BusUtils.post("clearAd");
            cancelTimeTask();
            closeClearAdProgressDialog();
            ClearADResultDialog resultDialog = new ClearADResultDialog(this);
            resultDialog.setStatus(1);
            resultDialog.show();
            // The success dialog is dismissed after 2 seconds from the pool thread, while the
            // failure dialog below has no such timer.
            ZkThreadPoolManager.getInstance().schedule(resultDialog::dismiss, 2, TimeUnit.SECONDS);
        });
    }

    @Override
    public void failure() {
        runOnSafeUiThread(() -> {
            cancelTimeTask();
            closeClearAdProgressDialog();
            ClearADResultDialog resultDialog = new ClearADResultDialog(this);
            resultDialog.setStatus(0);
            resultDialog.show();
        });
    }

    @Override
    public void clearing(final int progress) {
        runOnSafeUiThread(() -> {
            // The first progress call only creates the dialog in status 2; later calls update its
            // progress.
            cancelTimeTask();
            if (mClearAdProgressDialog == null) {
                mClearAdProgressDialog = new ClearADResultDialog(ZkMenuActivity.this);
                mClearAdProgressDialog.setStatus(2);
                mClearAdProgressDialog.show();
            } else {
                mClearAdProgressDialog.setProgress(progress);
            }
            Log.e("DigiMax", "clearing progress :" + progress);
        });

    }

    @Override
    public void noData() {
        // The toast text comes from the application context, not from this activity.
        runOnSafeUiThread(() -> BioCVToast.getInstance().makeText(ZkCloudMediaApp.getContext().getString(R.string.zk_dialog_clear_no_ad), ToastType.PROMPT));
    }

    /**
     * Both success and failure pass through here, so the time task cancelled during clearing is
     * always recreated afterwards.
     */
    private void closeClearAdProgressDialog() {
        if (mClearAdProgressDialog != null) {
            mClearAdProgressDialog.dismiss();
        }
        mClearAdProgressDialog = null;
        createTimeTask();
    }

    @Override
    protected boolean isJudgeToMainPage() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending toast so it does not stay on screen after the menu closes.
        BioCVToast.getInstance().cancelShow();
    }

}
