package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.aop.EventTrackingAspect;
import com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent;
import com.quanetia.biocv.zkdigimaxapp.bean.AdBean;
import com.quanetia.biocv.zkdigimaxapp.bean.LayoutBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkResourceDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.TraceLocalBinder;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkPlayDefaultMediaUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkStringUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSysTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerMessageInterface;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerUtils;
import com.quanetia.biocv.zkdigimaxapp.view.video.OriginalVideoView;
import com.quanetia.biocv.zkdigimaxapp.view.video.VideoPlayerCallback;
import com.quanetia.biocv.zkdigimaxapp.view.video.ZkBasePlayerInterface;
import com.quanetia.biocv.zkdigimaxapp.view.video.ZkExoPlayerView;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ZkMediaView extends FrameLayout implements ZkHandlerMessageInterface, ZkSysTimeUtils.OnTimeTickListener, VideoPlayerCallback {
    // 开始播放事件相对准备事件的延迟(纳秒)
    private static final long AGREED_WAIT_TIME = 1000000000L;
    /**
     * Carries only the posted onSceneChange runnable, so removeCallbacksAndMessages(null) on it
     * cancels a pending scene change.
     */
    private final ZkHandlerUtils.ZkBaseHandler mZkBaseHandler = new ZkHandlerUtils.ZkBaseHandler(this);
    private final Context mContext;
    private final Handler mTaskAuioHandler = new Handler(Looper.getMainLooper());
    /**
     * Kind of item rendered last: -1 none yet, 0 image or GIF, 1 video, 2 layout page; load
     * callbacks compare against it to ignore results that arrive after the item kind has changed.
     */
    private int mCurAdType = -1;
    private ZkResourceDisplayCallback mZkResourceDisplayCallback;
    private ZkLayoutView mLayoutView;
    private List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> mResouceListDTOList;
    private List<AdBean> mAdList;
    private boolean isNeedSceneChange;
    private FrameLayout mFLPlayer;
    private FrameLayout mImagePlayFl;
    private ZkImageView mZkImageview;
    /**
     * Length in ms of the current video item (duration seconds × 1000), passed to startVideo by
     * startDisplayVideo and onStartEvent.
     */
    private long mCurrentDuration;
    /**
     * Total ms of the JSON layout items only, recomputed by loadLayoutResources on every load.
     */
    private long mProgramDuration;
    private ZkBasePlayerInterface mVideoPlayView;
    /**
     * Runs the delayed visibility swaps between image, video and layout surfaces; renderImgView,
     * renderLayoutView and startDisplayVideo clear it first so an older swap cannot fire after a
     * newer render.
     */
    private Handler mTaskHandler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock ms taken when calculationCurSceneInfo starts, so sceneChange can subtract the
     * time the calculation and rendering setup consumed.
     */
    private long startCalculationCurSceneTime;
    private String mPlayerType = "VideoView";
    /**
     * Play list start in ms; calculationCurSceneInfo and sceneSysChange scale it by 1000000 to
     * compare with nanosecond timestamps.
     */
    private long mPlayListStartTime;
    /**
     * Length in ms of one full pass through mAdList, including the 1500 ms added per item.
     */
    private long mPlayListSingleTotalTime;
    /**
     * Nanosecond timestamp of the end of the current scene, computed by sceneSysChange.
     */
    private long sceneChangeTime;
    private Thread sceneChangeThread;
    /**
     * True after loadProgram, false after onPrepareEvent; startDisplayVideo starts the video
     * itself only while it is true, otherwise the start waits for onStartEvent.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean();
    private Thread playThread;
    /**
     * Moves the startVideo call from onStartEvent onto the main thread.
     */
    private final Handler mPtpHandler = new Handler(Looper.getMainLooper());

    public ZkMediaView(Context context) {
        this(context, null);
    }

    public ZkMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkMediaView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * 0 marks the top-level media view; only it reports resource id changes and updates play
     * counts.
     */
    private int mMediaViewIndex = 0;

    private void init(Context context) {
        initInflate(context);
    }

    private void initInflate(Context context) {
        try {
            // Wires the image container, player container and layout view from media_view_layout;
            // createPlayer must run after this because it adds the player into mFLPlayer.
            View view = inflate(context, R.layout.media_view_layout, this);
            mImagePlayFl = view.findViewById(R.id.image_play_view);
            mFLPlayer = findViewById(R.id.fl_player);
            mLayoutView = view.findViewById(R.id.layout_view);
            createPlayer();
        } catch (InflateException e) {
            e.printStackTrace();
        }
    }

    public ZkLayoutView getLayoutView() {
        return mLayoutView;
    }

    /**
     * Builds the player named by the PLAYER_TYPE preference. A different non-empty type destroys
     * the existing player and builds a new one; the same type with a player already present
     * returns early. Example: stored "VideoView" with no player yet gives an OriginalVideoView;
     * any other value, including an empty one when no player exists, gives a ZkExoPlayerView.
     */
    private void createPlayer() {
        String playerType = (String) ZkSPUtils.getParam("PLAYER_TYPE", "VideoView");
        if (!TextUtils.isEmpty(playerType) && !playerType.equals(mPlayerType)) {
            if (mVideoPlayView != null) {
                mVideoPlayView.onDestroy();
                mVideoPlayView.setVideoPlayerCallback(null);
            }
        } else {
            if (mVideoPlayView != null) {
                return;
            }
        }

        mPlayerType = playerType;
        if (playerType.equals("VideoView")) {
            mVideoPlayView = new OriginalVideoView(mContext);
        } else {
            mVideoPlayView = new ZkExoPlayerView(mContext);
        }
        mVideoPlayView.setVideoPlayerCallback(this);
        // Clears the container so only the newly built player is a child.
        if (mFLPlayer.getChildCount() > 0) {
            mFLPlayer.removeAllViews();
        }
        mFLPlayer.addView((View) mVideoPlayView);
    }

    public int getMediaViewIndex() {
        return mMediaViewIndex;
    }

    public void setMediaViewIndex(int index) {
        this.mMediaViewIndex = index;
    }

    /**
     * Returns the frame to a blank state: cancels scene scheduling and sync threads, removes the
     * image view, stops and hides video and hides the layout page.
     */
    public void loadDefaultData() {
        cancelAdSceneChangeTask();
        mZkBaseHandler.removeCallbacksAndMessages(null);
        if (this.mImagePlayFl != null) {
            this.mImagePlayFl.removeAllViews();
        }
        if (mVideoPlayView != null) {
            stopPlayVideo();
            hideVideoView();
        }

        if (mLayoutView != null) {
            hideLayoutView();
        }
        invalidate();
    }

    /**
     * 加载片段
     */
    public synchronized void loadProgram(ProgramBean.PlayListDTO playListDTO) {
        // The null check runs before any state changes, so a null play list leaves the current
        // playback untouched.
        if (null == playListDTO) {
            ZkLogUtils.d("DigiMax", "null == mPlayListDTO");
            return;
        }
        // Lets startDisplayVideo start videos directly until a sync prepare event clears it.
        atomicBoolean.set(true);
        // Clears the prepare timestamp and interrupts sync threads left from the previous program
        // before a new schedule is built.
        stopSyncThread();
        int syncStatus = (int) ZkSPUtils.getParam("SYNC_STATUS", 0);
        ZkLogUtils.d("DigiMax", "syncStatus:" + syncStatus);
        MultiscreenTable multiscreenTable = ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().queryByDeviceId(ZkDeviceUtil.getDeviceId());
        ZkLogUtils.writeLog("DigiMax", "loadProgram 切换场景是否有联屏关系: " + multiscreenTable);
        // Sync mode needs both the SYNC_STATUS preference at 1 and a multiscreen row for this
        // device id; only then does this view receive prepare and start events.
        if (syncStatus == 1 && multiscreenTable != null) {
            //接收客户端的回调
            ZkSysTimeUtils.setOnTimeTickListener(this);
        }

        // Re-attaches the player callback because stop and destroy set it to null.
        mVideoPlayView.setVideoPlayerCallback(this);

        ProgramBean.PlayListDTO.ResourcesDTO resourcesDTO = playListDTO.getResources();
        if (null == resourcesDTO) {
            ZkLogUtils.d("DigiMax", "null == resources");
            return;
        }
        //加载广告片段资源
        mAdList = resourcesDTO.getAdses();
        //加载framework资源
        loadLayoutResources();
        if (mAdList == null || mAdList.isEmpty()) {
            ZkLogUtils.d("DigiMax", "null == mAdList || mAdList.isEmpty()");
            return;
        }
        ZkLogUtils.d("DigiMax", "loadProgram start");
        // Sort values must be integer strings; a non-numeric one throws NumberFormatException out
        // of this method.
        Collections.sort(mAdList, (t1, t2) -> Integer.parseInt(t1.getSort()) -
                Integer.parseInt(t2.getSort()));

        mPlayListSingleTotalTime = 0;
        //正常流程，按照片段逻辑开始播放
        for (AdBean adBean : mAdList) {
            // Each item counts its duration plus 1500 ms, e.g. durations "10" and "5" give 11500 +
            // 6500 = 18000 ms; calculationCurSceneInfo adds the same 1500 ms, so both must stay in
            // step.
            mPlayListSingleTotalTime += Long.parseLong(adBean.getDuration()) * 1000 + 1500;
        }
        mPlayListStartTime = playListDTO.getStartTime();
        // Decides whether a handler-timed scene change is scheduled; sync mode schedules image and
        // video changes regardless.
        isNeedSceneChange = playListDTO.isNeedSceneChange();
        /**
         * 计算当前节目应该播放的场景index以及开始时间
         */
        ZkLogUtils.d("DigiMax", "loadProgram: mPlayListSingleTotalTime->" + mPlayListSingleTotalTime + " mPlayListStartTime->" + mPlayListStartTime);
        calculationCurSceneInfo();
    }

    private void stopSyncThread() {
        ZkSysTimeUtils.setPrepareEventTs(0);
        if (sceneChangeThread != null) {
            sceneChangeThread.interrupt();
            sceneChangeThread = null;
        }
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
    }

    /**
     * 加载插层片段
     */
    public void loadLayoutProgram(long playListStartTime, LayoutBean.ResourcesDTO resourcesDTO, boolean isSceneChange) {
        // Same pipeline as loadProgram but takes the start time and scene-change flag directly; it
        // does not touch atomicBoolean, the sync listener, sync threads or the player callback.
        if (null == resourcesDTO) {
            ZkLogUtils.d("DigiMax", "null == resources");
            return;
        }
        //加载广告片段资源
        mAdList = resourcesDTO.getAdses();
        //加载framework资源
        loadLayoutResources();
        if (mAdList == null || mAdList.isEmpty()) {
            ZkLogUtils.d("DigiMax", "null == mAdList || mAdList.isEmpty()");
            return;
        }
        ZkLogUtils.d("DigiMax", "loadProgram start");
        Collections.sort(mAdList, (t1, t2) -> Integer.parseInt(t1.getSort()) -
                Integer.parseInt(t2.getSort()));

        mPlayListSingleTotalTime = 0;
        //正常流程，按照片段逻辑开始播放
        for (AdBean adBean : mAdList) {
            mPlayListSingleTotalTime += Long.parseLong(adBean.getDuration()) * 1000 + 1500;
        }
        mPlayListStartTime = playListStartTime;
        isNeedSceneChange = isSceneChange;
        /**
         * 计算当前节目应该播放的场景index以及开始时间
         */
        ZkLogUtils.d("DigiMax", "loadProgram: mPlayListSingleTotalTime->" + mPlayListSingleTotalTime + " mPlayListStartTime->" + mPlayListStartTime);
        calculationCurSceneInfo();
    }


    private void loadLayoutResources() {
        // Sums the durations of items whose url starts like a JSON object, then converts seconds
        // to ms; e.g. layout items of 10 and 20 give 30000 ms. Image and video items are not
        // counted.
        mProgramDuration = 0;
        if (mAdList == null) {
            return;
        }
        for (AdBean adsDTO : mAdList) {
            String url = adsDTO.getUrl();
            if (url != null && url.startsWith("{\"")) {
                mProgramDuration = mProgramDuration + Long.parseLong(adsDTO.getDuration());
            }
        }
        mProgramDuration = mProgramDuration * 1000;
        Log.i("DigiMax", "extractedLayoutResources: mProgramDuration = " + mProgramDuration);
    }


    /**
     * 构建广告片段的场景
     *
     * @param curSceneIndex       当前应该播放的场景
     * @param sceneDuration       场景duration
     * @param mCurTotalSceneTime  当前总片段duration
     * @param mCurSceneUsedTimeMs 当前场景播放的已使用时间
     */
    private void startBuildAdScene(int curSceneIndex, final long sceneDuration, long mCurTotalSceneTime, long mCurSceneUsedTimeMs) {
        // Locks on the class object, so scene builds of all ZkMediaView instances run one at a
        // time.
        synchronized (ZkMediaView.class) {
            if (null == mAdList || mAdList.isEmpty()) {
                return;
            }
            // curSceneIndex comes from calculationCurSceneInfo, which only yields indexes within
            // the list, defaulting to 0.
            final AdBean adPage = mAdList.get(curSceneIndex);
            if (null == adPage) {
                return;
            }
            ZkLogUtils.d("DigiMax", "startBuildAdScene-- curSceneIndex:" + curSceneIndex + ", adPage:" + adPage);
            // Cancels the previous scene timer and sync threads before this scene schedules its
            // own.
            cancelAdSceneChangeTask();
            String adPageUrl = adPage.getUrl();
            //判断是否开启了联屏
            int syncStatus = (int) ZkSPUtils.getParam("SYNC_STATUS", 0);
            ZkLogUtils.d("DigiMax", "syncStatus:" + syncStatus);
            MultiscreenTable multiscreenTable = ZkMediaDatabaseManager.getInstance().getDataBase().multiscreenDao().queryByDeviceId(ZkDeviceUtil.getDeviceId());
            ZkLogUtils.writeLog("DigiMax", "切换场景是否有联屏关系: " + multiscreenTable);
            // In sync mode, videos and images are timed by a shared system timestamp through
            // sceneSysChange; layout pages still use the local handler timer.
            if (syncStatus == 1 && multiscreenTable != null) {
                if (ZkFileUtils.isMp4Path(adPageUrl) || ZkFileUtils.isImagePath(adPageUrl)) {//视频用系统时间,图片预先设置系统时间
                    sceneSysChange(curSceneIndex, sceneDuration, mCurTotalSceneTime);
                } else {
                    if (isNeedSceneChange) {
                        sceneChange(sceneDuration, mCurSceneUsedTimeMs);
                    }
                }
            } else {
                if (isNeedSceneChange) {
                    sceneChange(sceneDuration, mCurSceneUsedTimeMs);
                }
            }
            // Saved so callResourceError can bind the failing resource's id and url.
            currentPlayUrl = adPageUrl;
            currentPlayResourcesId = adPage.getResourcesId();
            Log.e("DigiMax", "startBuildAdScene-- currentPlayUrl:" + currentPlayUrl);
            if (mMediaViewIndex == 0 && mZkResourceDisplayCallback != null) {
                mZkResourceDisplayCallback.onResourceIdChange(adPage.getResourcesId());
            }
            //资源计数
            updateResCount(adPage);
            // The scene change is already scheduled above, so an item whose url is none of these
            // kinds shows nothing but is still replaced on time.
            if (ZkFileUtils.isImagePath(adPageUrl)) {
                renderImgView(adPageUrl);
            } else if (ZkFileUtils.isMp4Path(adPageUrl)) {
                // Duration seconds converted to ms for startVideo.
                mCurrentDuration = Long.parseLong(adPage.getDuration()) * 1000;
                renderVideoView(adPageUrl, sceneDuration);
            } else if (ZkStringUtils.isJsonValid(adPageUrl)) {
                renderLayoutView(adPageUrl);
            }
        }
    }


    /**
     * 数据库资源计数
     *
     * @param adPage
     */
    private void updateResCount(AdBean adPage) {
        // Counting failures are swallowed by the catch below, so a database error never stops the
        // scene from rendering.
        try {
            ZkLogUtils.d("DigiMax", "updateResCount adPage:" + adPage.getUrl()
                    + "--ResourcesId:" + (adPage.getResourcesId())
                    + "--currentDate:" + ZkTimeUtils.getCurDate());
            //当前播放的adPage自身的url需要计数，嵌套在layout框架图的module不参与计数
            if (mMediaViewIndex != 0) {
                return;
            }
            String curResourcesId = adPage.getResourcesId();
            List<ResourcesInfoTable> resources = ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao().queryByResourcesId(curResourcesId);
            if (resources == null || resources.size() <= 0) {
                ZkLogUtils.d("DigiMax", "updateResCount ResourcesId:======null");
                return;
            }
            // Only the first matching resource row supplies the resource and play list ids.
            ResourcesInfoTable resourcesInfoTable = resources.get(0);
            List<ResourcesCountTable> resCount = ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao()
                    .queryByResourcesId(adPage.getResourcesId(), ZkTimeUtils.getCurDate());
            //没有当天的播放记录,需要新增一条数据
            if (resCount == null || resCount.size() == 0) {
                ResourcesCountTable curResourcesCountTable = new ResourcesCountTable();
                curResourcesCountTable.setResourcesId(resourcesInfoTable.getResourcesId());
                curResourcesCountTable.setPlayListId(resourcesInfoTable.getPlayListId());
                curResourcesCountTable.setResDate(ZkTimeUtils.getCurDate());
                curResourcesCountTable.setResCount(1);
                ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().insert(curResourcesCountTable);
                ZkLogUtils.d("DigiMax", "updateResCount insert");
            } else {
                if (resCount != null && resCount.size() > 0) {
                    ResourcesCountTable resourcesCountTable;
                    resourcesCountTable = resCount.get(0);
                    resourcesCountTable.setResourcesId(resourcesInfoTable.getResourcesId());
                    resourcesCountTable.setPlayListId(resourcesInfoTable.getPlayListId());
                    // Same-day row found: its count is incremented and written back.
                    if (ZkTimeUtils.getCurDate().equals(resourcesCountTable.getResDate())) {
                        resourcesCountTable.setResCount(resourcesCountTable.getResCount() + 1);
                        ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().update(resourcesCountTable);
                        ZkLogUtils.d("DigiMax", "updateResCount update");
                    } else {
                        ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao().insert(resourcesCountTable);
                        ZkLogUtils.d("DigiMax", "updateResCount Date insert");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sceneChange(final long sceneDuration, long mCurSceneUsedTimeMs) {
        // Delay until the next scene is the remaining part of this one. Example: sceneDuration
        // 6500 ms, 500 ms already used, calculation began 20 ms ago, so the change is posted after
        // 6500 − 500 − 20 = 5980 ms.
        long intervalTime = sceneDuration;
        //减去当前场景已播放的时间
        if (mCurSceneUsedTimeMs != 0) {
            intervalTime -= mCurSceneUsedTimeMs;
        }
        long executeTime = System.currentTimeMillis() - startCalculationCurSceneTime;
        //过滤总时间>=执行计算场景的时间消耗
        if (intervalTime >= executeTime) {
            intervalTime -= executeTime;
        }
        ZkLogUtils.d("DigiMax", "startBuildAdScene intervalTime:" + intervalTime + " executeTime:" + executeTime);
        // Only one scene change may be pending at a time.
        mZkBaseHandler.removeCallbacksAndMessages(null);
        mZkBaseHandler.postDelayed(ZkMediaView.this::onSceneChange, intervalTime);
        if (mZkResourceDisplayCallback != null) {
            mZkResourceDisplayCallback.onLoadProgram(System.currentTimeMillis());
        }
    }

    private void sceneSysChange(int curSceneIndex, long sceneDuration, long mCurTotalSceneTime) {
        long currSysTs = ZkSysTimeUtils.getCurrSysTs();
        // Rounds the current time down to the start of the current cycle, in ms. Example: start 0,
        // now 30e9 ns, cycle 18000 ms gives 30e9 / 18e9 = 1 whole cycle, so the cycle start is
        // 18000 ms.
        sceneChangeTime = mPlayListStartTime + (currSysTs - (mPlayListStartTime * 1000000)) / (mPlayListSingleTotalTime * 1000000) * mPlayListSingleTotalTime;
        // Adds the cumulative end of the current scene within the cycle, e.g. 18000 + 18000 =
        // 36000 ms, then the next line turns it into 36e9 ns.
        sceneChangeTime += mCurTotalSceneTime;
        sceneChangeTime *= 1000000;
        // The prepare timestamp is set on a separate thread that stopSyncThread can interrupt and
        // replace.
        sceneChangeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ZkLogUtils.d("DigiMax", "mgc--setEventTs change sceneChangeTime:" + sceneChangeTime + "---sceneDuration:" + sceneDuration + "--singleCurTotalDuration:" + mCurTotalSceneTime + "--sceneIndex:" + curSceneIndex);
                ZkSysTimeUtils.setPrepareEventTs(sceneChangeTime);
            }
        });
        sceneChangeThread.start();
        if (mZkResourceDisplayCallback != null) {
            mZkResourceDisplayCallback.onLoadProgram(System.currentTimeMillis());
        }
    }


    /**
     * Finds which item is due now and how long it has already played. Example: durations 10 s and
     * 5 s give scenes of 11500 and 6500 ms (cycle 18000 ms); 30 s after start the remainder is
     * 12e9 ns. Scene 0 ends at 11.5e9 < 12e9, scene 1 ends at 18e9 ≥ 12e9, so index 1 is chosen
     * with 6.5e9 − (18e9 − 12e9) = 0.5e9 ns, i.e. 500 ms, used.
     */
    private synchronized void calculationCurSceneInfo() {
        if (null == mAdList || mAdList.isEmpty()) {
            return;
        }
        startCalculationCurSceneTime = System.currentTimeMillis();
        ZkLogUtils.d("DigiMax", "calculationCurSceneInfo start");
        //当前时间的差值(计算方式:(sysCurTs - ptpDiff * 1000000 - startTime * 1000000) % (playListSingleTotalTime * 1000000))
        long intervalTime = ZkSysTimeUtils.getCurrSysTs() - Long.parseLong(ZkConfigUtils.getDiffTime()) * 1000000L - mPlayListStartTime * 1000000L;
        // Java's remainder keeps the sign, so before the start time this is negative; index 0 is
        // then chosen and its used time comes out negative, which lengthens the first delay in
        // sceneChange.
        intervalTime %= (mPlayListSingleTotalTime * 1000000L);

        long mCurTotalSceneTime = 0;
        int curSceneIndex = 0;
        long sceneDuration = 0;
        long mCurSceneUsedTimeMs_temp = 0;
        long mCurSceneUsedTimeMs = 0;
        for (int i = 0; i < mAdList.size(); i++) {
            AdBean adBean = mAdList.get(i);
            sceneDuration = Long.parseLong(adBean.getDuration()) * 1000 + 1500;
            mCurTotalSceneTime = mCurTotalSceneTime + sceneDuration;
            /**
             * 统一用纳秒单位计算和判断
             */
            mCurSceneUsedTimeMs_temp = sceneDuration * 1000000L - (mCurTotalSceneTime * 1000000L - intervalTime);
            // The first scene whose cumulative end reaches the elapsed time is the current one.
            if (((mCurTotalSceneTime * 1000000L) >= intervalTime)) {
                mCurSceneUsedTimeMs = mCurSceneUsedTimeMs_temp;
                curSceneIndex = i;
                break;
            }
        }
        // Stored in nanoseconds, not milliseconds.
        SPUtils.getInstance().put("IGNORE_SCENE_USED_TIME", mCurSceneUsedTimeMs);
        ZkLogUtils.d("DigiMax", "calculationCurSceneInfo curSceneIndex:" + curSceneIndex + ", curSceneDuration:" + sceneDuration + ", curSceneUsedTime:" + mCurSceneUsedTimeMs / 1000000L);
        // Used time is converted from ns to ms here; mCurTotalSceneTime is already in ms.
        startBuildAdScene(curSceneIndex, sceneDuration, mCurTotalSceneTime, mCurSceneUsedTimeMs / 1000000L);
    }

    private String currentPlayUrl = "";
    private String currentPlayResourcesId = "";
    /**
     * Resource ids already reported as failing; callResourceError_aroundBody0 uses it to tell a
     * first failure from a repeat, and stop and destroy clear it.
     */
    private HashMap<String, Integer> mMapUploadErrorRes = new HashMap<>();

    /**
     * Describes callResourceError's signature once for every tracked call; initJoinPoints fills it
     * when the class loads.
     */
    private static JoinPoint.StaticPart callResourceErrorJoinPoint = null;

    static {
        // Runs once per class load, before any instance can call callResourceError.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZkMediaView.java", ZkMediaView.class);

        callResourceErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "callResourceError",
                        "com.quanetia.biocv.zkdigimaxapp.func.ui.view.ZkMediaView", "", "", "", "int"), 543);
    }

    /**
     * The call goes through EventTrackingAspect.doTrack with a join point for this method, and
     * doTrack's result is converted back to int; anything it throws is rethrown unchanged.
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_PLAYBACK_ABNORMAL")
    private int callResourceError() {
        JoinPoint makeJP = Factory.makeJP(callResourceErrorJoinPoint, this, this);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkMediaView$AjcClosure1(new Object[]{this, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Tells the display callback about the error and binds the current resource id and url for
     * tracing. It returns -1 and records the id on that id's first failure, and 1 on every later
     * failure until the map is cleared.
     */
    static final int callResourceError_aroundBody0(ZkMediaView ajc$this, JoinPoint joinPoint) {
        if (ajc$this.mZkResourceDisplayCallback != null) {
            ajc$this.mZkResourceDisplayCallback.onResourceError();
        }

        // 绑定当前资源信息
        TraceLocalBinder.bind("resourceId", ajc$this.currentPlayResourcesId);
        TraceLocalBinder.bind("resourceUrl", ajc$this.currentPlayUrl);

        if (ajc$this.mMapUploadErrorRes.containsKey(ajc$this.currentPlayResourcesId)) {
            return 1;
        } else {
            ajc$this.mMapUploadErrorRes.put(ajc$this.currentPlayResourcesId, 1);
        }
        return -1;
    }

    // Rethrows the advice's throwable unchanged, as the woven code of ZkAdPlayController$2 does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // With T inferred as an unchecked type at the call site, any Throwable, checked or not,
        // escapes without wrapping; the RuntimeException return type only lets callers write
        // throw.
        throw (T) th;
    }

    private void addImageView() {
        // The image view is created once and reused; it is added only when the image container is
        // empty.
        if (null == mZkImageview) {
            mZkImageview = new ZkImageView(mContext);
        }
        if (this.mImagePlayFl.getChildCount() <= 0) {
            if (this.mImagePlayFl != null) {
                this.mImagePlayFl.addView(mZkImageview);
            }
            invalidate();
        }
    }

    private void renderImgView(String adPageUrl) {
        // Stills go through Picasso, GIFs through Glide; the previous Glide loads are cleared and
        // any running animation stopped first so an old GIF cannot keep drawing over the new
        // image.
        addImageView();
        mTaskHandler.removeCallbacksAndMessages(null);
        // Set before loading so the load callbacks accept this result.
        mCurAdType = 0;
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        File file = new File(adPageUrl);
        boolean isGif = adPageUrl.toLowerCase().endsWith(".gif");
        Glide.with(mContext).clear(mZkImageview);
        if (null != mGifTarget)
            Glide.with(mContext).clear(mGifTarget);
        if (mZkImageview.getDrawable() instanceof Animatable) {
            ((Animatable) mZkImageview.getDrawable()).stop();
        }
        if (isGif) {
            Glide.with(mContext)
                    .load(file)
                    .into(mGifTarget);
        } else {
            // Drops Picasso's cached bitmap for this file so a file replaced at the same path is
            // read again.
            Picasso.get().invalidate(Uri.fromFile(file));
            RequestCreator mRequest = Picasso.get()
                    .load(Uri.fromFile(file))
                    .resize(width, height)
                    .noFade()
                    .config(Bitmap.Config.RGB_565);
            // Decoded at screen size in RGB_565, which uses 2 bytes per pixel instead of 4.
            mRequest.into(mTarget);
        }
    }

    /**
     * Kept in a field because Picasso holds targets only weakly; a local target could be collected
     * before the bitmap arrives.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // The 50 ms delay hides video and layout only after the new bitmap is set, and is
            // skipped if another item kind was rendered meanwhile.
            if (mCurAdType == 0) {
                mZkImageview.setImageBitmap(bitmap);
                mImagePlayFl.setVisibility(VISIBLE);
                mTaskHandler.postDelayed(() -> {
                    stopPlayVideo();
                    hideVideoView();
                    hideLayoutView();
                }, 50);
            }
            if (mZkResourceDisplayCallback != null) {
                mZkResourceDisplayCallback.onPlayProgram(System.currentTimeMillis());
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // On failure the other surfaces are still hidden while this is still the current image
            // item.
            if (mCurAdType == 0) {
                mTaskHandler.postDelayed(() -> {
                    stopPlayVideo();
                    hideVideoView();
                    hideLayoutView();
                }, 50);
            }
            // The default-media fallback and the error report both happen only when a display
            // callback is registered.
            if (mZkResourceDisplayCallback != null) {
                mZkResourceDisplayCallback.onPlayProgram(System.currentTimeMillis());
                //回调资源异常,如果存在默认图片,显示默认图片并且播放,如果默认图片不存在,显示黑屏,提示无资源
                if (ZkPlayDefaultMediaUtils.getDefaultMediaExist()) {
                    mImagePlayFl.setVisibility(View.VISIBLE);
                    addImageView();
                    // 播放默认的图片
                    playDefaultMedia(mZkImageview);
                    ZkLogUtils.d("DigiMax", "playDefaultMedia picasso onBitmapFailed ");
                } else {
                    callResourceError();
                }
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };


    /**
     * Receives GIF loads from Glide; destroy clears it and sets it to null.
     */
    private SimpleTarget mGifTarget = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            if (mCurAdType == 0) {
                mImagePlayFl.setVisibility(VISIBLE);
                mZkImageview.setImageDrawable(resource);
                if (resource instanceof Animatable) {
                    ((Animatable) resource).start();
                }
                // Posted with no delay, unlike the 50 ms used by the still-image path.
                mTaskHandler.post(() -> {
                    stopPlayVideo();
                    hideVideoView();
                    hideLayoutView();
                });
            }

            if (mZkResourceDisplayCallback != null) {
                mZkResourceDisplayCallback.onPlayProgram(System.currentTimeMillis());
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // Same failure handling as the Picasso target: hide the other surfaces, then show
            // default media or report the error.
            if (mCurAdType == 0) {
                mTaskHandler.postDelayed(() -> {
                    stopPlayVideo();
                    hideVideoView();
                    hideLayoutView();
                }, 50);
            }

            if (mZkResourceDisplayCallback != null) {
                mZkResourceDisplayCallback.onPlayProgram(System.currentTimeMillis());
                //回调资源异常,如果存在默认图片,显示默认图片并且播放,如果默认图片不存在,显示黑屏,提示无资源
                if (ZkPlayDefaultMediaUtils.getDefaultMediaExist()) {
                    mImagePlayFl.setVisibility(View.VISIBLE);
                    addImageView();
                    // 播放默认的图片
                    playDefaultMedia(mZkImageview);
                    ZkLogUtils.d("DigiMax", "playDefaultMedia gif onBitmapFailed ");
                } else {
                    callResourceError();
                }
            }
        }
    };

    /**
     * 播放视频
     *
     * @param adPageUrl
     * @param sceneDuration
     */
    private void renderVideoView(String adPageUrl, final long sceneDuration) {
        // Hides the layout page and marks the type as video before loading, so startDisplayVideo
        // accepts the prepared callback; an empty path only hides the player.
        ZkLogUtils.d("DigiMax", "onVideoCallBack mVideoPath:" + adPageUrl);
        hideLayoutView();
        mCurAdType = 1;
        if (mVideoPlayView != null) {
            stopPlayVideo();
            if (TextUtils.isEmpty(adPageUrl)) {
                hideVideoView();
            } else {
                // Playback does not start here; onPrepared leads to startDisplayVideo, or in sync
                // mode onStartEvent starts it.
                mVideoPlayView.setVideoPath(adPageUrl, sceneDuration);
            }
        }
    }

    /**
     * 插层模式 json 数据映射
     */
    private void renderLayoutView(String adPageUrl) {
        // The url holds a JSON page description; if parsing yields null the layout view is hidden
        // and nothing else changes.
        ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO pageListDTOList;
        pageListDTOList = GsonUtils.fromJson(adPageUrl, ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.class);
        if (mLayoutView != null) {
            if (null == pageListDTOList) {
                mLayoutView.setVisibility(View.GONE);
                return;
            }
            mCurAdType = 2;
            mLayoutView.reset();
            mLayoutView.setVisibility(View.VISIBLE);
            mTaskHandler.removeCallbacksAndMessages(null);
            // Image and video are hidden 150 ms after the layout view becomes visible.
            mTaskHandler.postDelayed(() -> {
                mImagePlayFl.setVisibility(View.GONE);
                hideVideoView();
            }, 150);
            // The layout page times its own content from the moment it is rendered, not from the
            // play list start.
            long playListStartTime = System.currentTimeMillis();
            mLayoutView.setPlayListStartTime(playListStartTime);
            mLayoutView.startBuildLayoutScene(pageListDTOList);
            if (mZkResourceDisplayCallback != null) {
                mZkResourceDisplayCallback.onPlayProgram(System.currentTimeMillis());
            }
        }
    }

    /**
     * Stops everything that could trigger the next scene: the layout view's own handler, the
     * pending onSceneChange and the sync threads.
     */
    public void cancelAdSceneChangeTask() {
        if (null != mLayoutView) {
            mLayoutView.removeLayoutHandler();
        }
        ZkLogUtils.d("DigiMax", "cancelAdSceneChangeTask");
        mZkBaseHandler.removeCallbacksAndMessages(null);
        stopSyncThread();
    }

    /**
     * Reports the change with ZkTimeUtils' difference-adjusted time, then recomputes from the
     * clock rather than stepping to the next index, so drift cannot accumulate.
     */
    private void onSceneChange() {
        if (mZkResourceDisplayCallback != null) {
            mZkResourceDisplayCallback.onSceneChange(ZkTimeUtils.getCurTimeFromDiffTime());
        }
        calculationCurSceneInfo();
    }


    /**
     * 退出/销毁主动调用
     */
    public void destroy() {
        // Unlike stop, this also releases the image view, GIF target and layout view and drops the
        // display callback.
        ZkLogUtils.d("DigiMax", "ZkMediaView destory");
        mZkBaseHandler.removeCallbacksAndMessages(null);
        mTaskAuioHandler.removeCallbacksAndMessages(null);
        mTaskHandler.removeCallbacksAndMessages(null);
        cancelAdSceneChangeTask();
        mImagePlayFl.setVisibility(GONE);
        stopPlayVideo();
        hideVideoView();
        hideLayoutView();
        // the activity is already destroyed here, which Glide refuses: clear through the application
        if (null != mZkImageview) {
            Glide.with(mContext.getApplicationContext()).clear(mZkImageview);
            mZkImageview.setImageDrawable(null);
            mZkImageview = null;
        }
        Picasso.get().cancelRequest(mTarget);
        if (null != mGifTarget) {
            Glide.with(mContext.getApplicationContext()).clear(mGifTarget);
            mGifTarget = null;
        }
        if (null != mLayoutView) {
            mLayoutView.destroy();
            mLayoutView = null;
        }
        // The player's callback is dropped, but the player itself is not destroyed here.
        mVideoPlayView.setVideoPlayerCallback(null);
        stopSyncThread();
        //取消接收客户端的回调
        ZkSysTimeUtils.setOnTimeTickListener(null);
        mZkResourceDisplayCallback = null;
        mMapUploadErrorRes.clear();
    }

    public void stop() {
        // Leaves the image view, GIF target, layout view and display callback in place, so a later
        // loadProgram can reuse them.
        ZkLogUtils.d("DigiMax", "ZkMediaView stop");
        mZkBaseHandler.removeCallbacksAndMessages(null);
        mTaskAuioHandler.removeCallbacksAndMessages(null);
        mTaskHandler.removeCallbacksAndMessages(null);
        cancelAdSceneChangeTask();
        mImagePlayFl.setVisibility(GONE);
        stopPlayVideo();
        hideVideoView();
        hideLayoutView();
        if (null != mLayoutView) {
            // The layout view is reset rather than destroyed so it can show a later page.
            mLayoutView.reset();
        }
        stopSyncThread();
        mVideoPlayView.setVideoPlayerCallback(null);
        //取消接收客户端的回调
        ZkSysTimeUtils.setOnTimeTickListener(null);
        mMapUploadErrorRes.clear();
    }

    public void pauseProgram() {
        // Only video is paused; an image or layout page stays as shown, and nothing here schedules
        // the next scene again.
        if (mVideoPlayView != null) {
            mVideoPlayView.onPause();
        }
        cancelAdSceneChangeTask();
    }

    /**
     * 停止播放
     */
    public void stopPlayProgram() {
        // Same as stop.
        stop();
    }

    /**
     * mZkBaseHandler is used only with posted runnables, so no messages arrive here.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Receives resource id, load, play, scene-change and error notifications; a null callback also
     * disables the default-media fallback in the image load callbacks.
     */
    public void setLoadingViewListener(ZkResourceDisplayCallback callback) {
        mZkResourceDisplayCallback = callback;
    }


    public void setCurAdType(int type) {
        this.mCurAdType = type;
    }


    /**
     * Runs once the video has been prepared; play is reported even when the current item is no
     * longer a video.
     */
    private void startDisplayVideo() {
        ZkLogUtils.d("DigiMax", "IMediaPlayer startDisplayVideo mCurAdType:" + mCurAdType);
        if (mZkResourceDisplayCallback != null) {
            mZkResourceDisplayCallback.onPlayProgram(System.currentTimeMillis());
        }
        // A video prepared after another item kind was rendered is not shown.
        if (mCurAdType != 1) {
            return;
        }

        mTaskHandler.removeCallbacksAndMessages(null);
        // The video container becomes visible 760 ms later and the image and layout are hidden at
        // the same time.
        mTaskHandler.postDelayed(() -> {
            mFLPlayer.setVisibility(VISIBLE);
            mImagePlayFl.setVisibility(GONE);
            hideLayoutView();
        }, 760);
        // In sync mode onPrepareEvent has cleared this flag, so the start is left to onStartEvent.
        if (atomicBoolean.get()) {
            ZkLogUtils.d("DigiMax", "IMediaPlayer startDisplayVideo mCurAdType:" + atomicBoolean.get());
            // 开始播放
            mVideoPlayView.startVideo(mCurrentDuration);
        }
    }


    /**
     * 播放异常时,隐藏视频区域,显示默认图片或回调资源异常
     */
    @Override
    public void onError() {
        //如果存在默认图片,显示默认图片并且播放,如果默认图片不存在,显示黑屏,提示无资源
        if (ZkPlayDefaultMediaUtils.getDefaultMediaExist()) {
            // Shows the default media in the image container instead of the failed video; without
            // default media the error is reported through callResourceError.
            addImageView();
            if (this.mImagePlayFl != null) {
                this.mImagePlayFl.setVisibility(VISIBLE);
            }
            // Drops pending swaps so a delayed startDisplayVideo cannot reveal the failed player
            // afterwards.
            mTaskHandler.removeCallbacksAndMessages(null);
            mFLPlayer.setVisibility(GONE);
            hideLayoutView();
            // 播放默认的图片
            playDefaultMedia(mZkImageview);
            ZkLogUtils.d("DigiMax", "playDefaultMedia play media error");
        } else {
            if (this.mImagePlayFl != null) {
                this.mImagePlayFl.setVisibility(GONE);
            }
            hideLayoutView();
            callResourceError();
        }
    }

    private void playDefaultMedia(ImageView zkImagView) {
        ZkPlayDefaultMediaUtils.playMedia(mContext, zkImagView);
    }

    @Override
    public void onPrepared(Object mp) {
        startDisplayVideo();
    }

    private void stopPlayVideo() {
        ZkLogUtils.d("DigiMax", "stopPlayVideo");
        // Failures while stopping the player are logged and ignored so the surrounding cleanup
        // still runs.
        try {
            if (mVideoPlayView != null) {
                mVideoPlayView.onStop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideVideoView() {
        // INVISIBLE rather than GONE keeps the player container laid out at its size.
        mFLPlayer.setVisibility(INVISIBLE);
    }

    private void hideLayoutView() {
        // The layout view is also reset, so a hidden page does not keep running its content.
        if (mLayoutView != null) {
            mLayoutView.setVisibility(GONE);
            mLayoutView.reset();
        }
    }

    @Override
    public void onPrepareEvent(final long timestamp) {
        // In sync mode this replaces the local timer: any earlier start thread is interrupted and
        // a new start timestamp one second after this prepare timestamp is set on its own thread.
        ZkLogUtils.d("DigiMax", "mgc--onPrepareEvent:" + timestamp);
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        // From here on, videos wait for onStartEvent instead of starting as soon as they are
        // prepared.
        atomicBoolean.set(false);
        playThread = new Thread(() -> ZkSysTimeUtils.setStartEventTs(timestamp + AGREED_WAIT_TIME));
        playThread.start();
        //更新切换场景
        mZkBaseHandler.removeCallbacksAndMessages(null);
        // The scene is recomputed and rebuilt immediately, replacing any pending onSceneChange.
        mZkBaseHandler.post(ZkMediaView.this::onSceneChange);
    }

    @Override
    public void onStartEvent(final long timestamp) {
        // Starts the current video on the main thread; only the latest start request is kept.
        ZkLogUtils.d("DigiMax", "mgc--onStartEvent timestamp:" + timestamp);
        mPtpHandler.removeCallbacksAndMessages(null);
        mPtpHandler.post(new Runnable() {
            @Override
            public void run() {
                ZkLogUtils.d("DigiMax", "mgc--startVideo:" + timestamp);
                mVideoPlayView.startVideo(mCurrentDuration);
                // Resets the start timestamp after starting, so one start event triggers one
                // start.
                ZkSysTimeUtils.setStartEventTs(0);
            }
        });
    }
}
