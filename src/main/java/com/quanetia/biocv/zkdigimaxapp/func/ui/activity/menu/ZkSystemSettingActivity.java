/*
 * Shows the system settings menu as a list whose options come from ZkSystemController, and routes
 * each tapped option by its name string resource to an action: opening another screen, toggling a
 * stored or device flag, or opening a dialog. Choosing a player or sync mode writes the choice
 * through ZkSPUtils. Only when that choice differs from the value read as the picker opened does
 * it show a RestartAppDialog and start a countdown. The countdown is shared through
 * timeOutHandler, timeOutRunnable and timeout, restarts on each new change, and is cancelled in
 * onDestroy; when it runs out the app restarts.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanetia.biocv.lib_common.menu.options.ZkMenuOptionsAdapter;
import com.quanetia.biocv.lib_common.view.ZkTitleBar;
import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.func.base.ZkBaseActivity;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAiServiceController;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkSystemController;
import com.quanetia.biocv.zkdigimaxapp.func.dev.DevCmdWrapper;
import com.quanetia.biocv.zkdigimaxapp.func.ui.activity.api.ZkApiHealthCheckActivity;
import com.quanetia.biocv.zkdigimaxapp.utils.ApkUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.accessibility.AccessibilityUtil;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.PlayerViewDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.PowerOnOffDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.RestartAppDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.SyncViewDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ZkCommonDialog;

/**
 * @describe 系统设置
 */
public class ZkSystemSettingActivity extends ZkBaseActivity implements View.OnClickListener {
    private RecyclerView mRvSystemSetting;
    private ZkMenuOptionsAdapter mAdapter;
    private RestartAppDialog mRestartAppDialog;
    /**
     * Created while the activity is constructed on the main thread, so every countdown step it
     * posts runs on the main looper.
     */
    private Handler timeOutHandler = new Handler();
    /**
     * The countdown step now scheduled, kept so a new countdown or onDestroy can remove it before
     * it fires.
     */
    private Runnable timeOutRunnable;
    /**
     * Seconds left before restart; it is reset whenever a new countdown starts.
     */
    private long timeout = 4;
    private ZkSystemController mZkSystemController;
    /**
     * Kept so that opening the player picker again first dismisses the previous one.
     */
    private PlayerViewDialog mPlayerViewDialog;
    /**
     * Kept so that opening the sync picker again first dismisses the previous one.
     */
    private SyncViewDialog mSyncViewDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ZkSystemSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initView() {
        ZkTitleBar titleBar = findViewById(R.id.zk_title_bar);
        titleBar.setTitleText(getString(R.string.app_name));
        titleBar.setLeftIconClickListener(v -> finish());
        // The title bar's bottom divider is drawn only in portrait orientation.
        titleBar.showBottomDivider(ScreenUtils.isPortrait());
        mRvSystemSetting = findViewById(R.id.rv_setting);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_divider_horizontal_gray));
        mRvSystemSetting.addItemDecoration(divider);
    }

    @Override
    protected void initData() {
        mZkSystemController = new ZkSystemController();
        mAdapter = new ZkMenuOptionsAdapter();
        mRvSystemSetting.setAdapter(mAdapter);
        if (mZkSystemController != null) {
            // The rows come entirely from the controller's option list, and each row's name
            // resource id is the value initListener switches on.
            mAdapter.setData(mZkSystemController.getSystemMenuOptions());
        }
    }

    @Override
    protected boolean isJudgeToMainPage() {
        return true;
    }

    @Override
    protected void initListener() {
        // Each click passes the row's name resource id, a TextView that the pickers rewrite, and a
        // checkable view; ids not listed below do nothing.
        mAdapter.setItemClick((nameId, view, tv) -> {
            switch (nameId) {
                case R.string.zk_common_check_api:
                    ZkApiHealthCheckActivity.start(this);
                    break;
                case R.string.zk_common_debug_mode:
                    // The check is flipped first and the new state is then stored, so
                    // IS_DEBUG_MODE matches what the row shows.
                    tv.setChecked(!tv.isChecked());
                    SPUtils.getInstance().put("IS_DEBUG_MODE", tv.isChecked());
                    break;
                case R.string.zk_ai_debug:
                    ZkAiServiceController.getInstance(this).debug(true);
                    break;
                case R.string.zk_common_auto_install:
                    //跳转系统设置界面,开启应用辅助权限
                    tv.setChecked(!tv.isChecked());
                    // Only the row's check is flipped here and nothing is stored; the permission
                    // itself is granted in the system screen this opens.
                    AccessibilityUtil.jumpToSetting(ZkCloudMediaApp.getContext());
                    break;
                case R.string.zk_adb_switch:
                    // The new state is the opposite of what the row shows; it is applied to the
                    // device before publishDeviceInfoServer is called.
                    boolean isOpen = !tv.isChecked();
                    tv.setChecked(isOpen);
                    DevCmdWrapper.getInstance().getDevCmd().setAdbSwitch(isOpen);
                    ZkDeviceUtil.publishDeviceInfoServer();
                    break;
                case R.string.zk_common_exit_app:
                    //退出应用
                    showExitAppDialog();
                    break;
                case R.string.zk_common_power_on_off:
                    showPowerOnOffDialog();
                    break;
                case R.string.zk_common_player_select:
                    //播放器选择弹框
                    showPopPlayerMenu(view);
                    break;
                case R.string.zk_common_sync_select:
                    //播放器同步选择弹框
                    showPopSyncMenu(view);
                    break;
            }

        });
    }

    @Override
    public void onClick(View v) {

    }

    private void showPowerOnOffDialog() {
        // A dialog needs a live window, so nothing is shown once the activity is finishing or
        // destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new PowerOnOffDialog(this).show();
    }

    private void showPopPlayerMenu(TextView tv) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Close a picker that is still open so at most one is on screen.
        if (mPlayerViewDialog != null && mPlayerViewDialog.isShowing()) {
            mPlayerViewDialog.dismiss();
            mPlayerViewDialog = null;
        }
        mPlayerViewDialog = new PlayerViewDialog(this);
        mPlayerViewDialog.show();
        mPlayerViewDialog.setDialogTitle(getString(R.string.zk_common_player_select));
        // The index the dialog reports picks the stored name: 0 stores VideoView, 1 stores
        // ExoPlayer.
        final String[] TABLES_TITLE = new String[]{"VideoView", "ExoPlayer"};
        //记录当前正在使用的播放器
        String prePlayerType = (String) ZkSPUtils.getParam("PLAYER_TYPE", "VideoView");
        mPlayerViewDialog.setOnClickCallback(new PlayerViewDialog.OnClickCallback() {
            @Override
            public void clickIndex(int index) {
                // Any other index is ignored and leaves the dialog open.
                if (index == 0 || index == 1) {
                    if (mPlayerViewDialog != null && mPlayerViewDialog.isShowing()) {
                        mPlayerViewDialog.dismiss();
                        mPlayerViewDialog = null;
                    }
                    // The choice is saved and shown even when unchanged; only a different one
                    // leads to the restart dialog, e.g. VideoView stored before and index 1
                    // (ExoPlayer) tapped now.
                    ZkSPUtils.setParam("PLAYER_TYPE", TABLES_TITLE[index]);
                    tv.setText(TABLES_TITLE[index]);
                    if (!prePlayerType.equals(TABLES_TITLE[index])) {
                        showChangePlayerDialog();
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation: cancel only closes the dialog, confirm hands off to the controller's
     * exitApp, and the custom button does nothing.
     */
    public void showExitAppDialog() {
        ZkCommonDialog zkCommonDialog = new ZkCommonDialog(this);
        zkCommonDialog.show();
        zkCommonDialog.setMessage(getString(R.string.zk_common_do_you_want_to_exit_the_application));
        zkCommonDialog.setDialogEtLineNum(0);
        zkCommonDialog.setDialogBtnType(2);
        zkCommonDialog.setResultListener(new ZkBaseEditDialog.ResultListener() {
            @Override
            public void cancel() {
                zkCommonDialog.dismiss();
            }

            @Override
            public void success() {
                mZkSystemController.exitApp();
            }

            @Override
            public void custom() {
            }
        });
    }

    private void showPopSyncMenu(TextView iv) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mSyncViewDialog != null && mSyncViewDialog.isShowing()) {
            mSyncViewDialog.dismiss();
            mSyncViewDialog = null;
        }
        mSyncViewDialog = new SyncViewDialog(this);
        mSyncViewDialog.setCancelable(true);
        mSyncViewDialog.show();
        mSyncViewDialog.setDialogTitle(getString(R.string.zk_common_sync_select));
        // The labels come from string resources, but the stored value is the index itself, not the
        // label.
        final String[] TABLES_TITLE = new String[]{
                getString(R.string.sync_one),
                getString(R.string.sync_two)
        };
        //记录当前正在使用的同步方式
        int preState = (int) ZkSPUtils.getParam("SYNC_STATUS", 0);

        mSyncViewDialog.setOnClickCallback(new SyncViewDialog.OnClickCallback() {
            @Override
            public void clickIndex(int index) {
                if (index == 0 || index == 1) {
                    if (mSyncViewDialog != null && mSyncViewDialog.isShowing()) {
                        mSyncViewDialog.dismiss();
                        mSyncViewDialog = null;
                    }
                    iv.setText(TABLES_TITLE[index]);
                    ZkSPUtils.setParam("SYNC_STATUS", index);
                    // E.g. with 0 stored and index 1 tapped, the label changes, SYNC_STATUS
                    // becomes 1 and the restart dialog opens.
                    if (index != preState) {
                        showChangeSyncDialog();
                    }
                }
            }
        });
    }

    /**
     * Replaces any open restart dialog with a new one titled for a sync change, then starts the
     * countdown; the player version below differs only in its title.
     */
    private void showChangeSyncDialog() {
        if (mRestartAppDialog != null && mRestartAppDialog.isShowing()) {
            mRestartAppDialog.dismiss();
            mRestartAppDialog = null;
        }
        mRestartAppDialog = new RestartAppDialog(this);
        mRestartAppDialog.show();
        mRestartAppDialog.setTitle(R.string.zk_change_sync_dialog);
        dismissDialog();
    }

    private void showChangePlayerDialog() {
        if (mRestartAppDialog != null && mRestartAppDialog.isShowing()) {
            mRestartAppDialog.dismiss();
            mRestartAppDialog = null;
        }
        mRestartAppDialog = new RestartAppDialog(this);
        mRestartAppDialog.show();
        mRestartAppDialog.setTitle(R.string.zk_change_player_dialog);
        dismissDialog();
    }

    // 每秒倒数一次，倒数结束后重启应用
    private void dismissDialog() {
        // Removing the pending step first means a second change restarts the countdown instead of
        // running two at once.
        timeOutHandler.removeCallbacks(timeOutRunnable);
        // Starting from 4, the step fires at 1, 2, 3 and 4 seconds and takes timeout to 3, 2, 1
        // and 0, so the fourth run restarts the app about four seconds after the dialog opens.
        timeout = 4;
        timeOutRunnable = new Runnable() {
            @Override
            public void run() {
                timeout -= 1;
                if (timeout > 0) {
                    timeOutHandler.postDelayed(timeOutRunnable, 1000);
                } else {
                    // The same tag is passed whether a player change or a sync change started the
                    // countdown.
                    ApkUtils.restartApp("changePlayerView", ZkSystemSettingActivity.this);
                }
            }
        };
        timeOutHandler.postDelayed(timeOutRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drop any pending step so the restart cannot fire after the activity is destroyed.
        if (timeOutHandler != null) {
            timeOutHandler.removeCallbacks(timeOutRunnable);
        }
        super.onDestroy();
    }
}
