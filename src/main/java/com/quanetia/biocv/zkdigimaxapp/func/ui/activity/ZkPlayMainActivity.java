/*
 * Runs the main playback screen of a media device. It connects to the IoT service, turns remote
 * commands into play-list, schedule, multiscreen, OTA and device-control actions, and shows the
 * resulting program in a ZkMediaLayout or shows default media. Commands enter through onExecute
 * and go to ZkAdPlayController, whose results come back through operateResult; that method builds
 * program data off the main thread and hands it to ZkProgramManager, whose noProgram and
 * hasProgram callbacks switch the views. Connection codes from onRequestResult drive the status
 * panel, reconnect timers and data clean-up, while a background thread reports unsent schedule
 * states whenever no update is running. Age and gender tags from the AI service pick a tagged
 * resource of the current play list and show it over the program for a while, with flags such as
 * mIotStatus, isUpdateAD and isAdPlay shared across pool threads and the UI thread.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.squareup.picasso.Picasso;
import com.quanetia.biocv.lib_common.utils.ActivityManagerUtils;
import com.quanetia.biocv.lib_common.utils.ZkStringUtil;
import com.quanetia.biocv.lib_common.view.ZkTitleBar;
import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.aop.EventTrackingAspect;
import com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;
import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAJobBean;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAJobUpdateBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ZkPayloadScheduleStatusBean;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayLayoutTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListErrorTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayScheduleTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;
import com.quanetia.biocv.zkdigimaxapp.func.base.ZkBaseActivity;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAdPlayController;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAiServiceController;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkCommonEventController;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkFileManager;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkIotJsonHelper;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkNettyController;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkOTAHelper;
import com.quanetia.biocv.zkdigimaxapp.func.controller.ZkProgramManager;
import com.quanetia.biocv.zkdigimaxapp.func.dev.DevCmdWrapper;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.DownloadResultOnUIListener;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkResourceDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.KillSelfService;
import com.quanetia.biocv.zkdigimaxapp.func.ui.view.ZkMediaLayout;
import com.quanetia.biocv.zkdigimaxapp.func.viewmodel.DeviceViewModel;
import com.quanetia.biocv.zkdigimaxapp.utils.ApkUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.NtpTimeSyncManager;
import com.quanetia.biocv.zkdigimaxapp.utils.TraceLocalBinder;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkNetworkUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkPlayDefaultMediaUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSysTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerMessageInterface;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.receiver.ApkInstallStateReceiver;
import com.quanetia.biocv.zkdigimaxapp.utils.receiver.NetworkChangeReceiver;
import com.quanetia.biocv.zkdigimaxapp.utils.receiver.TimeChangeReceiver;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.biocv.zkdigimaxapp.view.UploadFileApi;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.UpgradeDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ZKExitAppDialog;
import com.quanetia.biocv.zkdigimaxapp.view.dialog.ZkTipDialog;
import com.quanetia.edk.dms.file.ZKThreadPoolManager;
import com.quanetia.edk.dms.file.ZkIotFileManager;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.base.ZkIotCallback;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A single activity serves every listener interface here, so callbacks from the IoT service, both
 * controllers, the receivers, the tip dialog and the AI service all read and write the same
 * fields. Callback code that touches views posts the work through runOnSafeUiThread, so it runs on
 * the UI thread whatever thread calls in, while database and network work is pushed to pool
 * threads.
 */
public class ZkPlayMainActivity extends ZkBaseActivity
        implements ZkIotCallback,
        ZkAdPlayController.DataOperationCallback,
        ZkProgramManager.InitProgramCallback,
        ZkHandlerMessageInterface,
        ZkResourceDisplayCallback,
        DownloadResultOnUIListener, NetworkChangeReceiver.NetStateChangeObserver, ZkNettyController.NettyControlCallback, ZkTipDialog.OnClickCallback, ZkFileManager.DownloadCallback, TimeChangeReceiver.TimeChangeObserver, ZkAiServiceController.ZkAiServiceCallBack {
    /**
     * Last connection code reported by the IoT service. It is static, so code that has no instance
     * (the screenshot task reads ZkPlayMainActivity.mIotStatus) can test it. Every check in this
     * class treats 1000 as connected, and onNetWorkDisconnect drops the value to 0 at once.
     */
    public static AtomicInteger mIotStatus = new AtomicInteger(0);
    /**
     * Number of mismatch reports onTimeZoneIsSame collects before it acts. The count resets when
     * it reaches this value, in onPause and on clickSure type 2, but not on a matching report.
     */
    private static final int ALL_TIMEZONE_DIFF_COUNT = 10;
    /**
     * Message code the connect-fail ticker sends to mZkBaseHandler; handleMessage reacts to it by
     * showing the full failure panel.
     */
    private static final int HANDLE_CONNECT_FAIL_CODE = 2002;
    /**
     * Ticks of the one-second -1101 ticker allowed before failure is shown. The 11th tick is the
     * first one above the limit, so the panel appears about 10 seconds after the ticker starts.
     */
    private static final int MAX_CONNECT_FAIL_COUNT = 10;
    private final ZkHandlerUtils.ZkBaseHandler mZkBaseHandler = new ZkHandlerUtils.ZkBaseHandler(this);
    /**
     * Each Handler here is bound to the main looper, so the runnables it runs may touch views
     * directly. Each has its own queue, so removeCallbacksAndMessages(null) on one clears only its
     * own kind of delayed work and leaves the others alone.
     */
    private final Handler mTaskHandler = new Handler(Looper.getMainLooper());
    private final Handler mClearDebugInfoHandler = new Handler(Looper.getMainLooper());
    private final Handler mReconnectHandler = new Handler(Looper.getMainLooper());
    private final Handler mHideDownloadHandler = new Handler(Looper.getMainLooper());
    private UpgradeDialog mUpgradeDialog;
    private ZKExitAppDialog zkExitAppDialog;
    private TextView mTvDeviceName;
    private ImageView mDeviceQrCode;
    private TextView mTvSN;
    private TextView mTvIPAddress;
    private TextView mTvMacAddress;
    private TextView mTvResolution;
    private TextView mTvStorage;
    private TextView mTvSystemVersion;
    private TextView mTvAppVersion;
    private Button mBtnTransMenu;
    private ImageView mIvStateLogo;
    private ZkTitleBar mTitleBar;
    private TextView mTvFaceAuth;
    private TextView mTvServer;
    private TextView mTvState;
    private TextView mTvCertificate;
    private TextView mDebugInfoTv;
    private ImageView mIvDownloadTag;
    private ZkMediaLayout mMediaLayout;
    /**
     * Ticks counted by the -1101 ticker; cancelConnectFailTask sets it back to 0 when it stops a
     * running ticker.
     */
    private int mConnectFailTimes = 0;
    private String mSceneChangeTime = "0";
    /**
     * Time given by onLoadProgram; getDebugInfo subtracts it from videoPlayTime to show how long a
     * program took from load to play.
     */
    private long mProgramLoadTime = 0;
    /**
     * True between hasProgram and noProgram. While it is true the title-bar long press does not
     * open the menu and updateDefaultImage leaves default media hidden; it is also passed to
     * controlCommand.
     */
    private boolean isProgram = false;
    private boolean isAdPlaying;
    /**
     * mBuildProgramLock lets only one program build run at a time on the pool; mUpgradeLock keeps
     * two install attempts in showShellInApk from overlapping.
     */
    private final Object mBuildProgramLock = new Object();
    private final Object mUpgradeLock = new Object();
    /**
     * Text encoded into the device QR code; loadDeviceInfo rebuilds it from SN and resolution on
     * each call.
     */
    private String mCodeInfo = "";
    /**
     * DevScheduleData列表
     */
    List<ZkPayloadScheduleStatusBean.DataDTO.PlaySchedulesDTO> dataSchedulesDTOList = new ArrayList<>();
    /**
     * Created once in initData. onExecute, operateResult, the build task and the clean-up task all
     * go through it, and onExecute marks every command failed while it is still null.
     */
    private ZkAdPlayController mAdPlayController;
    private DeviceViewModel deviceViewModel;
    private Future<?> mPullInitConfigTask;
    /**
     * Play-day string from ZkTimeUtils.getCurDate, set in initData, initProgram and the 10001
     * check, and passed with every play-list and schedule command.
     */
    private String mPlayData;
    /**
     * Build task started by buildProgramDataAndPlay; each new build cancels the one kept here
     * before replacing it.
     */
    private Future<?> mBuildProgramFuture;
    /**
     * Pending initProgram run queued by rebuildProgram; replaced on each rebuild so only the
     * latest one stays queued.
     */
    private Future<?> mInitProgramFuture;
    private LinearLayout mDebugInfoLl;
    private ScrollView mDebugScrollview;
    private TextClock mDebugTextClock;
    private TextView mDmsDebugInfoTv;
    /**
     * Non-null while the -1101 ticker runs; updateState tests it so a second ticker is not
     * started.
     */
    private ScheduledFuture<?> mConnectFailScheduledFuture;
    /**
     * Set once a mismatch has been acted on, so later mismatch rounds only mark a rebuild. Cleared
     * on a matching report, in onPause, on multiscreen unbind and on clickSure type 2.
     */
    private boolean mIsShowZoneDiff;
    private LinearLayout layoutStatus;
    private ImageView imgNetStatus;
    private ImageView imgIotStatus;
    private ImageView imgDeviceStatus;
    private ImageView imgDeviceCertificate;
    /**
     * Set by onNetWorkDisconnect, cleared by onNetWorkConnect and by a 1000 state. The 2 a.m.
     * check does not restart the app while it is set, and onNetWorkConnect runs its recovery work
     * only when it was set.
     */
    private boolean isNetWorkChangeUnavailable;
    private TextView mTvNetWork;
    private ScheduledFuture<?> checkNetWorkScheduledFuture;
    /**
     * Whether the last state drawn was connected; onNetWorkConnect hides the status panel only
     * when this is true.
     */
    private boolean isIotStatus;
    private Handler mUploadScheduleHandler = new Handler(Looper.getMainLooper());
    private boolean mUpdateScheduleFinish;
    private Thread mUploadScheduleThread;
    /**
     * Screen size read in each onResume; image ads are resized to it.
     */
    private int screenWidth;
    private int screenHeight;
    private String timeMills;
    private TimeChangeReceiver mTimeChangeReceiver;
    /**
     * Marks that a mismatch was seen, so the next matching report restarts the program through
     * startProgram.
     */
    private boolean isNeedRebuild;
    private int timezoneDiffCount;
    /**
     * Clean-up of outdated resources first runs CLEAR_OUT_DELAY_TIME seconds (3600) after it is
     * started, then every CLEAR_OUT_DATE_FREQUENCY seconds (86400). Both are counts of seconds
     * because startDelOutDateResThread passes TimeUnit.SECONDS.
     */
    private final int CLEAR_OUT_DATE_FREQUENCY = (int) TimeUnit.DAYS.toSeconds(1);
    private final long CLEAR_OUT_DELAY_TIME = TimeUnit.HOURS.toSeconds(1);
    private ScheduledFuture<?> mDelOutDateResFuture;
    private TextView txtDownload;
    private RelativeLayout mRlPlaySpecificAd;
    private ImageView mIvPlaySpecificAd;
    private PlayerView mPlayerSpecificAd;
    /**
     * Player for tag-matched video ads, built in createAdPlayer and released in onDestroy.
     */
    private SimpleExoPlayer mSimpleExoPlayer;
    /**
     * Listener now attached to mSimpleExoPlayer; showSpecificAdVideo removes it before adding a
     * new one, so each state change is handled once.
     */
    private Player.Listener mSpecificAdListener;
    private TextView mTimeZoneFormatTv;
    private ZkAiServiceController mZkAiServiceController;
    private int connectSuccessCount;
    private int connectFailCount;
    /**
     * Read from SWITCH_AI_PERSON with true as default; the AI service is bound only while it is
     * on.
     */
    private boolean mAiPersonSwitch;
    private boolean mPlayResourceDownloadFinish;
    /**
     * Future of the once-a-minute 2 a.m. restart check started in initData.
     */
    private ScheduledFuture<?> mCheckIotStatusFuture;
    private BarcodeEncoder mBarcodeEncoder;
    /**
     * True from a play-list or schedule update command until the schedule's files are complete or
     * a download ends with errors. While true, the upload thread holds back schedule reports and a
     * returning network does not rebuild the program.
     */
    private AtomicBoolean isUpdateAD = new AtomicBoolean(false);
    /**
     * Keeps the -1200 state from clearing data more than once; the next 1000 state sets it back to
     * false.
     */
    private AtomicBoolean isDeleteDevice = new AtomicBoolean(false);
    /**
     * 上传截图任务
     */
    private ScheduledFuture<?> mUploadScreenShotFuture;
    /**
     * Full-screen default media view, shown when no program is loaded and hidden by hasProgram.
     */
    private ImageView mIvDefaultPlay;
    /**
     * Runs the timer that hides an image ad; hideSpecificAdPlay clears it.
     */
    private final Handler mPlaySpecificHandler = new Handler(Looper.getMainLooper());
    private boolean mIsNeedUpdateProgram;
    /**
     * Current play list from hasProgram, null after noProgram. AI tag callbacks are ignored while
     * it is null, and otherwise match resources by its play number.
     */
    private ProgramBean.PlayListDTO adAlayListDTO;
    /**
     * Shared by the multiscreen update command and the restore in checkLinkData, so the two never
     * write the multiscreen table at the same time.
     */
    private final Object mLinkScreenLock = new Object();
    /**
     * Posts ZkProgramManager.initProgram back to the main thread; cleared and nulled in onDestroy.
     */
    private Handler mBuildProgramHandler = new Handler(Looper.getMainLooper());
    /**
     * False until the first matching timezone report, which then returns 0 once and sets it.
     */
    private boolean isUploadTimezone = false;
    private final Object mAdPlayLock = new Object();


    /**
     * Plain launch; startAndClear is the variant that also drops activities above an existing
     * instance.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ZkPlayMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动ZkPlayMainActivity，并清除其上层的Activity
     */
    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, ZkPlayMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_player;
    }

    @Override
    protected boolean isJudgeToMainPage() {
        //返回false则不进行主页判断
        return false;
    }

    @Override
    protected void initView() {
        // Only binds views here; device data is filled in later by loadDeviceInfo when init runs.
        mTitleBar = findViewById(R.id.zk_title_bar);
        // In portrait the title bar draws a bottom divider; in landscape it does not.
        boolean isScreenOrientationPortrait = ScreenUtils.isPortrait();
        mTitleBar.setTitleText(getString(R.string.app_name))
                .setRightIcon(R.drawable.ic_menu)
                .setBackIconVisibility(View.GONE)
                .showTextClock()
                .showBottomDivider(isScreenOrientationPortrait);

        mTvDeviceName = findViewById(R.id.tv_device_name);
        mDeviceQrCode = findViewById(R.id.image_device_code);
        mTvSN = findViewById(R.id.tv_sn);
        mTvIPAddress = findViewById(R.id.tv_ip_address);
        mTvMacAddress = findViewById(R.id.tv_mac_address);
        mTvResolution = findViewById(R.id.tv_resolution_ratio);
        mTvStorage = findViewById(R.id.tv_storage);
        mTvSystemVersion = findViewById(R.id.tv_system_version);
        mTvAppVersion = findViewById(R.id.tv_app_version);
        mBtnTransMenu = findViewById(R.id.btn_trans_menu);
        mIvStateLogo = findViewById(R.id.iv_state_logo);
        mTvFaceAuth = findViewById(R.id.tv_face_result);
        mTvServer = findViewById(R.id.tv_server_result);
        mTvState = findViewById(R.id.tv_state_result);
        mTvNetWork = findViewById(R.id.tv_net_result);
        mTvCertificate = findViewById(R.id.tv_certificate_result);
        mMediaLayout = findViewById(R.id.media_pager);
        mIvDownloadTag = findViewById(R.id.iv_download_tag);
        txtDownload = findViewById(R.id.txtDownload);
        layoutStatus = findViewById(R.id.layoutStatus);
        imgNetStatus = findViewById(R.id.img_net_status);
        imgIotStatus = findViewById(R.id.img_iot_status);
        imgDeviceStatus = findViewById(R.id.img_device_status);
        imgDeviceCertificate = findViewById(R.id.img_device_certificate);

        // Hides the layout's own clock; the title bar shows one through showTextClock.
        findViewById(R.id.tv_text_clock).setVisibility(View.GONE);

        mDebugInfoLl = findViewById(R.id.debug_info_ll);
        mDebugInfoTv = findViewById(R.id.device_info_yv);
        mTimeZoneFormatTv = findViewById(R.id.debug_time_zone_format_tv);

        mDebugScrollview = findViewById(R.id.scrollview_debug);
        mDmsDebugInfoTv = findViewById(R.id.dms_debug_info);
        // Lets the DMS text scroll and, once layout is done, moves the ScrollView to the end of
        // that text.
        mDmsDebugInfoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mDebugScrollview.post(() -> mDebugScrollview.smoothScrollTo(0, mDmsDebugInfoTv.getBottom()));

        mRlPlaySpecificAd = findViewById(R.id.rl_play_specific_ad);
        mIvPlaySpecificAd = findViewById(R.id.iv_play_specific_ad);
        mPlayerSpecificAd = findViewById(R.id.exo_play_specific_ad);
        mIvDefaultPlay = findViewById(R.id.iv_default_play);
        mDebugTextClock = findViewById(R.id.text_clock);
    }

    private void createAdPlayer() {
        // 1. Create a default TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
        // Limits the chosen video track to standard definition, so higher-resolution tracks are
        // not picked for the overlay ads.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());

        // 2. Create the player
        DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(mContext);
        // EXTENSION_RENDERER_MODE_ON lets extension decoders present in the app be used, placed
        // after the built-in ones.
        rendererFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        mSimpleExoPlayer = new SimpleExoPlayer.Builder(mContext, rendererFactory)
                .setTrackSelector(trackSelector)
                .build();
        mPlayerSpecificAd.setPlayer(mSimpleExoPlayer);
        // No on-screen controls, and a transparent shutter so nothing opaque covers the program
        // before the first video frame is drawn.
        mPlayerSpecificAd.setUseController(false);
        mPlayerSpecificAd.setShutterBackgroundColor(Color.TRANSPARENT);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Runs once per activity instance. Default media comes first, since isProgram is still
        // false, and the order below wires every callback before the first command or program can
        // arrive.
        updateDefaultImage();
        getDeviceNetIpThread();
        ZkLogUtils.d("DigiMax", "initData-------");
        // Registers this instance for the clearAd and ClearDownload tags set up in the static
        // block; onDestroy unregisters it.
        BusUtils.register(this);
        NetworkChangeReceiver.registerReceiver(this);
        NetworkChangeReceiver.registerObserver(this);
        TimeChangeReceiver.registerObserver(this);
        ApkInstallStateReceiver.registerReceiver(this);

        // The controller and ZkProgramManager both report back to this activity, so both are wired
        // before any command, result or program can reach it.
        mAdPlayController = new ZkAdPlayController(this, this);
        ZkProgramManager.getInstance().setProgramCallback(this);
        mPlayData = ZkTimeUtils.getCurDate();
        // Leads to loadDefault now or after the permission answer; a refusal ends in autoExit.
        checkPermission();
        ZkIotManager.getInstance().setIotCallback(this);
        // Device data answers postPreRegisterDevice from reconnectIotService. A null entity
        // schedules another attempt 60 seconds later; a filled one connects with its id and secret
        // key and shows its SN.
        deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        DeviceViewModel detailViewModel = deviceViewModel;
        detailViewModel.getDeviceData().observe(this, deviceEntity -> {
            if (deviceEntity == null) {
                ZkLogUtils.e("===register device fail===");
                startReconnectHandler();
            } else {
                ZkLogUtils.d("===register device success===");
                connectIotService(deviceEntity.id, deviceEntity.secretKey);
                mTvSN.setText(deviceEntity.sn);
            }
        });

        // The 2 a.m. restart check runs for the whole life of the activity.
        checkIotStatusTaskOnTime();

        startDelOutDateResThread();
        // A saved shutdown time is applied again at every start, so the timed shutdown still holds
        // after a restart.
        String shutdownSettingTime = (String) ZkSPUtils.getParam("SHUTDOWN_KEY", "");
        if (!TextUtils.isEmpty(shutdownSettingTime)) {
            DevCmdWrapper.getInstance().getDevCmd().TimingShutdown(getApplicationContext(), shutdownSettingTime);
        }

        mAdPlayController.powerOnOff();
        initAiService();

        // The ad player is created here; showSpecificAdVideo and hideSpecificAdPlay use it without
        // creating it themselves.
        createAdPlayer();
        // TIME_TICK reaches only receivers registered at run time, so it is registered here and
        // removed in onDestroy.
        registerTimeChangeReceiver();

        // Starts the schedule-report thread, which begins 5 seconds later.
        startCheckUploadScheduleStatus();
    }

    private void initAiService() {
        // Binds the remote AI service under the name ai-person only when the switch is on and it
        // is not yet connected; results come back through zkAiServiceCallback and
        // zkAiServiceTagCallBack.
        Log.i("Tag", "onServiceConnected: iReportAidlInterface -----" + Thread.currentThread().getId());
        mZkAiServiceController = ZkAiServiceController.getInstance(this);
        mZkAiServiceController.setZkAiServiceCallBack(this);
        mAiPersonSwitch = (Boolean) ZkSPUtils.getParam("SWITCH_AI_PERSON", true);
        if (!mZkAiServiceController.isConnected() && mAiPersonSwitch) {
            mZkAiServiceController.bindRemoteService("ai-person");
        }
    }

    /**
     * 联网重新初始化逻辑
     */
    private void checkNetWorkTask() {
        // Cancels any earlier poller first so only one runs. Every 30 seconds the poller reruns
        // init once the network is back and then stops itself; a connected state (1000) also stops
        // it, though the network check in that same tick still runs.
        cancelCheckNetWorkTask();
        checkNetWorkScheduledFuture = ZkThreadPoolManager.getInstance().scheduleAtFixedRate(() -> {
            if (mIotStatus.get() == 1000) {
                cancelCheckNetWorkTask();
            }
            ZkLogUtils.d("DigiMax", "NetworkUtils.isAvailable()：" + NetworkUtils.isAvailable());
            if (NetworkUtils.isAvailable()) {
                reTryInit();
                cancelCheckNetWorkTask();
            }
        }, 30000, 30000, TimeUnit.MILLISECONDS);
    }

    private void cancelCheckNetWorkTask() {
        if (checkNetWorkScheduledFuture != null) {
            ZkThreadPoolManager.getInstance().finishFuture(checkNetWorkScheduledFuture);
            checkNetWorkScheduledFuture = null;
        }

    }

    /**
     * IP and MAC are refreshed first because they were read while offline, then the full init runs
     * on the UI thread.
     */
    private void reTryInit() {
        runOnSafeUiThread(() -> {
            mTvIPAddress.setText(ZkNetworkUtil.getIpAddress(this));
            mTvMacAddress.setText(ZkNetworkUtil.getMacAddress(this));
            init();
        });
    }

    /**
     * 定时检查物联网连接状态，凌晨两点仍未连接则重启应用
     */
    private void checkIotStatusTaskOnTime() {
        cancelCheckIotStatusOnTimeTask();
        // Checks once a minute, so the 02:00 minute is normally hit by one tick. A connected state
        // or a recorded network outage skips the restart, so only a device with network but no IoT
        // link is restarted.
        mCheckIotStatusFuture = ZkThreadPoolManager.getInstance().scheduleAtFixedRate(() -> {
            Calendar cal = Calendar.getInstance();
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minutes = cal.get(Calendar.MINUTE);
            int seconds = cal.get(Calendar.SECOND);
            if (hours == 2 && minutes == 0) {
                if (mIotStatus.get() == 1000 || isNetWorkChangeUnavailable) {
                    return;
                }
                runOnSafeUiThread(() -> {
                    // 1，停止继续播放
                    stopProgram();
                    // 2，结束进程重启APP
                    restartApp("two o'clock, now iot is disconnect");
                });
            }
        }, 60000, 60000, TimeUnit.MILLISECONDS);

    }

    private void cancelCheckIotStatusOnTimeTask() {
        if (mCheckIotStatusFuture != null) {
            ZkThreadPoolManager.getInstance().finishFuture(mCheckIotStatusFuture);
            mCheckIotStatusFuture = null;
        }
    }

    /**
     * Entry used by every permission path once storage access is settled.
     */
    private void loadDefault() {
        loadDefaultProgram();
    }

    @Override
    protected void initListener() {
        mMediaLayout.setLoadingViewListener(this);

        //标题栏右侧菜单入口
        mTitleBar.setRightIconLongClickListener(v -> {
            // While a program plays, the title-bar icon does not open the menu; the transparent
            // button below still does.
            if (isProgram) {
                return true;
            }
            ZkLogUtils.writeLog("DeviceLog", "============通过菜单点击===========");
            ZkMenuActivity.start(ZkPlayMainActivity.this);
            return true;
        });
        //长按透明按钮进入菜单设置界面
        mBtnTransMenu.setOnLongClickListener(v -> {
            ZkLogUtils.writeLog("DeviceLog", "============通过右上角透明点击===========");
            ZkMenuActivity.start(ZkPlayMainActivity.this);
            return true;
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so init repeats each time; reconnectIotService
        // returns early when already connected, so a live link is not rebuilt.
        super.onResume();
        //更新时区设置
        onChangeTimeZone();
        ZkLogUtils.d("DigiMax", "onResume()");
        // Screen size is refreshed here for the image-ad resize.
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // Background order: init on the UI thread, the offline poller when there is no network,
        // device time set, then a 3-second wait before the controller updates the timezone.
        ZkThreadPoolManager.getInstance().submit(() -> {
            runOnSafeUiThread(this::init);
            if (!NetworkUtils.isAvailable()) {
                checkNetWorkTask();
            }
            NtpTimeSyncManager.getInstance().setDeviceTime();
            SystemClock.sleep(3000);
            mAdPlayController.updateTimezone(false);
        });
        // Debug panel visibility follows the IS_DEBUG_MODE preference, read fresh on each resume.
        if (SPUtils.getInstance().getBoolean("IS_DEBUG_MODE")) {
            mDebugInfoLl.setVisibility(View.VISIBLE);
            mTimeZoneFormatTv.setText(ZkDeviceUtil.getTimeZoneTime());
            showDebugInfo();
        } else {
            mDebugInfoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one command to the DMS log view and scrolls to its end. Each call removes the
     * pending clear and sets a new one, so the text is wiped only after 30 seconds with no new
     * command.
     */
    private void showDmsDebugInfo(String info) {
        runOnSafeUiThread(() -> {
            mClearDebugInfoHandler.removeCallbacksAndMessages(null);
            if (mDebugInfoTv != null) {
                mDmsDebugInfoTv.append(info);
                mDebugScrollview.post(() -> mDebugScrollview.smoothScrollTo(0, mDmsDebugInfoTv.getBottom()));
            }
            mClearDebugInfoHandler.postDelayed(() -> {
                if (mDebugInfoTv != null) {
                    mDmsDebugInfoTv.setText("");
                }
            }, 30000);
        });
    }

    /**
     * Rebuilt from getDebugInfo on each call, so the panel shows values as of that moment.
     */
    private void showDebugInfo() {
        runOnSafeUiThread(() -> {
            if (mDebugInfoTv != null) {
                mDebugInfoTv.setText(getDebugInfo());
            }
        });
    }

    /**
     * Age and gender of the tag-matched ad now shown, for the debug panel; hideSpecificAdPlay
     * empties them.
     */
    String debugGender = "";
    String debugAge = "";

    private String getDebugInfo() {
        String appVersionName = AppUtils.getAppVersionName();
        String diffTime = ZkConfigUtils.getDiffTime();
        long communicationTime = SPUtils.getInstance().getLong("COMMUNICATION_TIME", 0);

        String ip = ZkNetworkUtil.getIpAddress(this);
        // Load-to-play time is videoPlayTime minus mProgramLoadTime, both set by layout callbacks
        // and starting at 0; e.g. 5200 and 4000 show 1200.
        return "Different time with master: " + diffTime
                + "\n\nCommunication time between master and slave: " + communicationTime
                + "\n\nDevice id: " + ZkStringUtil.desValue(ZkDeviceUtil.getDeviceId(), 0, 6, "*")
                + "\n\nDevice sn: " + ZkDeviceUtil.getDeviceSn()
                + "\n\nApp version: " + appVersionName
                + "\n\nIp: " + ip
                + "\n\nCurrent scene start time: " + videoPlayTime
                + "\n\nProgram load time: " + mProgramLoadTime
                + "\n\nVideo load to play used time: " + (videoPlayTime - mProgramLoadTime)
                + "\n\nDevice status url: " + ZkConfigUtils.getDeviceStatusUrlPrefix()
                + "\n\nDevice cert url: " + ZkConfigUtils.getDeviceCertUrlPrefix()
                + "\n\nGender: " + debugGender + "  Age: " + debugAge;
    }

    /**
     * Called from onResume and reTryInit. Reconnects IoT when not connected, redraws device info,
     * then finds the device role, which ends either in multiscreen setup or in initProgram.
     */
    private void init() {
        ZkLogUtils.d("DigiMax", "init()");
        //启动物联网服务
        reconnectIotService();
        //加载设备信息
        loadDeviceInfo();
        //获取设备角色，联屏显示
        obtainDeviceRole();
    }

    /**
     * Credentials are tried in order: the config's device ID and secret, then the DEVICE_ID and
     * DEVICE_SECRET_KEY cache, and only when both are empty a pre-registration whose answer comes
     * back through the observer in initData.
     */
    private void reconnectIotService() {
        ZkLogUtils.d("DigiMax", "reconnectIotService iot status : " + mIotStatus.get());
        if (mIotStatus.get() == 1000) {
            return;
        }
        String deviceId = ZkConfigUtils.getDeviceID();
        String deviceSecretKey = ZkConfigUtils.getDeviceSecretKey();
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceSecretKey)) {
            connectIotService(deviceId, deviceSecretKey);
        } else {
            //加载本地缓存
            String id = (String) ZkSPUtils.getParam("DEVICE_ID", "");
            String secretKey = (String) ZkSPUtils.getParam("DEVICE_SECRET_KEY", "");
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(secretKey)) {
                connectIotService(id, secretKey);
            } else {
                deviceViewModel.postPreRegisterDevice();
            }
        }
    }

    /**
     * 初始化本地数据
     */
    private void loadDeviceInfo() {
        // Everything runs on the UI thread because it writes views; storage and resolution are
        // read fresh each time.
        runOnSafeUiThread(() -> {
            String sn = ZkDeviceUtil.getDeviceSameName();
            mTvDeviceName.setText(sn);
            mTvSN.setText(ZkDeviceUtil.getDeviceSn());
            mTvIPAddress.setText(ZkNetworkUtil.getIpAddress(this));
            mTvMacAddress.setText(ZkNetworkUtil.getMacAddress(this));
            //分辨率动态获取
            String displayDensities = ZkDeviceUtil.getBoeDeviceDis();
            // Falls back to the screen size written as width*height, e.g. 1920*1080, when the
            // device reports no resolution.
            if (displayDensities == null || TextUtils.isEmpty(displayDensities)) {
                displayDensities = ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight();
            }
            mTvResolution.setText(displayDensities);
            //存储空间格式化展示
            String storageFormat = getString(R.string.zk_storage_used) + "%sG / " + getString(R.string.zk_storage_available) + "%sG";
            mTvStorage.setText(String.format(storageFormat, ZkDeviceUtil.getExternalUsedSize(), ZkDeviceUtil.getExternalAvailableSize()));

            mTvSystemVersion.setText(String.format("Android %s", Build.VERSION.RELEASE));
            mTvAppVersion.setText(AppUtils.getAppVersionName());

            // The QR code holds SN and resolution, e.g. sn:ABC123,resolution:1920*1080, drawn at
            // 180 by 180 pixels; an encoding error is only printed and leaves the old image in
            // place.
            mCodeInfo = "sn:" + ZkDeviceUtil.getDeviceSn() + ",resolution:" + displayDensities;
            mBarcodeEncoder = new BarcodeEncoder();
            try {
                Bitmap bitmap = mBarcodeEncoder.encodeBitmap(mCodeInfo, BarcodeFormat.QR_CODE, 180, 180);
                mDeviceQrCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen clears the mismatch count and the shown flag so the next resume
        // counts from zero, then pauses the manager and the layout.
        mIsShowZoneDiff = false;
        timezoneDiffCount = 0;
        ZkProgramManager.getInstance().onPause();
        pauseProgram();
    }

    //****************************************************************************
    //************************************ 物联网接口 **************************************

    /**
     * 启动iot服务
     */
    public void connectIotService(String deviceId, String deviceSecretKey) {
        try {
            // Both counters start at 0 for each attempt; connectFailCount is written to the log in
            // onRequestResult.
            connectSuccessCount = 0;
            connectFailCount = 0;
            ZkLogUtils.d("DigiMax",
                    "connectIotService deviceId:" + deviceId);
            String deviceStatusUrl;
            // One trailing slash on a prefix is cut so the joined URL has a single slash, e.g. a
            // prefix ending in /base/ gives /base/api/v3/device/state. The four %s (deviceId,
            // random, stamp, signature) stay in the template handed to ZkIotManager.
            if (ZkConfigUtils.getDeviceStatusUrlPrefix().endsWith("/")) {
                String statusUrl = ZkConfigUtils.getDeviceStatusUrlPrefix().substring(0, ZkConfigUtils.getDeviceStatusUrlPrefix().length() - 1);
                deviceStatusUrl = statusUrl + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s";
            } else {
                deviceStatusUrl = ZkConfigUtils.getDeviceStatusUrlPrefix() + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s";
            }

            String deviceCertUrl;
            if (ZkConfigUtils.getDeviceCertUrlPrefix().endsWith("/")) {
                String statusUrl = ZkConfigUtils.getDeviceCertUrlPrefix().substring(0, ZkConfigUtils.getDeviceCertUrlPrefix().length() - 1);
                deviceCertUrl = statusUrl + "/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s";
            } else {
                deviceCertUrl = ZkConfigUtils.getDeviceCertUrlPrefix() + "/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s";
            }
            Log.d("DigiMax", "connectIotService: getDeviceStatusUrl:" + deviceStatusUrl + "  getDeviceCertUrl:" + deviceCertUrl);
            // This activity is passed as both context and callback, so results come back through
            // onRequestResult and commands through onExecute; any exception here is only printed
            // and leaves the state unchanged.
            ZkIotManager.getInstance().init(this,
                    deviceId,
                    deviceSecretKey,
                    deviceStatusUrl,
                    deviceCertUrl,
                    this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long videoPlayTime;

    /**
     * 暂停视频播放
     */
    private void pauseProgram() {
        // Resets the start-event timestamp to 0, pauses the layout, loads its default data and
        // hides it, so the screen shows no program until one is loaded again.
        if (mMediaLayout != null) {
            ZkSysTimeUtils.setStartEventTs(0);
            mMediaLayout.pauseProgram();
            mMediaLayout.loadDefaultData();
            mMediaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 停止广告播放
     */
    private void stopProgram() {
        // Unlike pauseProgram, this destroys the layout and releases ZkProgramManager; it is used
        // before the 2 a.m. restart and in onDestroy.
        if (mMediaLayout != null) {
            mMediaLayout.stopPlayProgram();
            mMediaLayout.destroy();
            mMediaLayout.setVisibility(View.GONE);
        }
        ZkProgramManager.getInstance().release();
    }

    static {
        // BusUtils learns its @BusUtils.Bus methods from its Gradle plugin, which writes them into
        // BusUtils.init; this build has no plugin, so this screen's two are registered as it would
        try {
            // Arguments per call: tag, this class, method name, no parameter type or name, not
            // sticky, POSTING thread mode and priority 0. A failed reflective lookup is only
            // printed, and the two tags then stay unregistered.
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            registerBus.invoke(null, "clearAd", ZkPlayMainActivity.class.getName(), "clearAdEvent", "", "", false, "POSTING", 0);
            registerBus.invoke(null, "ClearDownload", ZkPlayMainActivity.class.getName(), "clearAllDownload", "", "", false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bus tag clearAd: sets ad type -1, stops playback and hides the layout, without releasing
     * ZkProgramManager as stopProgram does.
     */
    @BusUtils.Bus(tag = "clearAd")
    public void clearAdEvent() {
        Log.d("DigiMax", "clearAdEvent: true");
        mMediaLayout.setCurAdType(-1);
        mMediaLayout.stopPlayProgram();
        mMediaLayout.setVisibility(View.GONE);
    }


    /**
     * 清空所有资源下载任务
     */
    @BusUtils.Bus(tag = "ClearDownload")
    public void clearAllDownload() {
        // Shows default media, cancels every file task, and marks every pending IoT command
        // finished on a pool thread so none of them stays open.
        playDefaultMedia(true);
        ZkIotFileManager.getInstance().cancelAllTask(true);
        ZkThreadPoolManager.getInstance()
                .execute(() -> ZkIotManager.getInstance().manualAllCmdExecuteFinish());
        if (mHideDownloadHandler != null) {
            mHideDownloadHandler.removeCallbacksAndMessages(null);
        }
        // An empty SCHEDULE_ID stops downloadResult from checking schedule completion for the
        // cancelled work.
        SPUtils.getInstance().put("SCHEDULE_ID", "");
        // The download tag is hidden after 1 second; earlier pending hides were removed above, so
        // only this one runs.
        mHideDownloadHandler.postDelayed(() -> runOnSafeUiThread(() -> {
            if (mIvDownloadTag.getVisibility() == View.VISIBLE) {
                mIvDownloadTag.setVisibility(View.GONE);
                txtDownload.setVisibility(View.GONE);
            }
            mIvDownloadTag.setImageDrawable(null);
            txtDownload.setText("");
        }), 1000);
    }

    //****************************************************************************
    //************************************ 物联网接口 **************************************

    @Override
    protected void onDestroy() {
        //解绑BusUtils
        BusUtils.unregister(this);
        // Receivers, observers and singleton callbacks are removed first, so nothing calls back
        // into this activity once it is torn down.
        NetworkChangeReceiver.unRegisterReceiver(this);
        NetworkChangeReceiver.unRegisterObserver(this);
        TimeChangeReceiver.unRegisterObserver();
        ApkInstallStateReceiver.unRegisterReceiver(this);
        // Then each timer, future and handler queue is cancelled, the program is stopped, the AI
        // service unbound and the ad player released.
        cancelConnectFailTask();
        cancelBuildProgramFuture();
        cancelInitProgramFuture();
        cancelPullInitConfigTask();

        ZkProgramManager.getInstance().setProgramCallback(null);
        ZkIotManager.getInstance().setIotCallback(null);

        ZkNettyController.getInstance().onDestroy();
        //销毁检查系统时间任务
        ZkNettyController.getInstance().cancelCheckSysTimeTask();

        stopProgram();

        if (mZkAiServiceController != null) {
            mZkAiServiceController.unbindRemoteService();
        }
        if (zkExitAppDialog != null) {
            zkExitAppDialog.dismiss();
            zkExitAppDialog = null;
        }
        mZkBaseHandler.removeCallbacksAndMessages(null);
        mTaskHandler.removeCallbacksAndMessages(null);
        mClearDebugInfoHandler.removeCallbacksAndMessages(null);
        mReconnectHandler.removeCallbacksAndMessages(null);
        removeReconnectHandler();
        mHideDownloadHandler.removeCallbacksAndMessages(null);
        cancelCheckNetWorkTask();
        cancelCheckIotStatusOnTimeTask();
        cancelUploadScreenShot();
        stopDelOutDateResThread();

        cancelCheckUploadScheduleStatus();
        hideSpecificAdPlay();
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
        }
        // Pending initProgram posts are removed before teardown, and the handler is dropped.
        if (mBuildProgramHandler != null) {
            mBuildProgramHandler.removeCallbacksAndMessages(null);
            mBuildProgramHandler = null;
        }
        unRegisterTimeChangeReceiver();
        super.onDestroy();
    }

    // ******************************************************************************************
    // ************************************* OTA 升级 相关 **************************************

    private void handlerUpdateStatus() {
        // Runs after each successful connection. OTA_JOB is written just before an install, so
        // finding it means an upgrade was attempted; the same version check that decides a
        // download in onExecute then tells whether the running version still falls short. If so
        // -99 and FAILED are published, else status 2 and SUCCEEDED; the key is removed either way
        // so each result is sent once.
        String otaJobJson = (String) ZkSPUtils.getParam("OTA_JOB", "");
        if (TextUtils.isEmpty(otaJobJson)) {
            return;
        }
        //获取当前版本号
        String localVer = AppUtils.getAppVersionName();
        //获取服务器返回版本号
        OTAJobBean otaJobBean = GsonUtils.fromJson(otaJobJson, OTAJobBean.class);
        ZkLogUtils.d("DigiMax",
                "publishOTAStatus localVersion:" + localVer + "---serverVersion" + otaJobBean.ver);
        if (ApkUtils.updateApp(localVer, otaJobBean.ver)) {
            ZKThreadPoolManager.getInstance().execute(() -> {
                String statusPayload = ZkOTAHelper.getInstance().getOTAErrorPayload(otaJobBean.job_id,
                        "-99",
                        "unknown error");
                int result = ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), statusPayload);
                ZkLogUtils.d("DigiMax", "publishOTAStatus start upgrade ret=" + result);
                String otaJobUpdateJson = GsonUtils.toJson(new OTAJobUpdateBean("FAILED"));
                ZkIotManager.getInstance().publishJobUpdate(ZkDeviceUtil.getDeviceId(), otaJobBean.job_id, otaJobUpdateJson);
            });
        } else {
            ZKThreadPoolManager.getInstance().execute(() -> {
                String statusPayload = ZkOTAHelper.getInstance().getUploadOTAPayload(otaJobBean.job_id, "2", "", "upgrade success");
                int result = ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), statusPayload);
                ZkLogUtils.d("DigiMax", "publishOTAStatus start upgrade ret=" + result);

                String otaJobUpdateJson = GsonUtils.toJson(new OTAJobUpdateBean("SUCCEEDED"));
                ZkIotManager.getInstance().publishJobUpdate(ZkDeviceUtil.getDeviceId(), otaJobBean.job_id, otaJobUpdateJson);
            });
        }
        ZkSPUtils.remove("OTA_JOB");
    }

    // *********************************** OTA 升级 相关 **************************************
    // ****************************************************************************************

    private void removeReconnectHandler() {
        if (mReconnectHandler != null) {
            mReconnectHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Schedules one reconnect attempt 60 seconds out, replacing any one still pending.
     */
    private void startReconnectHandler() {
        removeReconnectHandler();
        mReconnectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reconnectIotService();
            }
        }, 60000);
    }

    //*************************************** IOT解析接口 **********************************************
    //****************************************************************************************

    @Override
    public void onRequestResult(int code) {
        // Every code is stored, passed to the AI controller and drawn by updateState before any
        // pending reconnect is removed; the checks below then decide whether a new one is
        // scheduled.
        ZkLogUtils.writeLog("iotstatus", "onRequestResult code:" + code + "------------" + connectFailCount);
        mIotStatus.set(code);
        if (mZkAiServiceController != null) {
            mZkAiServiceController.setIotStatus(code);
        }
        updateState(code);
        removeReconnectHandler();
        // On 1000 the device records that it has connected at least once, reports its info with
        // the saved volume (null when none is saved), settles a pending OTA result, and pushes
        // today's resource-count rows with status 0 from a pool thread.
        if (code == 1000) {
            Log.d("---dbg", "IOT_SERVICE_SUCCESS");
            //记录已成功连接
            ZkSPUtils.setParam("SET_HAS_CONNECT_IOT_SUC", true);

            String sounds = (String) ZkSPUtils.getParam("SYSTEM_VOLUME", "");
            if (!TextUtils.isEmpty(sounds)) {
                ZkDeviceUtil.publishDeviceInfoToServer(sounds);
            } else {
                ZkDeviceUtil.publishDeviceInfoToServer(null);
            }

            handlerUpdateStatus();
            ZKThreadPoolManager.getInstance().execute(() -> {
                String today = ZkTimeUtils.getCurDate();
                List<ResourcesCountTable> resourcesCountTables =
                        ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().queryByStatus(0, today);
                if (mAdPlayController != null) {
                    ZkCommonEventController.getInstance().pushResourcesCount(null, resourcesCountTables);
                }
                ZkLogUtils.d("DigiMax", "IOT_SERVICE_SUCCESS  pushResourcesCount");
            });


        }
        // These failure codes get another attempt 60 seconds later; other codes, such as -1102,
        // -1110 and -1111, are drawn but not retried here.
        if (code == -1104 ||
                code == -1107 ||
                code == -1105 ||
                code == -1101 ||
                code == -1200 ||
                code == -1109) {
            ZkLogUtils.d("DigiMax", "reconnectIotService code :" + code);
            startReconnectHandler();
        }
        // -1200 clears local data only if this device had connected before, and resets that flag
        // so it happens once per connection. The default media folder, the shown default media and
        // the daylight-saving ranges are removed.
        if (code == -1200) {
            boolean hasConnectIotSuc = (Boolean) ZkSPUtils.getParam("SET_HAS_CONNECT_IOT_SUC", false);
            if (hasConnectIotSuc) {
                ZkSPUtils.setParam("SET_HAS_CONNECT_IOT_SUC", false);
                //清除默认媒体目录
                String downloadUrl = ZkCloudMediaApp.getContext().getExternalFilesDir(null).getAbsolutePath() + "/defaultMedia";
                File downloadFile = new File(downloadUrl);
                if (downloadFile.exists()) {
                    // listFiles gives null when the path is not a readable folder, hence the
                    // check; only direct entries are deleted.
                    File[] downloadFiles = downloadFile.listFiles();
                    if (downloadFiles != null) {
                        for (File file : downloadFiles) {
                            file.delete();
                        }
                    }
                }
                //隐藏默认媒体并清空夏令时区间数据
                runOnSafeUiThread(() -> playDefaultMedia(false));
                ZkMediaDatabaseManager.getInstance().getDataBase().dstRangeDao().deleteAll();
                ZkSPUtils.setParam("SET_DST_RANGE_START_TIME", "");
                ZkSPUtils.setParam("SET_DST_RANGE_END_TIME", "");
            }
        }
    }

    @Override
    public void onExecute(ZkCmdExecuteBean cmd, String payload) {
        try {
            ZkLogUtils.d("DigiMax",
                    "onExecute cmd id:" + cmd.getCmdId() + " funId:" + cmd.getFunctionId() + ", payload:" + payload);
            showDmsDebugInfo("Dms cmd: " + cmd.getFunctionId() + "\n" + payload + "\n\n");
            if (mAdPlayController == null) {
                int resultCode = ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
                ZkLogUtils.d("DigiMax", "onExecute mController is null, ret:" + resultCode);
                return;
            }
            switch (cmd.getFunctionId()) {
                case "data.update.playList":
                    //节目更新
                    isUpdateAD.set(true);
                    stopDelOutDateResThread();
                    mAdPlayController.updatePlayList(cmd, payload, mPlayData);
                    break;
                case "data.delete.playList":
                    //节目删除
                    mAdPlayController.deletePlayList(cmd, payload, mPlayData);
                    break;
                case "data.update.playSchedule":
                    //排程更新
                    isUpdateAD.set(true);
                    stopDelOutDateResThread();
                    mAdPlayController.updateSchedule(cmd, payload, mPlayData);
                    break;
                case "data.delete.playSchedule":
                    //排程删除
                    mAdPlayController.deleteSchedule(cmd, payload, mPlayData);
                    break;
                case "control.notify.screenshot":
                    //远程截图
                    mAdPlayController.uploadFileToCms(cmd, 0, mContext);
                    break;
                case "data.query.deviceLog":
                    //远程日志
                    mAdPlayController.uploadFileToCms(cmd, 1, mContext);
                    break;
                case "control.notify.broadcast":
                    //广播
                    mAdPlayController.controlPlay(cmd, payload);
                    break;
                case "data.update.multiscreen":
                    //联屏关系
                    synchronized (mLinkScreenLock) {
                        mAdPlayController.updateMultiscreen(cmd, payload);
                    }
                    break;
                case "data.delete.multiscreen":
                    //设备与多屏取消绑定
                    runOnSafeUiThread(() -> {
                        if (mMediaLayout != null) {
                            mMediaLayout.setMute(false);
                        }
                    });
                    ZkNettyController.getInstance().onDestroy();
                    mAdPlayController.deleteAllMultiscreen(cmd);
                    //断开联屏后重置
                    mIsShowZoneDiff = false;
                    break;
                case "ota.upgrade.firmware":
                    //ota升级
                    try {
                        // Only a newer version is downloaded, with downloadFinish installing it
                        // afterwards; an equal or older version is reported SUCCEEDED and the
                        // command finished at once. A parse or download error marks the command
                        // failed.
                        OTAJobBean otaJobBean = GsonUtils.fromJson(payload, OTAJobBean.class);
                        //获取当前版本号
                        String localVer = AppUtils.getAppVersionName();
                        //与服务器返回版本号比较
                        if (ApkUtils.updateApp(localVer, otaJobBean.ver)) {
                            ZkFileManager.getInstance().downloadApkFile(this, otaJobBean, this, cmd.getCmdId());
                        } else {
                            ZKThreadPoolManager.getInstance().execute(() -> {
                                ZkLogUtils.d("DigiMax", "remove old job");
                                String otaJobUpdateJson = GsonUtils.toJson(new OTAJobUpdateBean("SUCCEEDED"));
                                ZkIotManager.getInstance().publishJobUpdate(ZkDeviceUtil.getDeviceId(), otaJobBean.job_id, otaJobUpdateJson);
                            });
                            ZkIotManager.getInstance().cmdExecuteFinish(cmd.getCmdId());
                        }
                    } catch (Exception e) {
                        ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
                        e.printStackTrace();
                    }

                    break;
                case "control.reboot.device":
                    mAdPlayController.rebootDevice(cmd, mContext);
                    break;
                case "control.shutdown.device":
                    mAdPlayController.shutDownDevice(cmd, mContext);
                    break;
                case "control.execute.command":
                    mAdPlayController.controlCommand(cmd, payload, isProgram, mContext);
                    break;
                case "update.device.shadow.delta":
                    mAdPlayController.updateShadowDevParam(cmd, payload, mContext);
                    break;
                default:
                    int resultCode = ZkIotManager.getInstance().cmdExecuteFinish(cmd.getCmdId());
                    ZkLogUtils.d("DigiMax", "onExecute ret:" + resultCode);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            int resultCode = ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
            ZkLogUtils.d("DigiMax", "onExecute error, ret:" + resultCode);
        }
    }


    /**
     * 显示升级弹框
     */
    private void showUpgradeDialog(String apkFilePath, OTAJobBean otaJobBean) {
        // Replaces any dialog still open. Confirm saves the job to OTA_JOB before installing so
        // handlerUpdateStatus can report the result after restart; cancel publishes -99 and FAILED
        // at once.
        runOnSafeUiThread(() -> {
            if (mUpgradeDialog != null && mUpgradeDialog.isShowing()) {
                mUpgradeDialog.dismiss();
                mUpgradeDialog = null;
            }
            mUpgradeDialog = new UpgradeDialog(this);
            mUpgradeDialog.setResultListener(new ZkBaseEditDialog.ResultListener() {
                @Override
                public void custom() {

                }

                @Override
                public void success() {
                    mUpgradeDialog.dismiss();
                    ZkSPUtils.setParam("OTA_JOB", GsonUtils.toJson(otaJobBean));
                    String statusPayload = ZkOTAHelper.getInstance().getUploadOTAPayload(otaJobBean.job_id, "1", "", "start upgrade");
                    int result = ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), statusPayload);
                    ZkLogUtils.d("DigiMax", "publishOTAStatus start upgrade ret=" + result);
                    ApkUtils.installApk(ZkPlayMainActivity.this, apkFilePath);
                }

                @Override
                public void cancel() {
                    mUpgradeDialog.dismiss();
                    String statusPayload = ZkOTAHelper.getInstance().getOTAErrorPayload(otaJobBean.job_id, "-99", "user cancel update");
                    int result = ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), statusPayload);
                    ZkLogUtils.d("DigiMax", "publishOTAStatus user cancel update ret=" + result);
                    String otaJobUpdateJson = GsonUtils.toJson(new OTAJobUpdateBean("FAILED"));
                    ZkIotManager.getInstance().publishJobUpdate(ZkDeviceUtil.getDeviceId(), otaJobBean.job_id, otaJobUpdateJson);
                }
            });
            mUpgradeDialog.show();
        });
    }

    /**
     * Part 2 : DATA updates
     */

    private void cancelBuildProgramFuture() {
        if (mBuildProgramFuture != null) {
            ZkThreadPoolManager.getInstance().cancel(mBuildProgramFuture);
            mBuildProgramFuture = null;
        }
    }

    /**
     * Stopping the ticker also sets the tick count back to 0, but only when a ticker was running.
     */
    private void cancelConnectFailTask() {
        if (mConnectFailScheduledFuture != null) {
            ZkThreadPoolManager.getInstance().finishFuture(mConnectFailScheduledFuture);
            mConnectFailScheduledFuture = null;
            mConnectFailTimes = 0;
        }
    }

    private void cancelInitProgramFuture() {
        if (mInitProgramFuture != null) {
            ZkThreadPoolManager.getInstance().cancel(mInitProgramFuture);
            mInitProgramFuture = null;
        }
    }

    private void cancelPullInitConfigTask() {
        if (mPullInitConfigTask != null) {
            ZkThreadPoolManager.getInstance().cancel(mPullInitConfigTask);
            mPullInitConfigTask = null;
        }
    }

    //******************************************InitProgramCallback************************************
    //****************************************************************************************

    /**
     * 加载默认节目
     */
    private void loadDefaultProgram() {
        // Loads the layout's default data but keeps it hidden; noProgram shows the separate
        // default media view instead.
        runOnSafeUiThread(() -> {
            if (mMediaLayout != null) {
                mMediaLayout.loadDefaultData();
                mMediaLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载节目（有节目）
     */
    private void loadProgram(ProgramBean.PlayListDTO playListDTO) {
        runOnSafeUiThread(() -> {
            if (mMediaLayout != null) {
                mMediaLayout.loadProgram(playListDTO);
                mMediaLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取设备角色
     */
    private void obtainDeviceRole() {
        // Looks up this device in the multiscreen table on a pool thread. Role 1 is master: the
        // master stays audible, any other role is muted, and the link controller starts with that
        // role. With no row the device plays alone and initProgram runs at once.
        ZkLogUtils.d("DigiMax", "obtainDeviceRole()");
        ZkThreadPoolManager.getInstance().execute(() -> {
            MultiscreenTable multiscreenTable = ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().queryByDeviceId(ZkDeviceUtil.getDeviceId());
            if (multiscreenTable != null) {
                boolean isMaster = multiscreenTable.getRole().equals("1");
                ZkNettyController.getInstance().init(isMaster, this);
                runOnSafeUiThread(() -> {
                    if (mMediaLayout != null) {
                        mMediaLayout.setMute(!isMaster);
                    }
                });
            } else {
                initProgram();
            }
        });
    }

    @Override
    public void operateResult(int resultCode, Object msg) {
        // Receives controller results by code; the cases below handle each one.
        ZkLogUtils.d("DigiMax", "operateResult resultCode->" + resultCode + ", msg->" + msg);
        switch (resultCode) {
            // 10001 carries the play date the data was built for. mPlayData is refreshed inside
            // the comparison, and data built for another day is rebuilt rather than played, e.g.
            // when the day rolls over during a build.
            case 10001:
                String playDate = (String) msg;
                if (!playDate.equals(mPlayData = ZkTimeUtils.getCurDate())) {
                    //非当天播放数据校验不通过,重试
                    rebuildProgram();
                    break;
                }
                try {
                    buildProgramDataAndPlay(mPlayData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10002:
                obtainDeviceRole();
                break;
            case 10003:
                rebuildProgram();
                break;
            case 10004:
                loadDefaultProgram();
                break;
            // 10005 carries a schedule ID whose files may now be complete; the ID is stored in
            // SCHEDULE_ID whatever the result, so downloadResult can repeat this check when later
            // files arrive.
            case 10005:
                mUpdateScheduleFinish = true;
                //更新playSchedule列表状态数据
                String strPlayScheduleId = (String) msg;
                List<PlayListTable> playListTableList = ZkMediaDatabaseManager.getInstance().getDataBase().playListDao().queryByScheduleId(strPlayScheduleId);
                boolean isFinish = true;

                // A play list passes when it has its own resources, or when it is a layout whose
                // every child has some. Example: list A with 2 resources passes; list B with none
                // and children B1 with 1 and B2 with 0 fails at B2, so isFinish is false and the
                // schedule stays pending.
                for (int i = 0; i < playListTableList.size(); i++) {
                    String playListId = playListTableList.get(i).getPlayListId();
                    List<ResourcesInfoTable> resourcesInfoTables = ZkMediaDatabaseManager.getInstance().getDataBase()
                            .resourceInfoDao().queryByPlayListId(playListId);
                    if (resourcesInfoTables != null && !resourcesInfoTables.isEmpty()) {
                        continue;
                    }
                    //播单自身无资源时，检查其布局下各播单的资源
                    List<PlayLayoutTable> mTmpPlayLayoutTableList = ZkMediaDatabaseManager.getInstance().getDataBase()
                            .layoutDao().queryLayoutListByLayoutId(playListId);
                    if (mTmpPlayLayoutTableList != null && mTmpPlayLayoutTableList.size() > 0) {
                        for (PlayLayoutTable playLayoutTable : mTmpPlayLayoutTableList) {
                            List<ResourcesInfoTable> mLayoutResourcesInfoTables = ZkMediaDatabaseManager.getInstance().getDataBase()
                                    .resourceInfoDao().queryByPlayListId(playLayoutTable.getPlayListId());
                            if (mLayoutResourcesInfoTables == null || mLayoutResourcesInfoTables.isEmpty()) {
                                isFinish = false;
                                break;
                            }
                        }
                        if (!isFinish) {
                            break;
                        }
                    } else {
                        isFinish = false;
                        break;
                    }
                }
                SPUtils.getInstance().put("SCHEDULE_ID", strPlayScheduleId);
                // Only a complete schedule is played and reported; updateFinalPlayList also clears
                // SCHEDULE_ID.
                if (isFinish) {
                    //更新播放
                    updateFinalPlayList();
                    //上传排程状态至cms
                    updateScheduleIdToCms(strPlayScheduleId);
                }
                break;
            case 10006:
                updateLayoutDataUI(msg);
                break;
            case 10008:
                updateDefaultImage();
                break;
            default:
                break;
        }
    }


    /**
     * UI更新自定义component的自定义与资源参数
     * @param msg 应为AdCommandBean
     */
    private void updateLayoutDataUI(Object msg) {
        // 空值检查 - 传入null直接返回，避免NPE
        if (msg == null) {
            ZkLogUtils.w("DigiMax", "updateLayoutDataUI: msg is null, expected AdCommandBean");
            return;
        }
        // 类型检查 - 验证消息类型是否符合预期
        if (!(msg instanceof AdCommandBean)) {
            String actualType = msg.getClass().getName();
            ZkLogUtils.e("DigiMax", "updateLayoutDataUI: unexpected message type: " + actualType);
            return;
        }
        try {
            AdCommandBean mAdCommandBean = (AdCommandBean) msg;
            // 检查 inputParams 是否为空
            if (mAdCommandBean.getInput_params() == null) {
                ZkLogUtils.w("DigiMax", "updateLayoutDataUI: inputParams is null");
                return;
            }

            // 检查 componentParams 是否为空或空map
            Map mMap = mAdCommandBean.getInput_params().getComponentParams();
            if (mMap == null || mMap.isEmpty()) {
                ZkLogUtils.w("DigiMax", "updateLayoutDataUI: componentParams is empty or null");
                return;
            }

            // The lock covers only the null check and the post; the update itself runs later on
            // the UI thread.
            synchronized (this) {
                if (mMediaLayout != null) {
                    runOnSafeUiThread(() -> {
                        mMediaLayout.updateCustomParams(mMap);
                    });
                }
            }
        } catch (NullPointerException e) {
            ZkLogUtils.e("DigiMax", "updateLayoutDataUI: NullPointerException occurred", e);
        } catch (IllegalArgumentException e) {
            ZkLogUtils.e("DigiMax", "updateLayoutDataUI: IllegalArgumentException occurred", e);
        } catch (Exception e) {
            ZkLogUtils.e("DigiMax", "updateLayoutDataUI: unexpected error occurred", e);
        }
    }


    /**
     * 校验对应的播单是否有报错信息，有，则返回false，不处理移除播单逻辑
     *
     * @param playListId 播单ID
     * @return true：校验通过  false：校验失败，不移除播单
     */
    private boolean checkPlayListIsOk(String playListId) {
        // Any error row for the ID fails it; a null or empty result passes.
        boolean isPassErrorCheckout = true;
        List<PlayListErrorTable> playListErrorTables = ZkMediaDatabaseManager.getInstance().getDataBase()
                .playListErrorDao().queryErrorPlayListId(playListId);
        if (playListErrorTables != null && playListErrorTables.size() > 0) {
            isPassErrorCheckout = false;
        }
        return isPassErrorCheckout;
    }


    /**
     * 上报排程状态并更新本地发送标记
     *
     * @param strPlayScheduleId 排程ID
     * @param status            排程状态
     */
    private void devScheduleToDmsStatus(String strPlayScheduleId, String status) {
        ZkLogUtils.d("DigiMax", "上传计划Start----status:" + status + "---strPlayScheduleId:" + strPlayScheduleId);
        // dataSchedulesDTOList is a shared scratch list; clearing it first makes each payload
        // carry exactly one schedule, under a new random UUID.
        dataSchedulesDTOList.clear();
        ZkPayloadScheduleStatusBean.DataDTO.PlaySchedulesDTO playSchedulesDTO = new ZkPayloadScheduleStatusBean.DataDTO.PlaySchedulesDTO();
        playSchedulesDTO.setPlayScheduleNum(strPlayScheduleId);
        playSchedulesDTO.setPlayScheduleStatus(status);
        dataSchedulesDTOList.add(playSchedulesDTO);
        String schedulePayload = ZkIotJsonHelper.getPlayScheduleStatusPayload(
                UUID.randomUUID().toString(), dataSchedulesDTOList);
        int ret = ZkIotManager.getInstance().pushPlayScheduleStatus(ZkDeviceUtil.getDeviceId(), schedulePayload);
        ZkLogUtils.d("DigiMax", "上传计划End----status:" + status + "---strPlayScheduleId:" + strPlayScheduleId + " ret:" + ret);
        //更新本地排程状态及发送标记
        PlayScheduleTable playScheduleTable = ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().queryByScheduleId(strPlayScheduleId);
        // The local row takes the new status, and its send flag becomes 1 only when the push
        // returned 0; the upload thread resends rows whose flag is empty or 0.
        if (playScheduleTable != null) {
            playScheduleTable.setScheduleStatus(status);
            if (ret == 0) {
                playScheduleTable.setSendFlag("1");
            } else {
                playScheduleTable.setSendFlag("0");
            }
            ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().update(playScheduleTable);
        }
    }

    private static JoinPoint.StaticPart updateScheduleIdToCmsJoinPoint = null;
    private static JoinPoint.StaticPart checkLinkDataJoinPoint = null;
    private static JoinPoint.StaticPart onTimeZoneIsSameJoinPoint = null;
    private static JoinPoint.StaticPart showShellInApkJoinPoint = null;

    static {
        // The static parts of the four @TrackEvent methods, set before any of them runs.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each static part records a method's modifiers, name, declaring class, parameter types
        // and names, and its int return type.
        Factory factory = new Factory("ZkPlayMainActivity.java", ZkPlayMainActivity.class);

        updateScheduleIdToCmsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "updateScheduleIdToCms",
                        "com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", "java.lang.String", "strPlayScheduleId", "", "int"), 1314);

        checkLinkDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkLinkData",
                        "com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", "", "", "", "int"), 1485);

        onTimeZoneIsSameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTimeZoneIsSame",
                        "com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", "boolean:java.lang.String:java.lang.String",
                        "isSame:mainTimeZone:slaveTimeZone", "", "int"), 1911);

        showShellInApkJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showShellInApk",
                        "com.quanetia.biocv.zkdigimaxapp.func.ui.activity.ZkPlayMainActivity", "java.lang.String:com.quanetia.biocv.zkdigimaxapp.bean.OTAJobBean",
                        "apkPath:otaJobBean", "", "int"), 1977);
    }

    /**
     * 校验排程下的播单，清理报错信息并更新排程状态
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_RESOURCE_DOWNLOAD_ABNORMAL", sucEventTag = "COMMON_EVENT_RESOURCE_DOWNLOAD_NORMAL")
    private int updateScheduleIdToCms(String strPlayScheduleId) {
        // The body is updateScheduleIdToCms_aroundBody0. This wrapper packs the instance and
        // argument into a closure, runs it through EventTrackingAspect.doTrack and turns the
        // result back into an int; anything thrown is rethrown unchanged.
        JoinPoint makeJP = Factory.makeJP(updateScheduleIdToCmsJoinPoint, this, this, strPlayScheduleId);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkPlayMainActivity$AjcClosure1(new Object[]{this, strPlayScheduleId, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns 0 and sets status 1 when no play list of the schedule, nor any child of a layout
     * list, has an error row; otherwise returns -1 and sets status 0. A schedule with no play
     * lists counts as complete.
     */
    static final int updateScheduleIdToCms_aroundBody0(ZkPlayMainActivity ajc$this, String strPlayScheduleId, JoinPoint joinPoint) {
        //查看所有播单，只要有不正常的，说明该schedule无法播放
        List<PlayListTable> playListTableList = ZkMediaDatabaseManager.getInstance().getDataBase().playListDao().queryByScheduleId(strPlayScheduleId);
        boolean isFinish = true;
        // First pass: stops at the first list, or layout child, that has an error row.
        if (playListTableList != null && playListTableList.size() > 0) {
            for (int i = 0; i < playListTableList.size(); i++) {
                PlayListTable playListTable = playListTableList.get(i);
                isFinish = ajc$this.checkPlayListIsOk(playListTable.getPlayListId());
                if (!isFinish) {
                    break;
                }
                //查询其PlayLayout，如果是layout，则检查布局下各播单
                List<PlayLayoutTable> playLayoutTableList = ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao().queryLayoutListByLayoutId(playListTable.getPlayListId());
                if (playLayoutTableList != null && playLayoutTableList.size() > 0) {
                    for (PlayLayoutTable playLayoutTable : playLayoutTableList) {
                        isFinish = ajc$this.checkPlayListIsOk(playLayoutTable.getPlayListId());
                        if (!isFinish)
                            break;
                    }
                }
                if (!isFinish) {
                    break;
                }
            }
            // Second pass deletes error rows whatever the first pass found, so the next check
            // starts clean: for a layout list the rows of each child's layout are cleared, for a
            // plain list its own rows.
            for (int i = 0; i < playListTableList.size(); i++) {
                PlayListTable playListTable = playListTableList.get(i);
                List<PlayLayoutTable> playLayoutTableList = ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao().queryLayoutListByLayoutId(playListTable.getPlayListId());
                List<PlayLayoutTable> lastPlayLayoutTableList;
                if (playLayoutTableList != null && playLayoutTableList.size() != 0) {
                    //移除有异常报错信息的播单表
                    for (int index = 0; index < playLayoutTableList.size(); index++) {
                        PlayLayoutTable playLayoutTable = playLayoutTableList.get(index);
                        lastPlayLayoutTableList = ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao()
                                .queryLayoutListByLayoutId(playLayoutTable.getLayoutId());
                        if (lastPlayLayoutTableList != null && lastPlayLayoutTableList.size() > 0) {
                            for (PlayLayoutTable tempTable : lastPlayLayoutTableList) {
                                ZkMediaDatabaseManager.getInstance().getDataBase().playListErrorDao()
                                        .deleteByPlayListId(tempTable.getPlayListId());
                            }
                        }
                    }
                } else {
                    //无布局时直接移除播单的报错信息
                    List<PlayListErrorTable> errorList = ZkMediaDatabaseManager.getInstance().getDataBase().playListErrorDao().queryErrorPlayListId(playListTable.getPlayListId());
                    if (errorList != null && errorList.size() > 0) {
                        for (PlayListErrorTable playListErrorTable : errorList) {
                            ZkMediaDatabaseManager.getInstance().getDataBase().playListErrorDao().deleteByPlayListId(playListErrorTable.getPlayListId());
                        }
                    }
                }
            }
        }
        PlayScheduleTable playScheduleTable = ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().queryByScheduleId(strPlayScheduleId);
        playScheduleTable.setScheduleStatus(isFinish ? "1" : "0");
        ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().update(playScheduleTable);
        TraceLocalBinder.bind("scheduleId", strPlayScheduleId);
        return isFinish ? 0 : -1;
    }

    /**
     * A date that fails dateFormatIsMatch raises an exception. Otherwise the class lock keeps two
     * callers from racing on mBuildProgramFuture: the old build is cancelled before the new one is
     * submitted.
     */
    private void buildProgramDataAndPlay(String playDate) throws Exception {
        synchronized (ZkPlayMainActivity.class) {
            if (ZkTimeUtils.dateFormatIsMatch(playDate)) {
                ZkLogUtils.d("DigiMax", "buildProgramDataAndPlay try executeTask");
                cancelBuildProgramFuture();
                mBuildProgramFuture = ZkThreadPoolManager.getInstance().submit(() -> {
                    // Builds run one at a time under mBuildProgramLock, and a build whose thread
                    // was interrupted returns before building.
                    synchronized (mBuildProgramLock) {
                        ZkLogUtils.d("DigiMax", "buildProgramDataAndPlay mAdPlayController:" + mAdPlayController);
                        if (mAdPlayController != null) {
                            try {
                                if (Thread.currentThread().isInterrupted()) {
                                    return;
                                }
                                ZkLogUtils.d("DigiMax", "buildProgramDataAndPlay start, playDate->" + playDate);
                                ProgramBean programBean = mAdPlayController.buildProgramData(playDate);
                                if (programBean != null) {
                                    ZkLogUtils.d("DigiMax", "buildProgramDataAndPlay start initProgram");
                                    // Earlier initProgram posts still queued are removed first, so
                                    // only the newest program reaches ZkProgramManager, on the
                                    // main thread.
                                    mBuildProgramHandler.removeCallbacksAndMessages(null);
                                    mBuildProgramHandler.post(() -> {
                                        ZkProgramManager.getInstance().initProgram(programBean);
                                    });
                                } else {
                                    ZkLogUtils.w("DigiMax", "buildProgramDataAndPlay programData is null");
                                    loadDefaultProgram();
                                }
                            } catch (Exception e) {
                                ZkLogUtils.d("DigiMax", "buildProgramDataAndPlay error" + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                ZkLogUtils.e("DigiMax", "buildProgramDataAndPlay format error");
                throw new Exception("date format error");
            }
        }
    }

    @Override
    public void noProgram() {
        // Nothing scheduled: the current play list is cleared so AI tags are ignored, default
        // media is shown, and the AI service is told no resource is on screen with an empty ID.
        isProgram = false;
        adAlayListDTO = null;
        ZkLogUtils.d("DigiMax", "noProgram");
        playDefaultMedia(true);
        loadDefaultProgram();
        if (mZkAiServiceController != null) {
            mZkAiServiceController.setUpdateResourceId("");
        }
    }

    @Override
    public void hasProgram(ProgramBean.PlayListDTO playListDTO) {
        // Default media is hidden before the list loads; multiscreen data is then checked, but
        // only for a linked list.
        isProgram = true;
        adAlayListDTO = playListDTO;
        playDefaultMedia(false);
        ZkLogUtils.d("DigiMax", "hasProgram");
        loadProgram(playListDTO);
        //有节目，则检测联屏数据
        checkLinkProgram();


    }

    private void startProgram() {
        // Re-attaches the layout listener and rebuilds; onTimeZoneIsSame uses it when a match
        // follows a mismatch.
        runOnSafeUiThread(() -> {
            if (mMediaLayout != null) {
                mMediaLayout.setLoadingViewListener(this);
            }
            rebuildProgram();
        });
    }

    @Override
    public void rebuildProgram() {
        // Cancels a queued initProgram and submits a new one, so repeated triggers (time change,
        // network return, controller codes) fold into the latest.
        if (mInitProgramFuture != null) {
            ZkThreadPoolManager.getInstance().cancel(mInitProgramFuture);
            mInitProgramFuture = null;
        }
        mInitProgramFuture = ZkThreadPoolManager.getInstance().submit(this::initProgram);
    }

    private void initProgram() {
        Log.d("DigiMax", "initProgram: true");
        // The play date is refreshed first, so a rebuild after midnight uses the new day.
        String playDate = mPlayData = ZkTimeUtils.getCurDate();
        if (mAdPlayController != null) {
            mAdPlayController.updateFinalPlayList(playDate);
        }
    }

    private void updateFinalPlayList() {
        // Runs once a schedule's files are complete: plays the final list, ends the update state,
        // takes a screenshot 3 seconds later, restarts clean-up and clears SCHEDULE_ID so
        // downloadResult stops checking.
        mAdPlayController.updateFinalPlayList(mPlayData);
        isUpdateAD.set(false);
        screenShotOnNewSchedule();
        startDelOutDateResThread();
        SPUtils.getInstance().put("SCHEDULE_ID", "");
    }

    private void checkLinkProgram() {
        // Only a play list with a link play number needs multiscreen data; the check runs off the
        // UI thread under mLinkScreenLock.
        ProgramBean.PlayListDTO playListDTO = ZkProgramManager.getInstance().getCurrentPlayList();
        if (playListDTO == null) {
            return;
        }
        if (TextUtils.isEmpty(playListDTO.getLinkPlayNum())) {
            return;
        }
        ZkThreadPoolManager.getInstance().execute(() -> {
            synchronized (mLinkScreenLock) {
                checkLinkData();
            }
        });
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_SCREEN_LINK_RELATION_ABNORMAL", sucEventTag = "COMMON_EVENT_SCREEN_LINK_RELATION_NORMAL")
    public int checkLinkData() {
        // Wrapper built like updateScheduleIdToCms; the body is checkLinkData_aroundBody2.
        JoinPoint makeJP = Factory.makeJP(checkLinkDataJoinPoint, this, this);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkPlayMainActivity$AjcClosure3(new Object[]{this, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int checkLinkData_aroundBody2(ZkPlayMainActivity ajc$this, JoinPoint joinPoint) {
        // Returns 0 when this device already has a multiscreen row. Otherwise it rebuilds the
        // table from DEVICE_MULTISCREEN_ROLE_KEY, deviceId:role pairs split by semicolons; e.g.
        // A1:1;B2:0 inserts A1 with role 1 and B2 with role 0. With no backup it binds an error
        // note and returns -1.
        MultiscreenTable multiscreenTable = ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().queryByDeviceId(ZkDeviceUtil.getDeviceId());
        if (multiscreenTable != null) {
            return 0;
        }
        String saveAllMultiscreenRole = (String) ZkSPUtils.getParam("DEVICE_MULTISCREEN_ROLE_KEY", "");
        ZkLogUtils.d("DigiMax", "checkLinkProgram 检查联屏备份数据 saveAllMultiscreenRole:" + saveAllMultiscreenRole);
        if (saveAllMultiscreenRole != null && !TextUtils.isEmpty(saveAllMultiscreenRole)) {
            String[] mDeviceRoles = saveAllMultiscreenRole.split(";");
            for (String mDeviceRole : mDeviceRoles) {
                String deviceId = mDeviceRole.split(":")[0];
                String role = mDeviceRole.split(":")[1];
                MultiscreenTable mMultiscreenTable = new MultiscreenTable();
                mMultiscreenTable.setDeviceId(deviceId);
                mMultiscreenTable.setRole(role);
                ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().insert(mMultiscreenTable);
                ZkLogUtils.d("DigiMax", "checkLinkProgram recovery multiscreen insert");
            }
            return 0;
        } else {
            TraceLocalBinder.bind("errInfo", "没有设置联屏关系");
            return -1;
        }
    }

    @Override
    public void onSceneChange(long sceneTime) {
        ZkLogUtils.d("DigiMax", "onSceneChange");
        mSceneChangeTime = String.valueOf(sceneTime);
    }

    /**
     * 人脸更新图片切换资源ID
     *
     * @param resourceId 资源ID
     */
    @Override
    public void onResourceIdChange(String resourceId) {
        if (mZkAiServiceController != null) {
            mZkAiServiceController.setUpdateResourceId(resourceId);
        }
    }

    /**
     * Logs the reason, starts KillSelfService with the package name and a 1000 ms delay, then
     * kills this process at once, so nothing after the kill runs.
     */
    private void restartApp(String reason) {
        ZkLogUtils.writeLog("DeviceLog", reason);
        Intent intent = new Intent(this, KillSelfService.class);
        intent.putExtra("PackageName", getPackageName());
        intent.putExtra("Delayed", 1000L);
        startService(intent);
        //结束本进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void updateState(int type) {
        ZkLogUtils.d("DigiMax", "updateState " + type);
        // Any new state first stops the -1101 ticker, so a later code cancels a pending failure
        // panel; the views are then set on the UI thread.
        cancelConnectFailTask();
        runOnSafeUiThread(() -> {
            switch (type) {
                case -1104:
                    mTvState.setVisibility(View.VISIBLE);
                    mTvCertificate.setVisibility(View.VISIBLE);
                    mTvCertificate.setText(getString(R.string.zk_server_state_hint_request_device_certificate_failure));
                    mTvState.setText(getString(R.string.zk_server_state_hint_request_device_state_failure));

                    imgDeviceStatus.setImageResource(R.drawable.circle_shape_error);
                    imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                    isIotStatus = false;
                    layoutStatus.setVisibility(View.VISIBLE);
                    break;
                case -1102:
                    ZkLogUtils.d("DigiMax", "updateState: 设备连接异常");
                    mTvState.setText(getString(R.string.zk_server_state_hint_device_id_null));
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                    break;
                case -1111:
                    mTvState.setText(getString(R.string.zk_server_state_hint_request_private_key_null));
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);

                    break;
                case -1107:
                    mTvCertificate.setVisibility(View.VISIBLE);
                    mTvCertificate.setText(getString(R.string.zk_server_state_hint_request_device_certificate_failure));
                    imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                    break;
                case -1110:
                    mTvCertificate.setVisibility(View.VISIBLE);
                    imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
                    mTvCertificate.setText(getString(R.string.zk_server_state_hint_request_certificate_pem_null));
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                    break;
                case -1105:
                    ZkLogUtils.d("DigiMax", "updateState -1105 ui update");
                    mTvServer.setText(getString(R.string.zk_server_state_hint_connect_iot_service_close));
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                    imgIotStatus.setImageResource(R.drawable.circle_shape_error);
                    imgDeviceStatus.setImageResource(R.drawable.circle_shape_error);
                    imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
                    isIotStatus = false;
                    layoutStatus.setVisibility(View.VISIBLE);
                    ZkLogUtils.d("DigiMax", "updateState -1105 ui end");
                    break;
                case -1200:
                    mTvState.setVisibility(View.VISIBLE);
                    mTvCertificate.setVisibility(View.VISIBLE);
                    mTvCertificate.setText(getString(R.string.zk_server_state_hint_request_device_certificate_failure));

                    mTvState.setText(getString(R.string.zk_server_state_hint_request_device_state_failure));
                    imgDeviceStatus.setImageResource(R.drawable.circle_shape_error);
                    imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
                    mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                    isIotStatus = false;
                    layoutStatus.setVisibility(View.VISIBLE);
                    ZkLogUtils.d("DigiMax", "updateState: 设备未绑定");
                    // Only the first -1200 since the last connection clears data through
                    // ZkFileManager.
                    if (!isDeleteDevice.get()) {
                        isDeleteDevice.set(true);
                        ZkFileManager.getInstance().clearData(null);
                    }
                    break;
                case 1000:
                    mTvServer.setText(getString(R.string.zk_server_state_hint_connect_iot_service_success));
                    mTvCertificate.setVisibility(View.GONE);
                    mTvState.setVisibility(View.GONE);
                    imgIotStatus.setImageResource(R.drawable.circle_shape_normal);
                    imgDeviceStatus.setImageResource(R.drawable.circle_shape_normal);
                    imgDeviceCertificate.setImageResource(R.drawable.circle_shape_normal);
                    mIvStateLogo.setImageResource(R.mipmap.ic_connected);
                    isIotStatus = true;
                    isDeleteDevice.set(false);
                    isNetWorkChangeUnavailable = false;
                    layoutStatus.setVisibility(View.GONE);
                    break;
                // -1101 starts a one-second ticker unless one runs. After more than 10 ticks (the
                // 11th, about 10 seconds) it sends HANDLE_CONNECT_FAIL_CODE on each tick until
                // handleMessage or a new state stops it.
                case -1101:
                    if (mConnectFailScheduledFuture != null) {
                        return;
                    }
                    mConnectFailScheduledFuture = ZkThreadPoolManager.getInstance()
                            .scheduleAtFixedRate(() -> {
                                mConnectFailTimes++;
                                if (mConnectFailTimes > MAX_CONNECT_FAIL_COUNT) {
                                    mZkBaseHandler.sendEmptyMessage(HANDLE_CONNECT_FAIL_CODE);
                                }
                            }, 0, 1, TimeUnit.SECONDS);
                    break;
                default:
                    break;
            }
        });
    }
    //**************************************物联网解析接口************************************************


    @Override
    public void downloadResult(int resultCode, Object object) {
        // Codes used here: 1 progress, 4 success, 3 failed, 5 finished with errors. View changes
        // run on the UI thread; the schedule check further down runs on the calling thread.
        runOnSafeUiThread(() -> {
            ZkLogUtils.d("DigiMax", "downloadResult DOWNLOADING");
            if (resultCode == 1) {
                if (mIvDownloadTag.getVisibility() == View.GONE) {
                    mIvDownloadTag.setVisibility(View.VISIBLE);
                    txtDownload.setVisibility(View.VISIBLE);
                }
                if (mIvDownloadTag.getDrawable() == null) {
                    Glide.with(ZkCloudMediaApp.getContext())
                            .load(R.drawable.ic_download)
                            .into(mIvDownloadTag);
                }
                // Progress is index,total,fraction,bytesPerSecond with a zero-based index, e.g.
                // 2,5,0.4567,204800 shows 3/5  45.67%  200kb/s; any other part count is ignored.
                String progressInfo = (String) object;
                if (TextUtils.isEmpty(progressInfo) || "".equals(progressInfo)) {
                    return;
                }
                String[] progressParts = progressInfo.split(",");
                if (progressParts == null || progressParts.length != 4) {
                    return;
                }
                int idx = Integer.parseInt(progressParts[0]) + 1;
                String prog = String.format("%.2f", Float.valueOf(progressParts[2]) * 100);
                String progressText = idx + "/" + progressParts[1] + "  " + prog + "%  " + Long.parseLong(progressParts[3]) / 1024 + "kb/s";
                txtDownload.setText(progressText);
                ZkLogUtils.e("DigiMax", "下载中...index:" + progressText);
            } else if (resultCode == 4) {
                ZkLogUtils.d("DigiMax", "downloadResult SUCCESS");
                if (mIvDownloadTag.getVisibility() == View.VISIBLE) {
                    mIvDownloadTag.setVisibility(View.GONE);
                    txtDownload.setVisibility(View.GONE);
                }
                mIvDownloadTag.setImageDrawable(null);
                txtDownload.setText("");
                mPlayResourceDownloadFinish = true;
            } else if (resultCode == 3) {
                ZkLogUtils.d("DigiMax", "downloadResult FAILED");
                if (mIvDownloadTag.getVisibility() == View.VISIBLE) {
                    mIvDownloadTag.setVisibility(View.GONE);
                    txtDownload.setVisibility(View.GONE);
                }
                mIvDownloadTag.setImageDrawable(null);
                txtDownload.setText("");
            } else if (resultCode == 5) {
                ZkLogUtils.d("DigiMax", "downloadResult has error");
                if (mIvDownloadTag.getVisibility() == View.VISIBLE) {
                    mIvDownloadTag.setVisibility(View.GONE);
                    txtDownload.setVisibility(View.GONE);
                }
                mIvDownloadTag.setImageDrawable(null);
                txtDownload.setText("");
            }
        });
        // After success or errors a saved SCHEDULE_ID is checked again. Any play list, or child of
        // one of its layouts, with no resources returns early and leaves the schedule pending;
        // when all have resources, success plays the final list, errors only end the update state,
        // and both report the schedule.
        if (resultCode == 4 || resultCode == 5) {
            String fileName = (String) object;
            String strPlayScheduleId = SPUtils.getInstance().getString("SCHEDULE_ID");
            if (!TextUtils.isEmpty(strPlayScheduleId)) {
                //查看所有播单，只要有资源缺失的，说明该schedule尚未下载完成
                List<PlayListTable> playListTableList = ZkMediaDatabaseManager.getInstance().getDataBase().playListDao().queryByScheduleId(strPlayScheduleId);
                if (playListTableList != null && playListTableList.size() > 0) {
                    for (int i = 0; i < playListTableList.size(); i++) {
                        PlayListTable playListTable = playListTableList.get(i);
                        //查询其PlayLayout，如果是layout，则依据其layoutId查询布局节目的下一级关联资源
                        List<PlayLayoutTable> playLayoutTableList = ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao().queryLayoutListByPlayNum(playListTable.getPlayListId());
                        if (playLayoutTableList != null && playLayoutTableList.size() > 0) {
                            for (PlayLayoutTable playLayoutTable : playLayoutTableList) {
                                List<PlayLayoutTable> lastPlayLayoutTableList = ZkMediaDatabaseManager.getInstance().getDataBase().layoutDao().queryLayoutListByLayoutId(playLayoutTable.getLayoutId());
                                for (PlayLayoutTable tempTable : lastPlayLayoutTableList) {
                                    List<ResourcesInfoTable> resourcesInfoTables
                                            = ZkMediaDatabaseManager.getInstance().getDataBase()
                                            .resourceInfoDao().queryByPlayListId(tempTable.getPlayListId());
                                    if ((resourcesInfoTables == null || resourcesInfoTables.isEmpty())) {
                                        return;
                                    }
                                }
                            }
                        } else {
                            List<ResourcesInfoTable> resourcesInfoTables
                                    = ZkMediaDatabaseManager.getInstance().getDataBase()
                                    .resourceInfoDao().queryByPlayListId(playListTable.getPlayListId());
                            if ((resourcesInfoTables == null || resourcesInfoTables.isEmpty())) {
                                return;
                            }
                        }
                    }
                }
                if (resultCode == 4) {
                    updateFinalPlayList();
                } else {
                    isUpdateAD.set(false);
                    startDelOutDateResThread();
                }
                //上传排程状态至cms
                updateScheduleIdToCms(strPlayScheduleId);
            }
        }
    }

    @Override
    public void onResourceError() {

    }


    @Override
    public void handleMessage(Message message) {
        runOnSafeUiThread(() -> {
            // Shows the full failure panel, then stops the ticker so later ticks send no more
            // messages.
            if (message.what == HANDLE_CONNECT_FAIL_CODE) {
                mTvServer.setText(getString(R.string.zk_server_state_hint_connect_iot_service_failure));
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText(getString(R.string.zk_server_state_hint_request_device_state_failure));
                mTvCertificate.setVisibility(View.VISIBLE);
                mTvCertificate.setText(getString(R.string.zk_server_state_hint_request_device_certificate_failure));
                imgIotStatus.setImageResource(R.drawable.circle_shape_error);
                imgDeviceStatus.setImageResource(R.drawable.circle_shape_error);
                imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
                mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);
                isIotStatus = false;
                layoutStatus.setVisibility(View.VISIBLE);
                cancelConnectFailTask();
            }
        });
    }


    /**
     * Android R and later need all-files access, asked through the settings screen with request
     * 1024 and answered in onActivityResult; M to Q use runtime storage permissions answered in
     * onRequestPermissionsResult; older versions need no request.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean isManager = Environment.isExternalStorageManager();
            if (isManager) {
                ZkLogUtils.e("DigiMax", "isExternalStorageManager");
                loadDefault();
            } else {
                ZkLogUtils.e("DigiMax", "Settings");
                Intent alIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                alIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(alIntent, 1024);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadDefault();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1024);
            }
        } else {
            loadDefault();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both read and write must be granted; anything less shows a toast and finishes the
        // activity 3 seconds later.
        if (requestCode == 1024) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadDefault();
            } else {
                autoExit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the R-and-later path starts this request, so other versions are ignored here.
        if (requestCode == 1024) {
            // 检查权限设置结果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // 应用已获得存储权限
                    loadDefault();
                } else {
                    // 应用未获得存储权限
                    autoExit();
                }
            }
        }
    }

    private void autoExit() {
        ToastUtils.showLong(getString(R.string.zk_tip_storage_permission_acquisition_failed));
        mZkBaseHandler.postDelayed(this::finish, 3000);
    }

    @Override
    public void onNetWorkDisconnect() {
        Log.d("DigiMax", "onNetWorkDisconnect: true");
        // Drops the connection code to 0 at once so checks on other threads see offline, then
        // draws every status as failed and records the outage.
        mIotStatus.set(0);
        runOnSafeUiThread(() -> {
            isNetWorkChangeUnavailable = true;
            mTvNetWork.setText(getString(R.string.zk_tip_network_error));
            mTvServer.setText(getString(R.string.zk_server_state_hint_connect_iot_service_failure));
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText(getString(R.string.zk_server_state_hint_request_device_state_failure));
            mTvCertificate.setVisibility(View.VISIBLE);
            mTvCertificate.setText(getString(R.string.zk_server_state_hint_request_device_certificate_failure));
            layoutStatus.setVisibility(View.VISIBLE);
            imgNetStatus.setImageResource(R.drawable.circle_shape_error);
            imgIotStatus.setImageResource(R.drawable.circle_shape_error);
            imgDeviceStatus.setImageResource(R.drawable.circle_shape_error);
            imgDeviceCertificate.setImageResource(R.drawable.circle_shape_error);
            mIvStateLogo.setImageResource(R.mipmap.ic_abnormal);

            isIotStatus = false;
        });

    }

    @Override
    public void onNetWorkConnect() {
        // Refreshes the public IP in the background, marks the network fine, and hides the panel
        // only if IoT was also up.
        getDeviceNetIpThread();
        ZkLogUtils.d("DigiMax", "onNetWorkConnect: true");
        runOnSafeUiThread(() -> {
            imgNetStatus.setImageResource(R.drawable.circle_shape_normal);
            mTvNetWork.setText(getString(R.string.zk_tip_network_success));
            if (isIotStatus) {
                layoutStatus.setVisibility(View.GONE);
            }
            // Recovery runs only after a recorded outage: a rebuild unless an ad update runs, an
            // IoT reconnect 30 seconds later replacing any pending one, fresh IP and MAC, and the
            // debug panel.
            if (isNetWorkChangeUnavailable) {
                ZkLogUtils.d("DigiMax", "iot reConnect");
                removeReconnectHandler();

                if (!isUpdateAD.get()) {
                    ZkLogUtils.d("DigiMax", "onNetWorkConnect initProgram 1");
                    rebuildProgram();
                }

                mReconnectHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZkIotManager.getInstance().reConnect();
                    }
                }, 30000);
                mTvIPAddress.setText(ZkNetworkUtil.getIpAddress(this));
                mTvMacAddress.setText(ZkNetworkUtil.getMacAddress(this));
                if (SPUtils.getInstance().getBoolean("IS_DEBUG_MODE")) {
                    mDebugInfoLl.setVisibility(View.VISIBLE);
                    showDebugInfo();
                } else {
                    mDebugInfoLl.setVisibility(View.GONE);
                }
            }
            isNetWorkChangeUnavailable = false;
        });
    }

    /**
     * Stores the network IP under DEVICE_NET_IP on a pool thread; an empty result keeps the last
     * stored value.
     */
    private static void getDeviceNetIpThread() {
        ZKThreadPoolManager.getInstance().execute(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          String deviceNetIp = ZkDeviceUtil.getDeviceNetIp();
                                                          if (!deviceNetIp.equals("")) {
                                                              ZkSPUtils.setParam("DEVICE_NET_IP", deviceNetIp);
                                                          }
                                                      }
                                                  }
        );
    }

    @Override
    public void onInitProgram() {
        initProgram();
    }


    /**
     * @param isSame        是否相同
     * @param mainTimeZone  主机时区
     * @param slaveTimeZone 从机时区
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_ABNORMAL", sucEventTag = "COMMON_EVENT_HOST_TIMEZONE_INCONSISTENT_NORMAL")
    @Override
    public int onTimeZoneIsSame(boolean isSame, String mainTimeZone, String slaveTimeZone) {
        // Boxes the boolean for the join point and the closure; the result is the int of
        // onTimeZoneIsSame_aroundBody4 as passed through doTrack.
        JoinPoint makeJP = Factory.makeJP(onTimeZoneIsSameJoinPoint, this, this,
                new Object[]{Conversions.booleanObject(isSame), mainTimeZone, slaveTimeZone});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(new ZkPlayMainActivity$AjcClosure5(
                    new Object[]{this, Conversions.booleanObject(isSame), mainTimeZone, slaveTimeZone, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Mismatches are counted, and a match does not reset the count. The first 9 return 1; the 10th
     * resets it and, if none was acted on yet, sets mIsShowZoneDiff and isNeedRebuild, binds both
     * zones and returns -1; otherwise it only marks a rebuild and returns 1.
     */
    static final int onTimeZoneIsSame_aroundBody4(ZkPlayMainActivity ajc$this, boolean isSame, String mainTimeZone, String slaveTimeZone, JoinPoint joinPoint) {
        if (!isSame) {
            ajc$this.timezoneDiffCount = ajc$this.timezoneDiffCount + 1;
            if (ajc$this.timezoneDiffCount < ALL_TIMEZONE_DIFF_COUNT) {
                return 1;
            }
            ajc$this.timezoneDiffCount = 0;
            if (ajc$this.mIsShowZoneDiff) {
                ajc$this.isNeedRebuild = true;
                return 1;
            }
            ajc$this.mIsShowZoneDiff = true;
            ZkLogUtils.d("DigiMax", "mainTimeZone : " + mainTimeZone + ", slaveTimeZone : " + slaveTimeZone);
            ZkLogUtils.d("DigiMax", ajc$this.getString(R.string.zk_tip_inconsistent_with_host_time_zone));
            ajc$this.isNeedRebuild = true;
            TraceLocalBinder.bind("mainTimeZone", mainTimeZone);
            TraceLocalBinder.bind("slaveTimeZone", slaveTimeZone);
            return -1;
        } else {
            ajc$this.mIsShowZoneDiff = false;
            boolean isNeedReportTimezone = false;
            if (ajc$this.isNeedRebuild) {
                ajc$this.startProgram();
                ajc$this.isNeedRebuild = false;
            } else {
                isNeedReportTimezone = true;
            }
            if (!ajc$this.isUploadTimezone) {
                ajc$this.isUploadTimezone = true;
                return 0;
            }
            return isNeedReportTimezone ? 1 : 0;

        }
    }

    @Override
    public void onShouldRebuildProgram(boolean rebuild) {
        if (rebuild) {
            rebuildProgram();
        }
    }

    @Override
    public void clickSure(int type) {
        // Type 2 resets the mismatch state so counting starts over.
        if (type == 2) {
            mIsShowZoneDiff = false;
            timezoneDiffCount = 0;
        }
    }

    @Override
    public void downloadFinish(String path, OTAJobBean otaJobBean) {
        ZkLogUtils.d("DigiMax", "downloadFinish apk filePath=" + path);
        //执行安装
        ZKThreadPoolManager.getInstance().execute(() -> showShellInApk(path, otaJobBean));
    }

    public void updateDefaultImage() {
        // Shows default media only while no program is loaded; operateResult 10008 also leads
        // here.
        if (!isProgram) {
            //默认图片播放
            playDefaultMedia(true);
        }
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_OTA_INSTALL_ABNORMAL", sucEventTag = "COMMON_EVENT_OTA_INSTALL_NORMAL")
    public int showShellInApk(String apkPath, OTAJobBean otaJobBean) {
        // Wrapper built like updateScheduleIdToCms; the body is showShellInApk_aroundBody6.
        JoinPoint makeJP = Factory.makeJP(showShellInApkJoinPoint, this, this, apkPath, otaJobBean);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkPlayMainActivity$AjcClosure7(new Object[]{this, apkPath, otaJobBean, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int showShellInApk_aroundBody6(ZkPlayMainActivity ajc$this, String apkPath, OTAJobBean otaJobBean, JoinPoint joinPoint) {
        // Returns -1 for an empty path or a missing job. Under mUpgradeLock it saves OTA_JOB and
        // OTA_JOB_ID before installing so handlerUpdateStatus can report after a restart,
        // publishes status 1, and returns 0 when installShellApk gives 1; any other result
        // publishes -99 and FAILED, and an exception is only logged, both returning -1.
        if (TextUtils.isEmpty(apkPath) || otaJobBean == null) {
            ZkLogUtils.e("DigiMax", "showShellInApk invalid parameters");
            TraceLocalBinder.bind("errInfo", "showShellInApk invalid parameters");
            return -1;
        }

        synchronized (ajc$this.mUpgradeLock) {
            try {
                ZkSPUtils.setParam("OTA_JOB", GsonUtils.toJson(otaJobBean));
                ZkSPUtils.setParam("OTA_JOB_ID", otaJobBean.job_id);
                String statusPayload = ZkOTAHelper.getInstance().getUploadOTAPayload(otaJobBean.job_id,
                        "1", "", "start upgrade");
                int result = ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), statusPayload);
                ZkLogUtils.d("DigiMax", "publishOTAStatus start upgrade ret=" + result);
                int ret = ApkUtils.installShellApk(ajc$this, apkPath);
                ZkLogUtils.d("DigiMax", "install apk ret=" + ret);
                if (ret != 1) {
                    String payload = ZkOTAHelper.getInstance().getOTAErrorPayload(otaJobBean.job_id, "-99", "user cancel update");
                    int otaErr = ZkIotManager.getInstance().publishOTAStatus(ZkDeviceUtil.getDeviceId(), payload);
                    ZkLogUtils.d("DigiMax", "publishOTAStatus user cancel update ret=" + otaErr);
                    //服务器升级状态
                    String otaJobUpdateJson = GsonUtils.toJson(new OTAJobUpdateBean("FAILED"));
                    ZkIotManager.getInstance().publishJobUpdate(ZkDeviceUtil.getDeviceId(), otaJobBean.job_id, otaJobUpdateJson);
                    TraceLocalBinder.bind("errInfo", "install apk ret=" + ret);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                ZkLogUtils.e("DigiMax", "showShellInApk exception: " + e.getMessage());
                TraceLocalBinder.bind("errInfo", e.getMessage());
            }
            return -1;
        }
    }

    // Rethrows the advice's throwable unchanged, as the woven code of ZkAdPlayController$2 does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the Throwable leaves as it is, neither wrapped
        // nor declared; the RuntimeException return type only lets callers write throw, and the
        // method never returns.
        throw (T) th;
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Each key is only logged, and every event still goes to super, so no key is consumed
        // here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                ZkLogUtils.writeLog("DeviceLog", "up--->");
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ZkLogUtils.writeLog("DeviceLog", "down--->");
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                ZkLogUtils.writeLog("DeviceLog", "left--->");
                break;
            // Right moves focus to the transparent menu button, whose long-click listener opens
            // the menu.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                ZkLogUtils.writeLog("DeviceLog", "right--->");
                //使设置按钮获得焦点
                mBtnTransMenu.requestFocus();
                mBtnTransMenu.setFocusable(true);
                break;
            case KeyEvent.KEYCODE_ENTER:
                ZkLogUtils.writeLog("DeviceLog", "enter--->");
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                ZkLogUtils.writeLog("DeviceLog", "voice up--->");
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ZkLogUtils.writeLog("DeviceLog", "voice down--->");
                break;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                ZkLogUtils.writeLog("DeviceLog", "voice mute--->");
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                ZkLogUtils.writeLog("DeviceLog", "enter--->");
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_PAGE_UP:
                ZkLogUtils.writeLog("DeviceLog", "page up--->");
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_PAGE_DOWN:
                ZkLogUtils.writeLog("DeviceLog", "page down--->");
                break;
            case KeyEvent.KEYCODE_SETTINGS:
                ZkLogUtils.writeLog("DeviceLog", "setting--->");
                break;
            case KeyEvent.KEYCODE_INFO:
                ZkLogUtils.writeLog("DeviceLog", "info--->");
                break;
            case KeyEvent.KEYCODE_0:
                ZkLogUtils.writeLog("DeviceLog", "0--->");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are logged and passed on unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ZkLogUtils.writeLog("DeviceLog", "ACTION_DOWN--->");
                break;
            case MotionEvent.ACTION_UP:
                ZkLogUtils.writeLog("DeviceLog", "ACTION_UP--->");
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the password-protected exit dialog.
        ZkLogUtils.writeLog("DeviceLog", "onBackPressed");
        //弹出退出确认框
        showExitAppDialog();
    }

    private void showExitAppDialog() {
        // Skipped while finishing or destroyed; an open dialog is replaced by a new one.
        if (!isFinishing() && !isDestroyed()) {
            if (zkExitAppDialog != null && zkExitAppDialog.isShowing()) {
                zkExitAppDialog.dismiss();
                zkExitAppDialog = null;
            }
            zkExitAppDialog = new ZKExitAppDialog(this);
            zkExitAppDialog.show();

            long milliseconds = System.currentTimeMillis();

            String timeZoneTime = ZkDeviceUtil.getTimeZoneTime();

            zkExitAppDialog.setDialogTitle(ZkTimeUtils.getCurrentTime(milliseconds) + " " + timeZoneTime);

            // The title shows the current time; the code uses the 6 digits at index 4 to 9 of the
            // millisecond count. Example: digits 000012 give 12, and (301330 + 24) / 3 = 100451 in
            // int division, so Math.round receives an already whole number.
            int pwd = Integer.parseInt(String.valueOf(milliseconds).substring(4, 10));

            //退出密码由当前时间计算得出
            final int result = Math.round((301330 + pwd * 2) / 3);

            zkExitAppDialog.setResultListener(new ZkBaseEditDialog.ResultListener() {
                @Override
                public void custom() {
                }

                @Override
                public void success() {
                    // Empty input and a wrong code each show their own toast and keep the dialog
                    // open; only an exact match closes it and finishes the activity.
                    String content = zkExitAppDialog.getDialogText();
                    if (!TextUtils.isEmpty(content) && !content.equals("")) {
                        if (content.contentEquals(result + "")) {
                            zkExitAppDialog.dismiss();
                            finish();
                        } else {
                            ToastUtils.showLong(ZkPlayMainActivity.this.getResources().getString(R.string.zk_exit_app_error));
                        }
                    } else {
                        ToastUtils.showLong(ZkPlayMainActivity.this.getResources().getString(R.string.zk_exit_app_empty_password));
                    }
                }

                @Override
                public void cancel() {
                    zkExitAppDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onLoadProgram(long time) {
        mProgramLoadTime = time;
    }

    @Override
    public void onPlayProgram(long time) {
        // The panel is redrawn only in debug mode.
        videoPlayTime = time;
        if (SPUtils.getInstance().getBoolean("IS_DEBUG_MODE")) {
            showDebugInfo();
        }
    }

    @Override
    public void onTimeChange() {
        mTitleBar.setTimeZone(ZkDeviceUtil.getTimeZoneTime());
        mTimeZoneFormatTv.setText(ZkDeviceUtil.getTimeZoneTime());
        rebuildProgram();
    }

    @Override
    public void onTimeTick() {
        // Called each minute; passes false to updateTimezone as onResume does.
        mAdPlayController.updateTimezone(false);
    }

    public void screenShotOnNewSchedule() {
        // Replaces a pending screenshot with one 3 seconds later. When an activity is current it
        // captures screenShot.jpg on external storage, waits 1 second, compresses it, uploads only
        // while connected and recycles the bitmap; any error is printed.
        cancelUploadScreenShot();
        mUploadScreenShotFuture = ZkThreadPoolManager.getInstance().schedule(new Runnable() {
                                                                                 @Override
                                                                                 public void run() {
                                                                                     try {
                                                                                         ZkLogUtils.d("DigiMax", "screenShotOnNewSchedule：" + "-----uploadScreenTask---------");
                                                                                         if (ActivityManagerUtils.getInstance().currentActivity() != null) {
                                                                                             String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "screenShot.jpg";
                                                                                             DevCmdWrapper.getInstance().getDevCmd().screenShot(path);
                                                                                             try {
                                                                                                 Thread.sleep(1000);
                                                                                             } catch (InterruptedException e) {
                                                                                                 throw new RuntimeException(e);
                                                                                             }
                                                                                             File screenShotFile = new File(path);
                                                                                             if (screenShotFile.exists()) {
                                                                                                 Bitmap bitmap = BitmapFactory.decodeFile(path);
                                                                                                 if (bitmap != null) {
                                                                                                     ZkFileUtils.compressBitmap(bitmap, path);
                                                                                                     if (ZkPlayMainActivity.mIotStatus.get() == 1000) {
                                                                                                         UploadFileApi.getInstance().uploadFileToCms(path, 0, null);
                                                                                                     }
                                                                                                     if (!bitmap.isRecycled()) {
                                                                                                         bitmap.recycle();
                                                                                                     }
                                                                                                 }
                                                                                             }
                                                                                         }
                                                                                     } catch (Exception e) {
                                                                                         e.printStackTrace();
                                                                                     }
                                                                                 }
                                                                             }
                , 3, TimeUnit.SECONDS);
    }

    private void cancelUploadScreenShot() {
        if (mUploadScreenShotFuture != null) {
            ZkThreadPoolManager.getInstance().finishFuture(mUploadScreenShotFuture);
            mUploadScreenShotFuture = null;
        }
    }

    /**
     * Replaces any running clean-up; onExecute stops it during updates and the completion paths
     * start it again.
     */
    private void startDelOutDateResThread() {
        stopDelOutDateResThread();
        mDelOutDateResFuture = ZkThreadPoolManager.getInstance().scheduleAtFixedRate(() ->
        {
            mAdPlayController.delOutDateRes();
        }, CLEAR_OUT_DELAY_TIME, CLEAR_OUT_DATE_FREQUENCY, TimeUnit.SECONDS);
    }

    private void stopDelOutDateResThread() {
        if (mDelOutDateResFuture != null) {
            // cancel(true) also interrupts a clean-up already running.
            mDelOutDateResFuture.cancel(true);
            mDelOutDateResFuture = null;
        }
    }

    /**
     * Removes the delayed start and interrupts the thread, whose sleeps then end in a catch that
     * leaves its loop.
     */
    private void cancelCheckUploadScheduleStatus() {
        if (mUploadScheduleHandler != null) {
            mUploadScheduleHandler.removeCallbacksAndMessages(null);
        }
        if (mUploadScheduleThread != null) {
            mUploadScheduleThread.interrupt();
            mUploadScheduleThread = null;
        }
    }

    /**
     * Stops any earlier thread first; the new one is created and started 5 seconds later from the
     * main handler.
     */
    private synchronized void startCheckUploadScheduleStatus() {
        cancelCheckUploadScheduleStatus();
        mUploadScheduleHandler.postDelayed(() -> {
            mUploadScheduleThread = new Thread(() -> {
                // While an ad update runs it waits 5 seconds and retries. Otherwise it reports
                // each schedule whose send flag is empty or 0, stopping the pass when not
                // connected, waits 1 second, resumes offline events and waits 5 seconds. An
                // interrupt in any sleep ends the thread.
                while (true) {
                    if (isUpdateAD.get()) {
                        try {
                            ZkLogUtils.writeLog("DigiMax", "isUpdateAD true");
                            Thread.sleep(5000);
                            continue;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    List<PlayScheduleTable> playScheduleTables = ZkMediaDatabaseManager.getInstance().getDataBase().playScheduleDao().queryForAll();
                    //更新广告过程中不上传排程状态
                    if (isUpdateAD.get()) {
                        try {
                            ZkLogUtils.writeLog("DigiMax", "isUpdateAD true");
                            Thread.sleep(5000);
                            continue;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    try {
                        for (PlayScheduleTable playScheduleTable : playScheduleTables) {
                            if (TextUtils.isEmpty(playScheduleTable.getSendFlag()) || playScheduleTable.getSendFlag().equals("0")) {
                                if (mIotStatus.get() != 1000) {
                                    break;
                                }
                                devScheduleToDmsStatus(playScheduleTable.getPlayScheduleId(), playScheduleTable.getScheduleStatus());
                            }
                        }
                        Thread.sleep(1000);
                        //续传离线事件
                        ZkCommonEventController.getInstance().startPushOfflineEvent();
                        Thread.sleep(5000);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                }

            });
            mUploadScheduleThread.start();
        }, 5000);
    }

// ********************************* AI Service Interface *********************************************

    @Override
    public void zkAiServiceCallback(int callBackCode) {
        // 100 hides the face-auth hint and 101 shows it; other codes are only logged.
        switch (callBackCode) {
            case 100:
                mTvFaceAuth.setVisibility(View.GONE);
                ZkLogUtils.d("DigiMax", "zkAiServiceCallback: BIND_SERVICE_SUCCESS");
                break;
            case 101:
                mTvFaceAuth.setVisibility(View.VISIBLE);
                ZkLogUtils.d("DigiMax", "zkAiServiceCallback: BIND_SERVICE_FAIL");
                break;
            case 103:
                ZkLogUtils.d("DigiMax", "zkAiServiceCallback: BIND_SERVICE_DETECT_FACE");
                break;
            case 104:
                ZkLogUtils.d("DigiMax", "zkAiServiceCallback: FACE_AUTH_FAIL");
                break;
            default:
                break;
        }
    }
    /**
     * True while a tag-matched ad is shown; set in handleAdDisplay, cleared in hideSpecificAdPlay,
     * and new tags are skipped meanwhile.
     */
    AtomicBoolean isAdPlay= new AtomicBoolean(false);

    private boolean isAdPlaying() {
        AtomicBoolean isPlayAd = new AtomicBoolean(false);
        runOnSafeUiThread(() -> {
            isPlayAd.set(mSimpleExoPlayer != null && mSimpleExoPlayer.isPlaying() || mIvPlaySpecificAd.getVisibility() == View.VISIBLE);
        });
        return isPlayAd.get();
    }

    /**
     * Play number of the current list, read when a tag arrives and used by the pool-thread query.
     */
    String playNum = "";
    @Override
    public void zkAiServiceTagCallBack(String age, String gender) {
        // Needs a loaded program and no ad on screen. Queries resources of the current play number
        // by gender and age, falls back to gender 0 with the same age, and picks one match at
        // random.
        ZkLogUtils.d("DigiMax", "zkAiServiceTagCallBack age:" + age + "----gender:" + gender);
        if (adAlayListDTO == null) {
            ZkLogUtils.d("DigiMax", "zkAiService adAlayListDTO is not ads found");
            return;
        }
        if (isAdPlay.get()) {
            ZkLogUtils.d("DigiMax", "zkAiService Ad is currently playing, skip new ad request");
            return;
        }

        playNum = adAlayListDTO.getPlayNum();
        ZKThreadPoolManager.getInstance().execute(() -> {
            List<ResourcesInfoTable> resourcesInfoTables =
                    ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao()
                            .queryByTags(gender, age, playNum);
            //无对应性别的情况
            if (resourcesInfoTables == null || resourcesInfoTables.isEmpty()) {
                ZkLogUtils.d("DigiMax", "zkAiService No matched gender found");
                resourcesInfoTables = ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao()
                        .queryByTags("0", age, playNum);
                if (resourcesInfoTables == null || resourcesInfoTables.isEmpty()) {
                    ZkLogUtils.d("DigiMax", "zkAiService No matched both found");
                    return;
                }
            }
            if (resourcesInfoTables != null && resourcesInfoTables.size() > 0) {
                // Example: three matches give nextInt(3), an index from 0 to 2.
                ResourcesInfoTable mResourcesInfoTable = resourcesInfoTables.get(new Random().nextInt(resourcesInfoTables.size()));
                handleAdDisplay(gender, age, mResourcesInfoTable.getResPath(), mResourcesInfoTable.getResDuration());
            }
        });
    }


    /**
     * Runs on a pool thread. Stops any current ad, marks an ad as playing, records the tags for
     * debug, turns the stored path into a local one, and shows it as image or video by its path.
     */
    private void handleAdDisplay(String gender, String age, String adPath, String duration) {
        if (TextUtils.isEmpty(adPath)){
            return;
        }
        //在显示新图片或者视频前停止旧图或者视频
        hideSpecificAdPlay();
        isAdPlay.set(true);
        debugAge = age;
        debugGender = gender;
        if (SPUtils.getInstance().getBoolean("IS_DEBUG_MODE")) {
            showDebugInfo();
        }
        ZkLogUtils.d("DigiMax", "zkAiServiceTagCallBack Current age:" + debugAge + "----gender:" + debugGender);
        adPath = ZkFileUtils.obtainLocaleFilePath(adPath);
        if (ZkFileUtils.isImagePath(adPath)) {
            showSpecificAdImage(adPath, duration);
        } else {
            showSpecificAdVideo(adPath);
        }
    }

    private void showSpecificAdImage(String imgPath, String duration) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        runOnSafeUiThread(() -> {
            File imgFile = new File(imgPath);
            mRlPlaySpecificAd.setVisibility(View.VISIBLE);
            mIvPlaySpecificAd.setVisibility(View.VISIBLE);
            // A .gif in any case goes to Glide; other images go to Picasso, resized to the screen
            // in RGB_565.
            if (imgPath.toLowerCase().endsWith(".gif")){
                Glide.with(mContext).clear(mIvPlaySpecificAd);
                Glide.with(mContext)
                        .load(imgFile)
                        .fitCenter()
                        .override(screenWidth,screenHeight)
                        .into(mIvPlaySpecificAd);
            }else{
                //按屏幕尺寸加载，降低内存消耗
                Picasso.get()
                        .load(Uri.fromFile(imgFile))
                        .resize(screenWidth,screenHeight)
                        .noFade()
                        .config(Bitmap.Config.RGB_565)
                        .into(mIvPlaySpecificAd);
            }
            // 重新计时，到时隐藏精准广告
            mPlaySpecificHandler.removeCallbacksAndMessages(null);
            // Hides after duration seconds, e.g. 15 gives 15000 ms; the timer replaces any earlier
            // one.
            mPlaySpecificHandler.postDelayed(()->{
                hideSpecificAdPlay();
            }, Integer.parseInt(duration) * 1000);
        });
    }


    private void showSpecificAdVideo(String videoPath) {
        // Swaps in one listener: at READY the view appears and playback starts, at ENDED the ad
        // hides. setMediaItem and prepare begin loading, and nothing shows until READY.
        runOnSafeUiThread(() -> {
            // 1. add Listener
            if (mSpecificAdListener != null) {
                mSimpleExoPlayer.removeListener(mSpecificAdListener);
            }
            mSpecificAdListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_READY){
                        //缓冲完成后再显示视频播放界面
                        mRlPlaySpecificAd.setVisibility(View.VISIBLE);
                        mPlayerSpecificAd.setVisibility(View.VISIBLE);
                        mSimpleExoPlayer.play();
                    }
                    if (state == Player.STATE_ENDED) {
                        hideSpecificAdPlay();
                    }
                }

            };
            mSimpleExoPlayer.addListener(mSpecificAdListener);

            // 2. Create the MediaItem
            Uri videoUri = Uri.parse(videoPath);
            MediaItem mediaItem = MediaItem.fromUri(videoUri);

            // 3. Set the media item to be played.
            mSimpleExoPlayer.setMediaItem(mediaItem);

            // 4. Prepare the player.
            mSimpleExoPlayer.prepare();
        });
    }


    private void hideSpecificAdPlay() {
        // Flag, debug tags and hide timer are cleared at once; views and the player change on the
        // UI thread.
        isAdPlay.set(false);
        debugAge = "";
        debugGender = "";
        if (SPUtils.getInstance().getBoolean("IS_DEBUG_MODE")) {
            showDebugInfo();
        }
        mPlaySpecificHandler.removeCallbacksAndMessages(null);
        runOnSafeUiThread(() -> {
            mRlPlaySpecificAd.setVisibility(View.GONE);
            mIvPlaySpecificAd.setVisibility(View.GONE);
            mPlayerSpecificAd.setVisibility(View.GONE);
            mSimpleExoPlayer.stop();
        });
    }


    /**
     * 播放默认视频
     *
     * @param isShow 是否显示默认媒体
     */
    private void playDefaultMedia(boolean isShow) {
        // Shown: the view is made visible and ZkPlayDefaultMediaUtils plays the default media in
        // it. Hidden: only the view is hidden.
        runOnSafeUiThread(() -> {
            if (isShow) {
                mIvDefaultPlay.setVisibility(View.VISIBLE);
                ZkPlayDefaultMediaUtils.playMedia(mContext, mIvDefaultPlay);
            } else {
                mIvDefaultPlay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 时区使用夏令时时，切换到同偏移量且不使用夏令时的时区
     */
    private void onChangeTimeZone() {
        // When the device zone uses daylight saving, a zone with the same offset but without it is
        // set instead. Offset is hours:minutes, e.g. 08:00 gives (8*3600 + 0*60)*1000 = 28800000
        // ms; the first candidate without daylight saving wins, else the first candidate. Errors
        // are printed and change nothing.
        try {
            TimeZone mTimeZone = TimeZone.getTimeZone(ZkDeviceUtil.getTimeZoneId());
            boolean inDaylightTime = mTimeZone.useDaylightTime();
            if (inDaylightTime) {
                //夏令时偏移量
                String summerCampTimeZone = ZkDeviceUtil.getSummerCampTimeZone();
                int hour = Integer.parseInt(summerCampTimeZone.substring(0, summerCampTimeZone.indexOf(":")));
                int minute = Integer.parseInt(summerCampTimeZone.substring(summerCampTimeZone.indexOf(":") + 1));

                ZkLogUtils.d("DigiMax", "onChangeTimeZone" + summerCampTimeZone);
                List<String> allOlsonId = ZkDeviceUtil.getAllOlsonIdsForOffset((hour * 60 * 60 + minute * 60) * 1000);
                if (!allOlsonId.isEmpty()) {
                    String timeZoneByShader = allOlsonId.get(0);
                    for (String timeZone : allOlsonId) {
                        TimeZone mMatchTimeZone = TimeZone.getTimeZone(timeZone);
                        if (!mMatchTimeZone.useDaylightTime()) {
                            timeZoneByShader = timeZone;
                            break;
                        }
                    }
                    DevCmdWrapper.getInstance().getDevCmd().setTimeZone(timeZoneByShader);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void registerTimeChangeReceiver() {
        mTimeChangeReceiver = new TimeChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // TIME_TICK is the system's once-a-minute broadcast.
        intentFilter.addAction("android.intent.action.TIME_TICK");
        registerReceiver(mTimeChangeReceiver, intentFilter);
    }

    private void unRegisterTimeChangeReceiver() {
        if (mTimeChangeReceiver != null) {
            unregisterReceiver(mTimeChangeReceiver);
            mTimeChangeReceiver = null;
        }
    }


}
