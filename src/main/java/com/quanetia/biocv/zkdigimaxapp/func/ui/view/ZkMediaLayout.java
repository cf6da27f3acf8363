/*
 * Hosts a pool of ZkMediaView windows on a white background and positions them for a playlist. Six
 * hidden windows are built up front, and more are added whenever a playlist has more layouts than
 * the pool. loadProgram stops and hides every window, resets mMediaViewIndex, then either fills
 * the whole area with the first window or places one window per layout in list order, advancing
 * the index for each layout placed. Pause, ad type, stop and custom-parameter updates are
 * broadcast to every pooled window, and destroy tears the whole pool down.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanetia.biocv.zkdigimaxapp.bean.LayoutBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkResourceDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerMessageInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZkMediaLayout extends FrameLayout implements ZkHandlerMessageInterface {

    public ZkMediaLayout(Context context) {
        this(context,null);
    }

    public ZkMediaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkMediaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field initializer for mZkMediaViewList has already run after super() returns, so the
        // buildMediaView calls below can add to the list.
        mMediaViewIndex = 0;
        mContext = context;
        //默认背景颜色
        setBackgroundColor(Color.WHITE);
        //预先创建一定窗口数量
        for (int i=0;i< 6;i++) {
            // Prebuilt windows start GONE with a 0x0 size until a layout assigns them a position.
            buildMediaView();
        }
        // Gives each window its position in the pool as its index.
        setViewIndex();
    }

    /**
     * Stops every window before hiding it, then resets the index so the next layout is placed in
     * window 0.
     */
    public void loadDefaultData() {

        stopMediaView();
        hideMediaView();
        mMediaViewIndex = 0;

    }

    public List<ZkMediaView> getmZkMediaViewList() {
        return mZkMediaViewList;
    }

    /**
     * Synchronized on this view, so concurrent loads run one at a time and cannot interleave their
     * use of mMediaViewIndex.
     */
    public synchronized void loadProgram(ProgramBean.PlayListDTO mPlayListDTO) {
        if (null == mPlayListDTO){
            ZkLogUtils.d("DigiMax","null == mPlayListDTO");
            return;
        }
        loadDefaultData();

        if (mPlayListDTO.getLayoutBeanList() == null || mPlayListDTO.getLayoutBeanList().isEmpty()) {
            // The index was just reset to 0, so window 0 takes the whole area with cleared margins
            // and receives the full playlist.
            ZkMediaView zkMediaView = mZkMediaViewList.get(mMediaViewIndex);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) zkMediaView.getLayoutParams();
            lp.setMargins(0, 0, 0,0);
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
            zkMediaView.setLayoutParams(lp);

            zkMediaView.setLoadingViewListener(mZkResourceDisplayCallback);
            zkMediaView.setVisibility(VISIBLE);
            zkMediaView.loadProgram(mPlayListDTO);

        } else {
            // Grows the pool so every layout has a window. For example, 8 layouts with 6 windows
            // builds 2 more; the pool never shrinks.
            if (mPlayListDTO.getLayoutBeanList().size() > mZkMediaViewList.size()) {
                int mBuildCount = mPlayListDTO.getLayoutBeanList().size() - mZkMediaViewList.size();
                for (int i = 0; i < mBuildCount; i++) {
                    buildMediaView();
                }
            }

            for(LayoutBean layoutBean : mPlayListDTO.getLayoutBeanList()) {
                buildLayout(mPlayListDTO.getStartTime(), layoutBean,mPlayListDTO.isNeedSceneChange());
            }
            // Renumbers the pool so any newly built windows also receive their index.
            setViewIndex();
        }
    }

    private void buildLayout(long startTime,LayoutBean bean, boolean isNeedSceneChange) {
        if (bean == null) {
            return;
        }

        try {
            ScreenUtils.getScreenWidth();
            ScreenUtils.getScreenHeight();

            //设置位置关系
            String leftTop = bean.getLeftTop();
            String rightDown = bean.getRightDown();

            // The corner strings are "x,y" pairs. For example, leftTop "100,50" and rightDown
            // "500,350" give a 400x300 window at margins (100, 50), with fractions truncated by
            // the int casts.
            float leftWidth = Float.parseFloat(leftTop.split(",")[0]);
            float leftHeight = Float.parseFloat(leftTop.split(",")[1]);
            float rightWidth = Float.parseFloat(rightDown.split(",")[0]);
            float rightHeight = Float.parseFloat(rightDown.split(",")[1]);

            // Parsing finishes before the window is fetched, so a bad coordinate touches no
            // window.
            ZkMediaView zkMediaView = mZkMediaViewList.get(mMediaViewIndex);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) zkMediaView.getLayoutParams();
            lp.width = (int) (rightWidth-leftWidth);
            lp.height = (int) (rightHeight-leftHeight);
            lp.setMargins((int) leftWidth, (int) leftHeight,
                    0, 0);
            zkMediaView.setLayoutParams(lp);

            zkMediaView.setVisibility(VISIBLE);
            zkMediaView.setLoadingViewListener(mZkResourceDisplayCallback);
            zkMediaView.loadLayoutProgram(startTime,bean.getResources(),isNeedSceneChange);

            // The index advances only after a layout is fully placed, so a skipped layout leaves
            // its window for the next one.
            mMediaViewIndex++;
        }catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }

    }

    public void pauseProgram() {
        if (null != mZkMediaViewList) {
            for (ZkMediaView zkMediaView : mZkMediaViewList) {
                zkMediaView.pauseProgram();
            }
        }

    }

    public void setCurAdType(int adType) {
        if (null != mZkMediaViewList) {
            for (ZkMediaView zkMediaView : mZkMediaViewList) {
                zkMediaView.setCurAdType(adType);
            }
        }

    }

    /**
     * Besides stopping every window, this hides the whole layout; loadProgram does not change this
     * view's own visibility.
     */
    public void stopPlayProgram() {
        ZkLogUtils.d("DigiMax","stopPlayVideo");

        if (null!=mZkMediaViewList){
            for (ZkMediaView zkMediaView:mZkMediaViewList){
                zkMediaView.stopPlayProgram();
            }
        }

        setVisibility(GONE);
    }

    /**
     * Muting goes through device-wide configuration rather than any single window.
     */
    public void setMute(boolean isMute) {
        ZkConfigUtils.setDeviceMute(isMute);
    }

    /**
     * The callback is dropped first, then each window is destroyed before the pool and the child
     * views are cleared. After this the pool is empty, so a later loadProgram would fail at the
     * window lookup.
     */
    public void destroy() {

        mZkResourceDisplayCallback = null;
        clearMediaView();
        mZkMediaViewList.clear();
        removeAllViews();
        invalidate();

    }

    private final Context mContext;
    private List<ZkMediaView> mZkMediaViewList = new ArrayList<>();

    /**
     * Position of the next unused window in the pool; loadDefaultData resets it to 0.
     */
    private int mMediaViewIndex;

    /**
     * Handed to each window at the moment it is loaded, so it must be set before loadProgram.
     */
    private ZkResourceDisplayCallback mZkResourceDisplayCallback;

    private ZkMediaView buildMediaView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        layoutParams.setMargins(0, 0, 0, 0);

        ZkMediaView zkMediaView = new ZkMediaView(mContext);
        zkMediaView.setVisibility(GONE);
        addView(zkMediaView, layoutParams);
        mZkMediaViewList.add(zkMediaView);
        return zkMediaView;
    }

    private void setViewIndex() {
        for (int i=0;i<mZkMediaViewList.size();i++){
            mZkMediaViewList.get(i).setMediaViewIndex(i);
        }
    }

    /**
     * 卸载所有窗口资源
     */
    private void clearMediaView() {
        if (null != mZkMediaViewList) {
            for (ZkMediaView zkMediaView : mZkMediaViewList) {
                zkMediaView.destroy();
            }
        }
    }

    private void hideMediaView() {
        if (null != mZkMediaViewList) {
            for (ZkMediaView zkMediaView : mZkMediaViewList) {
                zkMediaView.setVisibility(GONE);
            }
        }
    }

    private void stopMediaView() {
        if (null != mZkMediaViewList) {
            for (ZkMediaView zkMediaView : mZkMediaViewList) {
                zkMediaView.stop();
            }
        }
    }

    /**
     * Only windows loaded after this call receive the new callback.
     */
    public void setLoadingViewListener(ZkResourceDisplayCallback zkResourceDisplayCallback) {
        this.mZkResourceDisplayCallback = zkResourceDisplayCallback;
    }

    /**
     * 更新各窗口中自定义视图的参数
     * @param componentParamsMap 包含自定义视图参数的 Map
     */
    public void updateCustomParams(Map<String, Object> componentParamsMap) {
        // Windows without a layout view are skipped, and a failure in one window is logged without
        // stopping the others.
        if (mZkMediaViewList == null || mZkMediaViewList.isEmpty()) {
            ZkLogUtils.w("DigiMax", "updateLayoutDataUI: zkMediaViewList is empty or null");
            return;
        }

        for (ZkMediaView zkMediaView : mZkMediaViewList) {
            ZkLayoutView zkLayoutView = zkMediaView.getLayoutView();
            if (zkLayoutView != null) { // 确保子视图存在
                try {
                    // 调用带参数版本的 updateCustomViews 方法
                    zkLayoutView.updateCustomViews(componentParamsMap);

                } catch (Exception e) {
                    ZkLogUtils.e("DigiMax", "updateLayoutDataUI: error updating custom views", e);
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
