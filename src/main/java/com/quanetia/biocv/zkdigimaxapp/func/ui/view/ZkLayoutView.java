/*
 * Builds one page of a playlist inside a FrameLayout. startBuildLayoutScene paints the page
 * background, sorts the page's components by z-index and passes them to showLayoutUI. showLayoutUI
 * sends each component, by its type code, to a render method or to the audio, video or live
 * players. Child views are pooled per type in lists with a running index, and reset tears every
 * pool down and sets the indices back to zero, so reset is needed between builds. Weather and news
 * data are fetched asynchronously and cached per request key, and the timestamp in
 * mShowLayoutIndex lets renders started by an earlier build be dropped.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.VolumeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.quanetia.biocv.lib_common.model.MusicModel;
import com.quanetia.biocv.lib_common.model.NewsArticleResponse;
import com.quanetia.biocv.lib_common.model.WeatherInfoResponse;
import com.quanetia.biocv.lib_common.utils.ToolsUtils;
import com.quanetia.biocv.lib_common.utils.ZkAppUtils;
import com.quanetia.biocv.lib_common.view.baseview.ZkDateTimeView;
import com.quanetia.biocv.lib_common.view.baseview.ZkNewsSwitcher;
import com.quanetia.biocv.lib_common.view.baseview.ZkTextSwitcher;
import com.quanetia.biocv.lib_common.view.baseview.ZkWeatherView;
import com.quanetia.biocv.lib_common.view.baseview.ZkWebView;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.lib_common.base.HandlerMessageInterface;
import com.quanetia.biocv.zkdigimaxapp.func.ui.interfaces.ZkBioLivePlayerCallback;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ImageDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.view.LayoutModelApi;
import com.quanetia.biocv.zkdigimaxapp.view.OkGoMsgCallBack;
import com.quanetia.biocv.zkdigimaxapp.view.video.ZKIjkVideoView;
import com.quanetia.biocv.zkdigimaxapp.view.video.ZkBioExoMediaPlayerView;
import com.quanetia.biocv.zkdigimaxapp.view.video.ZkBioMediaPlayerView;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The view also serves as the ImageDisplayCallback handed to each banner, so banner images are
 * loaded through displayImageByOuter here.
 */
public class ZkLayoutView extends FrameLayout implements HandlerMessageInterface, ImageDisplayCallback {

    private String mPlayModel = "0";
    private String mResourceMode = "1";

    // datetime

    private List<ZkDateTimeView> mListDate = new ArrayList<>();
    /**
     * Next free slot in mListDate for the current build. A render call uses the view at this
     * index, first creating one when the index equals the list size, and then advances the index.
     * The other index fields follow the same rule for their own lists, and reset sets them all
     * back to zero.
     */
    private int mDateIndex = 0;

    // text

    private List<ZkTextSwitcher> mListText = new ArrayList<>();
    private int mTextIndex = 0;

    // news
    private List<ZkNewsSwitcher> mListNews = new ArrayList<>();
    private int mNewsIndex = 0;

    //banner
    private List<ZkBannerView> mListBanner = new ArrayList<>();
    private int mBannerIndex = 0;

    //weather
    private List<ZkWeatherView> mListWeather = new ArrayList<>();
    private int mWeatherIndex = 0;

    private List<ZkWebView> mListWebView = new ArrayList<>();
    private int mWebViewIndex = 0;

    // 自定义文本
    private List<ZkTextSwitcher> mListCustomText = new ArrayList<>();
    /**
     * Counts type "9" components in the order showLayoutUI meets them, so slot N of
     * mListCustomText belongs to the Nth custom-text component; updateCustomViews depends on that
     * alignment.
     */
    private int mCustomTextIndex;
    private ZKIjkVideoView mCustomVideoView;
    private String mBody;
    /**
     * Cached news response bodies keyed by a "source:…,newsType:…,newsArea:…,languageType:…"
     * string built from the component's news properties.
     */
    private Map<String, String> mNewsMap = new HashMap<>();
    /**
     * Cached weather response bodies keyed by the device IP read from ZkSPUtils, so every weather
     * component on the same device shares one entry.
     */
    private Map<String, String> mWeatherMap = new HashMap<>();
    // 背景设置
    private ImageView mBackImage;

    // 音频
    private IjkMediaPlayer mAudioPlayer;

    // 视频
    private ZkBioExoMediaPlayerView mZkBioMediaPlayerView;
    /**
     * Live-stream player. It is created fresh for each live component and set to null by
     * destroyLiveVideo or removeLayoutHandler.
     */
    private ZkBioMediaPlayerView mzkBioMediaLivePlayerView;
    private ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO updateComponentListDTO;


    /**
     * Runs the timed recomputation of the current video slot on the main thread. Clearing all of
     * its callbacks cancels that chain.
     */
    private Handler mLayoutTaskHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the delayed audio start from startMusicUrl, so removing its callbacks cancels a
     * start that has not fired yet.
     */
    private Handler mAudioPlayerHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private ZkTextSwitcher zkTextSwitcher;

    /**
     * Epoch milliseconds that anchor the video timeline; calculationVideoCurIndex measures the
     * elapsed time from this value, so it must be set before a page with video is built.
     */
    private long mPlayListStartTime = 0;

    /**
     * Overwritten for every component in showLayoutUI, so after a build it holds the id of the
     * last component in z-order.
     */
    private String mProgramId;

    public ZkLayoutView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores mContext and builds the background image and video views; the
     * render methods rely on both.
     */
    public ZkLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Paired with unregisterReceiver through the attach and detach callbacks, so the receiver is
     * registered only while the view is in a window.
     */
    private void registerReceiver() {
        Context context = getContext();
        if (context != null) {
            IntentFilter filter = new IntentFilter("com.quanetia.biocv.zkdigimaxapp.ACTION_UPDATE_LAYOUT");
            context.registerReceiver(layoutReceiver, filter);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * for example when the view is detached without having been attached; that case is ignored.
     */
    private void unregisterReceiver() {
        Context context = getContext();
        if (context != null) {
            try {
                context.unregisterReceiver(layoutReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceiver();
    }

    /**
     * The background image is added before the video view, so in FrameLayout drawing order the
     * background stays below the video and below every component view added later.
     */
    private void initView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_white_FFFFFF));
        // datetime
        mDateIndex = 0;
        // text
        mTextIndex = 0;
        // news
        mNewsIndex = 0;
        // banner
        mBannerIndex = 0;
        // weather
        mWeatherIndex = 0;

        //自定义文本
        mCustomTextIndex = 0;

        // background of playlist
        createBackImageView();

        // video of playlist
        createVideoView();
    }

    /**
     * Pooled views start with 0×0 layout params, no margins and GONE visibility; the render
     * methods make them visible. Each new view is appended last among the children and so draws
     * above the views added before it.
     */
    private void createCustomTextView() {
        ZkTextSwitcher zkTextSwitcher = new ZkTextSwitcher(mContext);
        zkTextSwitcher.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkTextSwitcher.setLayoutParams(layoutParams);
        this.addView(zkTextSwitcher);
        mListCustomText.add(zkTextSwitcher);
    }

    /**
     * Same pooling pattern as createCustomTextView, feeding mListDate.
     */
    private void createDateView() {
        ZkDateTimeView zkDateTimeView = new ZkDateTimeView(mContext);
        zkDateTimeView.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkDateTimeView.setLayoutParams(layoutParams);
        this.addView(zkDateTimeView);
        mListDate.add(zkDateTimeView);
    }

    /**
     * Same pooling pattern, feeding mListText for plain type "0" text components.
     */
    private void createTextView() {
        ZkTextSwitcher zkTextSwitcher = new ZkTextSwitcher(mContext);
        zkTextSwitcher.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkTextSwitcher.setLayoutParams(layoutParams);
        this.addView(zkTextSwitcher);
        mListText.add(zkTextSwitcher);
    }

    /**
     * Same pooling pattern, feeding mListNews.
     */
    private void createNewsView() {
        ZkNewsSwitcher zkNewsSwitcher = new ZkNewsSwitcher(mContext);
        zkNewsSwitcher.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkNewsSwitcher.setLayoutParams(layoutParams);
        this.addView(zkNewsSwitcher);
        mListNews.add(zkNewsSwitcher);
    }

    /**
     * Same pooling pattern, feeding mListBanner.
     */
    private void createBannerView() {
        ZkBannerView zkBannerView = new ZkBannerView(mContext);
        zkBannerView.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkBannerView.setLayoutParams(layoutParams);
        this.addView(zkBannerView);
        mListBanner.add(zkBannerView);
    }

    /**
     * Same pooling pattern, feeding mListWeather.
     */
    private void createWeatherView() {
        ZkWeatherView zkWeatherView = new ZkWeatherView(mContext);
        zkWeatherView.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkWeatherView.setLayoutParams(layoutParams);
        this.addView(zkWeatherView);
        mListWeather.add(zkWeatherView);
    }

    /**
     * The single background image for the page. FIT_XY stretches the picture to whatever size
     * setViewBackground assigns, ignoring the aspect ratio.
     */
    private void createBackImageView() {
        mBackImage = new ImageView(mContext);
        mBackImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mBackImage.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        mBackImage.setLayoutParams(layoutParams);
        this.addView(mBackImage);
    }

    private void createAudioView() {
        mAudioPlayer = new IjkMediaPlayer();
    }

    private void createVideoView() {
        // setting media player view attr: size/visible/position
        mZkBioMediaPlayerView = new ZkBioExoMediaPlayerView(mContext);
        if (mZkBioMediaPlayerView != null) {
            this.addView(mZkBioMediaPlayerView);
            mZkBioMediaPlayerView.setMeasure(0, 0, 0, 0);
            mZkBioMediaPlayerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pooling pattern, feeding mListWebView.
     */
    private void createWebView() {
        ZkWebView zkWebView = new ZkWebView(mContext);
        zkWebView.setVisibility(View.GONE);
        int width = 0;
        int height = 0;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        zkWebView.setLayoutParams(layoutParams);
        this.addView(zkWebView);
        mListWebView.add(zkWebView);
    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * Anchor for the video timeline; see calculationVideoCurIndex for how the elapsed time since
     * this value picks the playing clip.
     */
    public void setPlayListStartTime(long playListStartTime) {
        mPlayListStartTime = playListStartTime;
    }

    /**
     * 搭建页面场景
     *
     * @param currentPagesDTO
     */
    public synchronized void startBuildLayoutScene(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO currentPagesDTO) {
        // Background precedence: a background image wins, otherwise a colour is parsed, and with
        // neither the background drawable is cleared.
        if (!TextUtils.isEmpty(currentPagesDTO.getBgImgUrl())) {
            setViewBackground(ZkFileUtils.obtainLocaleFilePath(currentPagesDTO.getBgImgUrl()), currentPagesDTO.getWidth(), currentPagesDTO.getHeight());
        } else if (!TextUtils.isEmpty(currentPagesDTO.getBgColor())) {
            // Colour strings containing "rgb" are split into channels. Only a four-part result is
            // applied; other part counts set nothing.
            if (currentPagesDTO.getBgColor().contains("rgb")) {
                String[] split = ToolsUtils.rgbaChannels(currentPagesDTO.getBgColor());
                if (split.length == 4) {
                    try {
                        String transparent = null;
                        // Alpha values up to 1 are treated as fractions. For example 0.5 gives
                        // (int)127.5 = 127, which formats as "7f"; values above 1 are clamped to
                        // "ff".
                        if (Float.parseFloat(split[3].trim()) <= 1) {
                            int alpha = (int) (Float.parseFloat(split[3].trim()) * 255);
                            transparent = String.format("%02x", alpha);
                        } else {
                            transparent = String.format("%02x", 255);
                        }
                        // The result has the form #AARRGGBB, with the two alpha hex digits placed
                        // before the colour digits from ToolsUtils.rgb2Hex. Parse failures in the
                        // channels are caught and leave the background unchanged.
                        String rgb2hex = "#" + transparent + ToolsUtils.rgb2Hex(Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim()));
                        setBackgroundColor(Color.parseColor(rgb2hex));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else if (currentPagesDTO.getBgColor().length() == 4) {
                String subNumberFirst = currentPagesDTO.getBgColor().substring(1, 2);
                String subNumberSecond = currentPagesDTO.getBgColor().substring(2, 3);
                String subNumberThird = currentPagesDTO.getBgColor().substring(3, 4);
                String finalColor = "#" + subNumberFirst + subNumberFirst + subNumberSecond + subNumberSecond + subNumberThird + subNumberThird;
                ZkLogUtils.d("DigiMax", "ZkLayoutView startBuildScene: finalColor==" + finalColor);
                setBackgroundColor(Color.parseColor(finalColor));
            } else {
                try {
                    // The keyword "transparent" is mapped to fully transparent black; any other
                    // string goes to Color.parseColor, and a string it cannot parse is caught and
                    // ignored.
                    if (currentPagesDTO.getBgColor().equals("transparent")) {
                        // 特殊颜色值：transparent  将其模拟成 #00000000
                        setBackgroundColor(Color.parseColor("#00000000"));
                    } else {
                        setBackgroundColor(Color.parseColor(currentPagesDTO.getBgColor()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            setBackground(null);
        }

        List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO> componentList
                = currentPagesDTO.getComponentList();
        // The background is applied even when the page has no components.
        if (componentList == null) {
            return;
        }
        // 按层级排序
        Collections.sort(componentList, (o1, o2) -> Integer.parseInt(o1.getLayout().getzIndex()) - Integer.parseInt(o2.getLayout().getzIndex()));
        // A second lock besides the method's own monitor, around the component pass.
        synchronized (lockObject) {
            showLayoutUI(componentList);
        }
    }

    private Object lockObject = new Object();

    /**
     * Identifies the latest showLayoutUI pass by its start time. Asynchronous weather and news
     * renders carry the value from when they were started and return early when it no longer
     * matches.
     */
    private AtomicLong mShowLayoutIndex = new AtomicLong(0);


    private void showLayoutUI(List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO> componentList) {
        // 本次布局的标识，异步结果与之不一致时不再显示
        long curTime = System.currentTimeMillis();
        // Marks this pass. Any render still pending from an earlier pass will now fail the curTime
        // check in renderWeatherView or renderNewsView.
        mShowLayoutIndex.set(curTime);
        // 场景搭建
        componentListDTOList.clear();
        // Keeps a copy of the sorted list for updateCustomViews. The loop below still works on the
        // caller's list.
        componentListDTOList = new ArrayList<>(componentList);
        for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO : componentList) {
            mProgramId = componentListDTO.getId();
            // banner
            if (componentListDTO.getType().equals("2")) {
                renderBannerView(componentListDTO, 0);
            }

            // text
            if (componentListDTO.getType().equals("0")) {
                renderTextView(componentListDTO);
            }

            // date, time
            if (componentListDTO.getType().equals("6")) {
                renderDateTimeView(componentListDTO);
            }

            // weather
            if (componentListDTO.getType().equals("5")) {

                // The configured URL is read before the prop's url field is overwritten with
                // cached JSON below. While rendering, renderWeatherView reads the response JSON
                // from that same field, and the URL is put back afterwards.
                String weatherUrl = componentListDTO.getWeatherProp().getUrl();
                // The device IP is both the cache key for mWeatherMap and a request parameter.
                String ip = (String) ZkSPUtils.getParam("DEVICE_NET_IP", "");
                String weatherData = mWeatherMap.get(ip);
                // On a cache hit the cached body is rendered at once with this pass's index. The
                // url field is swapped to the JSON only for the duration of the call, because
                // renderWeatherView reads the JSON from that field.
                if (!TextUtils.isEmpty(weatherData)){
                    componentListDTO.getWeatherProp().setUrl(weatherData);
                    renderWeatherView(componentListDTO, mShowLayoutIndex.get());
                    componentListDTO.getWeatherProp().setUrl(weatherUrl);
                }

                // The fetch runs even on a cache hit, so the cache is refreshed every build.
                LayoutModelApi.getInstance().pullWeatherFromCms(weatherUrl, ip, curTime, new OkGoMsgCallBack() {
                    @Override
                    public void onHttpSuc(Object object, long curTime) {
                        try {
                            Response httpResponse = (Response) object;
                            String body = (String) httpResponse.body();
                            if (TextUtils.isEmpty(body)) {
                                return;
                            }
                            WeatherInfoResponse weatherInfoResponse = GsonUtils.fromJson(body, WeatherInfoResponse.class);
                            int weatherInfoCode = weatherInfoResponse.getCode();
                            // Only responses whose code is 0 are cached or rendered; empty bodies
                            // and other codes return quietly.
                            if (weatherInfoCode != 0) {
                                return;
                            }
                            componentListDTO.getWeatherProp().setUrl(body);
                            mWeatherMap.put(ip, body);
                            // Render from the network response only when nothing was cached at
                            // build time, so a component already drawn from the cache is not drawn
                            // a second time into another weather slot.
                            if (TextUtils.isEmpty(weatherData)){
                                renderWeatherView(componentListDTO, curTime);
                            }
                            // Puts the configured URL back so the next build requests the same
                            // endpoint.
                            componentListDTO.getWeatherProp().setUrl(weatherUrl);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpErr(Object object, long curTime) {

                    }
                });
            }

            // news
            if (componentListDTO.getType().equals("8")) {

                String url = componentListDTO.getNewsProp().getUrl();
                Map<String, String> params = new HashMap<>();
                String source = componentListDTO.getNewsProp().getSource();
                String newsType = componentListDTO.getNewsProp().getNewsType();
                String newsArea = componentListDTO.getNewsProp().getNewsArea();
                String languageType = componentListDTO.getNewsProp().getLanguageType();
                params.put("source", source);
                params.put("newsType", newsType);
                params.put("newsArea", newsArea);
                params.put("languageType", languageType);
                // For example source "a", newsType "b", newsArea "c" and languageType "d" give the
                // key "source:a,newsType:b,newsArea:c,languageType:d". Components with identical
                // properties share one cache entry.
                String key = "source:" + source + "," + "newsType:" + newsType + "," + "newsArea:" + newsArea + "," + "languageType:" + languageType;
                String newsData = mNewsMap.get(key);
                // Same stale-first pattern as weather: a cached body is rendered immediately by
                // putting the JSON in the url field for the call, then restoring the url.
                if (!TextUtils.isEmpty(newsData)){
                    componentListDTO.getNewsProp().setUrl(newsData);
                    renderNewsView(componentListDTO, mShowLayoutIndex.get());
                    componentListDTO.getNewsProp().setUrl(url);
                }

                LayoutModelApi.getInstance().pullNewsFromCms(url, params, curTime, new OkGoMsgCallBack() {

                    @Override
                    public void onHttpSuc(Object object, long curTime) {
                        try {
                            Response httpResponse = (Response) object;
                            mBody = (String) httpResponse.body();
                            if (TextUtils.isEmpty(mBody)) {
                                return;
                            }
                            NewsArticleResponse newsArticleResponse = GsonUtils.fromJson(mBody, NewsArticleResponse.class);
                            int newsArticleCode = newsArticleResponse.getCode();
                            if (newsArticleCode != 0) {
                                return;
                            }
                            // The cache is always refreshed on a successful response, but
                            // rendering happens only if the component was not already drawn from
                            // the cache.
                            mNewsMap.put(key, mBody);
                            if (TextUtils.isEmpty(newsData)){
                                componentListDTO.getNewsProp().setUrl(mBody);
                                renderNewsView(componentListDTO, curTime);
                                componentListDTO.getNewsProp().setUrl(url);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpErr(Object object, long curTime) {

                    }
                });

            }

            // music
            if (componentListDTO.getType().equals("4")) {
                List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resourceList
                        = componentListDTO.getResourceList();
                // A music component with no resources is skipped; continue also skips the type
                // checks after this one, which cannot match this component anyway.
                if (resourceList == null || resourceList.isEmpty()) {
                    continue;
                }

                // Each resource calls startMusicUrl, which releases the previous player and
                // cancels its pending delayed start. Because the loop runs without a break, only
                // the last non-empty URL of the component actually starts.
                for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO resourceListDTO : componentListDTO.getResourceList()) {
                    String url = resourceListDTO.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        String localUrl = ZkFileUtils.obtainLocaleFilePath(url);
                        MusicModel musicModel = new MusicModel(Integer.valueOf(componentListDTO.getLayout().getWidth()), Integer.valueOf(componentListDTO.getLayout().getHeight()), Integer.valueOf(componentListDTO.getLayout().getTop()), Integer.valueOf(componentListDTO.getLayout().getLeft()), localUrl);
                        prepareAndStartAudio(musicModel.getUrl());
                    }
                }
            }


            // video
            if (componentListDTO.getType().equals("3")) {
                List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resouceDTOList = new ArrayList<>();
                for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO resouceDTO : componentListDTO.getResourceList()) {
                    // Each resource URL is rewritten in place on the DTO to the local file path
                    // before the list is handed to the player.
                    resouceDTO.setUrl(ZkFileUtils.obtainLocaleFilePath(resouceDTO.getUrl()));
                    resouceDTOList.add(resouceDTO);
                }
                // A video component with hide set to "1" gets its URLs rewritten but is never
                // placed or started.
                if (componentListDTO != null && componentListDTO.getVideoProp()!=null&&"1".equals(componentListDTO.getVideoProp().getHide())){
                    continue;
                }
                onVideoCallBackWithDuration(Integer.valueOf(componentListDTO.getLayout().getWidth()),
                        Integer.valueOf(componentListDTO.getLayout().getHeight()),
                        Integer.valueOf(componentListDTO.getLayout().getTop()),
                        Integer.valueOf(componentListDTO.getLayout().getLeft()), resouceDTOList);
            }


            // live video
            if (componentListDTO.getType().equals("7")) {
                List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resouceDTOList = new ArrayList<>();
                for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO resouceDTO : componentListDTO.getResourceList()) {
                    resouceDTO.setUrl(resouceDTO.getUrl());
                    resouceDTOList.add(resouceDTO);
                }
                // A hidden live component is skipped after the list is built, so no player is
                // created for it.
                if (componentListDTO != null && componentListDTO.getLiveProp()!=null&&"1".equals(componentListDTO.getLiveProp().getHide())){
                    continue;
                }
                onLiveVideoCallBack(Integer.valueOf(componentListDTO.getLayout().getWidth()),
                        Integer.valueOf(componentListDTO.getLayout().getHeight()),
                        Integer.valueOf(componentListDTO.getLayout().getTop()),
                        Integer.valueOf(componentListDTO.getLayout().getLeft()), resouceDTOList);
            }

            //自定义文本变量
            if (componentListDTO.getType().equals("9")) {
                renderCustomTextView(componentListDTO);
            }

        }
    }


    ArrayList<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO> componentCustomListDTO =
            new ArrayList<>();

    /**
     * Applies new values to custom text components by placeholder key. Type "9" components are
     * collected from the last built page in their build order, and position N in that list lines
     * up with slot N of mListCustomText because renderCustomTextView filled the slots in the same
     * order.
     */
    public void updateCustomViews(Map<String, Object> map) {
        componentCustomListDTO.clear();
        if (componentListDTOList == null || componentListDTOList.isEmpty()) return;
        for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO : componentListDTOList) {
            if (componentListDTO == null) continue;
            String type = componentListDTO.getType();
            if (type == null) continue;
            if (type.equals("9")) {
                componentCustomListDTO.add(componentListDTO);
            }
        }
        if (componentCustomListDTO == null || componentCustomListDTO.isEmpty()) return;
        // Every map entry is checked against every custom component, so one key can update several
        // components that share a placeholder.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            for (int index = 0; index < componentCustomListDTO.size(); index++) {
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO customData = componentCustomListDTO.get(index);
                if (customData == null) continue;
                if (customData.getTextProp() == null) continue;
                String placeholderKey = customData.getTextProp().getPlaceholderKey();
                if (placeholderKey == null || placeholderKey.isEmpty()) continue;
                if (placeholderKey.equals(entry.getKey())) {
                    // Non-string values are stored as their String.valueOf form, and null becomes
                    // "null".
                    String value = String.valueOf(entry.getValue());
                    customData.getTextProp().setText(value);
                    // 自定义文本变量更新
                    ZkSPUtils.setParam(placeholderKey, value);
                    // Guards against a custom slot that was never created, for example when
                    // updateCustomViews runs before the page is built or after reset cleared the
                    // pool.
                    if (mListCustomText.size() > index) {
                        mListCustomText.get(index).renderView(customData, null);
                    }
                }
            }
        }
    }

    private void renderCustomTextView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO) {
        if (mCustomTextIndex >= mListCustomText.size()) {
            createCustomTextView();
        }
        ZkTextSwitcher zkCustomTextSwitcher = mListCustomText.get(mCustomTextIndex);
        zkCustomTextSwitcher.setVisibility(View.VISIBLE);
        // The slot is claimed and rendered even when hidden, so the slot index keeps matching the
        // component's position.
        if (componentListDTO != null && componentListDTO.getTextProp() != null && "1".equals(componentListDTO.getTextProp().getHide())) {
            zkCustomTextSwitcher.setVisibility(GONE);
        }
        if (componentListDTO != null && componentListDTO.getTextProp() != null) {
            String placeholderKey = componentListDTO.getTextProp().getPlaceholderKey();
            if (placeholderKey != null && !placeholderKey.isEmpty()) {
                // A value saved earlier by updateCustomViews replaces the configured text; an
                // empty saved value keeps the configured text.
                String text = (String) ZkSPUtils.getParam(placeholderKey, "");
                if (text != null && !text.isEmpty()) {
                    componentListDTO.getTextProp().setText(text);
                }
            }
        }
        zkCustomTextSwitcher.renderView(componentListDTO, null);
        mCustomTextIndex++;
    }

    /**
     * 直播文件展示
     *
     * @param width
     * @param height
     * @param top
     * @param left
     * @param resouceDTOList
     */
    private void onLiveVideoCallBack(int width, int height, int top, int left,
                                     List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resouceDTOList) {

        // Any previous live player is torn down first, so at most one live stream exists. An empty
        // list or a zero width or height returns after this teardown, leaving no live player.
        destroyLiveVideo();
        if (resouceDTOList == null || resouceDTOList.size() == 0 || width == 0 || height == 0) {
            return;
        }
        mzkBioMediaLivePlayerView = new ZkBioMediaPlayerView(mContext);
        if (mzkBioMediaLivePlayerView != null) {
            this.addView(mzkBioMediaLivePlayerView);
            mzkBioMediaLivePlayerView.setMeasure(left, top, width, height);
            mzkBioMediaLivePlayerView.setVisibility(View.VISIBLE);
            mzkBioMediaLivePlayerView.startLiveVideo(resouceDTOList);
            // When the player asks to restart, the same resource list is started again on the
            // current player, if one still exists.
            mzkBioMediaLivePlayerView.setZkBioPlayerViewCallback(new ZkBioLivePlayerCallback() {
                @Override
                public void reStartPlayer() {
                    if (mzkBioMediaLivePlayerView != null) {
                        mzkBioMediaLivePlayerView.startLiveVideo(resouceDTOList);
                    }
                }
            });
        }

    }

    /**
     * Hides, pauses, detaches the callback, destroys and removes the live player in that order,
     * then clears the field so later calls are no-ops.
     */
    private void destroyLiveVideo() {
        if (mzkBioMediaLivePlayerView != null) {
            mzkBioMediaLivePlayerView.setVisibility(View.GONE);
            mzkBioMediaLivePlayerView.onPause();
            mzkBioMediaLivePlayerView.setZkBioPlayerViewCallback(null);
            mzkBioMediaLivePlayerView.onDestroy();
            mzkBioMediaLivePlayerView.removeAllViews();
            this.removeView(mzkBioMediaLivePlayerView);
            mzkBioMediaLivePlayerView = null;
        }
    }


    /**
     * 天气类型显示
     *
     * @param componentListDTO
     */
    private void renderWeatherView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO, long curTime) {

        // Drops the render when it belongs to an earlier showLayoutUI pass.
        if (curTime != mShowLayoutIndex.get()) return;

        // The caller has temporarily put the response JSON in this url field.
        String weatherJson = componentListDTO.getWeatherProp().getUrl();
        if (TextUtils.isEmpty(weatherJson)) {
            return;
        }
        WeatherInfoResponse weatherInfoResponse = GsonUtils.fromJson(weatherJson, WeatherInfoResponse.class);
        if (weatherInfoResponse == null) return;
        WeatherInfoResponse.Weather weather = weatherInfoResponse.getData();
        if (weather == null) return;
        WeatherInfoResponse.Weather.CurrentWeather currentWeather = weather.getCurrent();
        if (currentWeather == null) {
            return;
        }
        // 温度
        double tempWeather = currentWeather.getTemp_c();
        // The render stops silently at the first missing level: response, data, current weather or
        // condition.
        if (currentWeather.getCondition() == null) return;
        // 天气描述
        String descriptionWeather = currentWeather.getCondition().getText();
        // 天气图标
        String iconWeather = currentWeather.getCondition().getIcon();
        // Only the file name after the last slash of the icon path is kept, so "a/b/c.png" becomes
        // "c.png"; an icon path without a slash aborts the render.
        int lastIndex = iconWeather.lastIndexOf("/");
        if (lastIndex == -1) {
            return;
        }
        iconWeather = iconWeather.substring(lastIndex + 1);

        Map<String, String> map = new HashMap<>();
        // The temperature is passed as the String.valueOf of a double, so 21 becomes "21.0".
        map.put("tempC", String.valueOf(tempWeather));
        map.put("weather", descriptionWeather);
        map.put("icon", iconWeather);

        WeatherInfoResponse.Weather data = weatherInfoResponse.getData();
        if (data != null) {
            WeatherInfoResponse.Weather.Location location = data.getLocation();
            if (location != null) {
                // Location is optional; without it the map has only tempC, weather and icon.
                map.put("location", location.getName());
            }
        }
        // weather
        if (mWeatherIndex >= mListWeather.size()) {
            createWeatherView();
        }
        ZkWeatherView zkWeatherView = mListWeather.get(mWeatherIndex);
        zkWeatherView.setVisibility(View.VISIBLE);
        // As in the other render methods, a hidden component still takes a slot and is still
        // rendered, only with GONE visibility.
        if (componentListDTO != null && componentListDTO.getWeatherProp() != null && "1".equals(componentListDTO.getWeatherProp().getHide())) {
            zkWeatherView.setVisibility(GONE);
        }
        zkWeatherView.renderView(componentListDTO, map);
        mWeatherIndex++;
    }

    /**
     * 日期时间显示
     *
     * @param componentListDTO
     */
    private void renderDateTimeView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO) {
        // Pooled slot lookup as described for mDateIndex.
        if (mDateIndex >= mListDate.size()) {
            createDateView();
        }
        ZkDateTimeView zkDateTimeView = mListDate.get(mDateIndex);
        zkDateTimeView.setVisibility(View.VISIBLE);

        if (componentListDTO != null && componentListDTO.getTimeProp() != null && "1".equals(componentListDTO.getTimeProp().getHide())) {
            zkDateTimeView.setVisibility(GONE);
        }
        zkDateTimeView.renderView(componentListDTO, null);
        mDateIndex++;
    }

    /**
     * 渲染文本
     *
     * @param componentListDTO
     */
    private void renderTextView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO) {
        // Pooled slot lookup for plain text, separate from the custom text pool.
        if (mTextIndex >= mListText.size()) {
            createTextView();
        }
        ZkTextSwitcher zkTextSwitcher = mListText.get(mTextIndex);
        zkTextSwitcher.setVisibility(View.VISIBLE);

        if (componentListDTO != null && componentListDTO.getTextProp() != null && "1".equals(componentListDTO.getTextProp().getHide())) {
            zkTextSwitcher.setVisibility(GONE);
        }
        zkTextSwitcher.renderView(componentListDTO, null);
        mTextIndex++;
    }


    /**
     * @param componentListDTO
     * @param curTime          发起请求时的布局标识，与当前布局不一致时不显示
     */
    private synchronized void renderNewsView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO, long curTime) {

        // Stale renders are dropped as in renderWeatherView.
        if (curTime != mShowLayoutIndex.get()) return;
        String url = componentListDTO.getNewsProp().getUrl();
        String newsContext = "";
        // Here too the url field holds the response JSON during the call.
        NewsArticleResponse newsArticleResponse = GsonUtils.fromJson(url, NewsArticleResponse.class);
        if (newsArticleResponse != null) {
            List<NewsArticleResponse.NewsArticle> newsArticles = newsArticleResponse.getData();
            if (newsArticles != null && newsArticles.size() > 0) {
                for (int i = 0; i < newsArticles.size(); i++) {
                    String title = newsArticles.get(i).getTitle();
                    // Titles are joined as numbered items, for example "1、First; 2、Second; ". With
                    // no articles the text is empty but the slot is still shown.
                    newsContext += (i + 1) + "、" + title + "; ";
                }
            }
        }
        // show
        if (mNewsIndex >= mListNews.size()) {
            createNewsView();
        }
        ZkNewsSwitcher zkNewsSwitcher = mListNews.get(mNewsIndex);
        zkNewsSwitcher.setVisibility(View.VISIBLE);
        // The component id is given to the switcher before renderView.
        zkNewsSwitcher.setNewId(componentListDTO.getId());

        Map<String, String> map = new HashMap<>();
        map.put("newsContext", newsContext);
        zkNewsSwitcher.renderView(componentListDTO, map);
        mNewsIndex++;
    }

    /**
     * Pooled slot lookup for web views; unlike the other render methods there is no hide check.
     */
    private void renderWebView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO) {
        if (mWebViewIndex >= mListWebView.size()) {
            createWebView();
        }
        ZkWebView zkWebView = mListWebView.get(mWebViewIndex);
        zkWebView.setVisibility(View.VISIBLE);
        zkWebView.renderView(componentListDTO, null);
        mWebViewIndex++;
    }


    /**
     * @param componentListDTO
     * @param sceneUsedTime
     */
    private void renderBannerView(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO, long sceneUsedTime) {
        // showLayoutUI always passes 0 as sceneUsedTime.
        if (mBannerIndex >= mListBanner.size()) {
            createBannerView();
        }
        ZkBannerView zkBannerView = mListBanner.get(mBannerIndex);
        zkBannerView.setVisibility(View.VISIBLE);

        if (componentListDTO != null && componentListDTO.getImageProp() != null && "1".equals(componentListDTO.getImageProp().getHide())) {
            zkBannerView.setVisibility(GONE);
        }

        // 图片加载设置
        zkBannerView.setDisplayImageOutsize(this);
        zkBannerView.setSceneUsedTime(sceneUsedTime);
        zkBannerView.renderView(componentListDTO, null);
        mBannerIndex++;
    }


    /**
     * Width and height come as strings and must be integers, otherwise NumberFormatException
     * escapes to startBuildLayoutScene. The margins are zero, so the image is anchored at the top
     * left of this view.
     */
    private void setViewBackground(String path, String width, String height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBackImage.getLayoutParams();
        layoutParams.width = Integer.parseInt(width);
        layoutParams.height = Integer.parseInt(height);
        layoutParams.setMargins(0, 0, 0, 0);
        mBackImage.setLayoutParams(layoutParams);
        mBackImage.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(mBackImage);
    }

    private void prepareAndStartAudio(String audioUrl) {
        ZkLogUtils.d("DigiMax", "music prepare: " + audioUrl);
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        String url = null;
        if (audioUrl.startsWith("rtsp") || audioUrl.startsWith("rtmp") || audioUrl.startsWith("http") || audioUrl.startsWith("https") || audioUrl.startsWith("file:")) {
            url = audioUrl;
        } else {
            url = "file://" + audioUrl;
        }
        startMusicUrl(url);
    }


    private void onVideoCallBackWithDuration(int width, int height, int top, int left,
                                             List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resouceListDTOList) {


        // An empty resource list or a zero size hides the shared video view instead of placing it.
        if (resouceListDTOList == null || resouceListDTOList.size() == 0) {
            mZkBioMediaPlayerView.setVisibility(View.GONE);
            return;
        }

        if (width == 0 || height == 0) {
            mZkBioMediaPlayerView.setVisibility(View.GONE);
            return;
        }
        // set visible
        mZkBioMediaPlayerView.setVisibility(View.VISIBLE);
        // set front
        mZkBioMediaPlayerView.bringToFront();

        if (mZkBioMediaPlayerView != null) {
            mZkBioMediaPlayerView.setMeasure(left, top, width, height);
            // A single clip loops in the player itself; with several clips the timeline below
            // chooses which one plays.
            mZkBioMediaPlayerView.setLooping(resouceListDTOList.size() == 1);
            calculationVideoCurIndex(resouceListDTOList);
        }
    }


    /**
     * 播放多个的时候计算当前播放到哪一个
     *
     * @param resouceListDTOList
     */
    public void calculationVideoCurIndex(List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resouceListDTOList) {
        // Places the video list on a repeating timeline. The elapsed time since
        // mPlayListStartTime, taken modulo the total duration, selects the current clip, and the
        // method schedules itself to run again when that clip ends.
        if (resouceListDTOList == null || resouceListDTOList.isEmpty()) return;

        // Clears any earlier scheduled recomputation so only one chain runs.
        mLayoutTaskHandler.removeCallbacksAndMessages(null);
        //定义总时长
        long totalDuration = 0;
        //当前视频剩余的时间
        long remainingTime = 0;
        //当前视频索引，初始化为0
        int curSceneIndex = 0;
        //当前视频的时长
        long curSceneDuration = 0;
        //当前视频已播放的时间
        long curSceneUsedTime = 0;
        //到当前视频为止累计的时长
        long elapsedDuration = 0;
        //循环多个视频，算出总时间
        for (int i = 0; i < resouceListDTOList.size(); i++) {
            //获取每个视频的时间，并转为毫秒
            long curDuration = Integer.parseInt(resouceListDTOList.get(i).getDuration()) * 1000L;
            totalDuration += curDuration;
        }

        // Adds a 1500 ms gap after the last clip to every cycle. For clips of 10 s and 20 s the
        // cycle is 31500 ms.
        totalDuration += 1500;

        //算出播放到哪一个视频
        for (int i = 0; i < resouceListDTOList.size(); i++) {
            //每段视频的时长 单位为毫秒
            curSceneDuration = Integer.parseInt(resouceListDTOList.get(i).getDuration()) * 1000L;
            elapsedDuration += curSceneDuration;
            //当前循环中已经播放的时间
            long curUsedTime = (TimeUtils.getNowMills() - mPlayListStartTime) % totalDuration;
            if (elapsedDuration > curUsedTime) {
                //剩余的时间 = 累计时长 - 已播放的时间
                remainingTime = elapsedDuration - curUsedTime;
                curSceneUsedTime = curSceneDuration - remainingTime;
                curSceneIndex = i;
                break;
            }
        }
        Log.d("DigiMax", "calculationVideoCurIndex curSceneIndex:" + curSceneIndex + ", curSceneDuration:" + curSceneDuration + ", curSceneUsedTime:" + curSceneUsedTime + "-remainingTime:" + remainingTime);
        // No clip matched, which happens only inside the trailing 1500 ms gap. For example, at
        // 30500 ms into the cycle the recomputation is scheduled 1000 ms later, at the start of
        // the next cycle, and nothing new is started now.
        if (remainingTime <= 0) {
            long gapUsedTime = (TimeUtils.getNowMills() - mPlayListStartTime) % totalDuration;
            mLayoutTaskHandler.postDelayed(() -> calculationVideoCurIndex(resouceListDTOList), totalDuration - gapUsedTime);
            return;
        }
        // Recomputes when the current clip ends, which moves to the next clip or wraps around.
        mLayoutTaskHandler.postDelayed(() -> calculationVideoCurIndex(resouceListDTOList), remainingTime);
        if (mZkBioMediaPlayerView != null) {
            mZkBioMediaPlayerView.setLooping(true);
            //开始播放对应的视频
            mZkBioMediaPlayerView.startVideo(resouceListDTOList, curSceneIndex, curSceneDuration, remainingTime);
        }
    }

    //播放url
    private void startMusicUrl(String audioUrl) {
        // Any earlier player and any pending delayed start are dropped first, so a later call
        // replaces an earlier one.
        releaseAudioPlayer();
        mAudioPlayerHandler.removeCallbacksAndMessages(null);
        int mediaVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC);
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, mediaVolume, AudioManager.FLAG_PLAY_SOUND);
        // Reads the current music stream volume; when it is zero or less, no player is created at
        // all.
        if (mediaVolume <= 0) {
            return;
        }
        // The player is created 500 ms later on the main looper. It loops, and it starts once
        // asynchronous preparation finishes; a data source error is only printed.
        mAudioPlayerHandler.postDelayed(() -> {
            try {
                mAudioPlayer = new IjkMediaPlayer();
                mAudioPlayer.setDataSource(audioUrl);
                mAudioPlayer.setLooping(true);
                mAudioPlayer.prepareAsync();
                mAudioPlayer.setOnPreparedListener(IMediaPlayer::start);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, 500);
    }

    /**
     * Loads a local image for a banner. GIFs go through Glide so they animate; other files go
     * through Picasso, resized to the requested size capped at the screen size.
     */
    @Override
    public void displayImageByOuter(ImageView imageView, String path, int radius, int scaleWidth, int scaleHeight, boolean
            isHaveProgram) {
        // Does nothing when the context is no longer usable.
        if (!ZkAppUtils.isContextExisted(mContext)) {
            return;
        }

        try {
            File file = new File(path);
            final int screenWidth = ScreenUtils.getScreenWidth();
            final int screenHeight = ScreenUtils.getScreenHeight();

            // Caps the requested size at the screen size; for example, a requested width of 2500
            // on a 1920-wide screen becomes 1920.
            if (screenWidth <= scaleWidth) {
                scaleWidth = screenWidth;
            }
            if (screenHeight <= scaleHeight) {
                scaleHeight = screenHeight;
            }
            boolean isGif = path.toLowerCase().endsWith(".gif");
            // Cancels any Glide load on this ImageView and stops a running animation before the
            // new image replaces it.
            Glide.with(mContext).clear(imageView);
            if (imageView.getDrawable() instanceof Animatable) {
                ((Animatable) imageView.getDrawable()).stop();
            }

            if (isGif) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                        .load(file)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                if (radius > 0) {
                    requestBuilder.transform(new RoundedCorners(radius));
                }
                requestBuilder.into(imageView);
            } else {
                RequestCreator requestCreator = Picasso.get()
                        .load(Uri.fromFile(file))
                        .placeholder(imageView.getDrawable())
                        .resize(scaleWidth, scaleHeight)
                        .noFade()
                        .config(Bitmap.Config.RGB_565);
                if (radius > 0) {
                    requestCreator.transform(new RoundedCornersTransformation(radius));
                }
                requestCreator.into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Full teardown: reset clears the pools and the players, then the shared video view is
     * destroyed and dropped, and every child, including the background image, is removed.
     */
    public void destroy() {
        reset();
        releaseAudioPlayer();

        if (mZkBioMediaPlayerView != null) {
            mZkBioMediaPlayerView.onDestroy();
            mZkBioMediaPlayerView = null;
        }

        destroyLiveVideo();

        removeAllViews();
    }

    /**
     * Prepares for the next build: cancels all outstanding LayoutModelApi requests, then for each
     * pool hides, stops, empties and removes every view and clears the list, so the next build
     * creates fresh views. mShowLayoutIndex is left unchanged.
     */
    public void reset() {
        LayoutModelApi.getInstance().cancelAllRequest();
        // date, time
        mDateIndex = 0;
        for (int i = 0; i < mListDate.size(); i++) {
            mListDate.get(i).setVisibility(View.GONE);
            mListDate.get(i).stop();
            mListDate.get(i).removeAllViews();
            this.removeView(mListDate.get(i));
        }
        mListDate.clear();

        // text
        mTextIndex = 0;
        for (int i = 0; i < mListText.size(); i++) {
            mListText.get(i).setVisibility(View.GONE);
            mListText.get(i).stop();
            mListText.get(i).removeAllViews();
            this.removeView(mListText.get(i));
        }
        mListText.clear();

        // 自定义文本
        mCustomTextIndex = 0;
        for (int i = 0; i < mListCustomText.size(); i++) {
            mListCustomText.get(i).setVisibility(View.GONE);
            mListCustomText.get(i).stop();
            mListCustomText.get(i).removeAllViews();
            this.removeView(mListCustomText.get(i));
        }
        mListCustomText.clear();

        // news
        mNewsIndex = 0;
        for (int i = 0; i < mListNews.size(); i++) {
            mListNews.get(i).setVisibility(View.GONE);
            mListNews.get(i).stop();
            mListNews.get(i).removeAllViews();
            this.removeView(mListNews.get(i));
        }
        mListNews.clear();

        // banner
        mBannerIndex = 0;
        for (int i = 0; i < mListBanner.size(); i++) {
            mListBanner.get(i).setVisibility(View.GONE);
            mListBanner.get(i).stopBanner();
            mListBanner.get(i).removeAllViews();
            this.removeView(mListBanner.get(i));
        }
        mListBanner.clear();

        // weather
        mWeatherIndex = 0;
        for (int i = 0; i < mListWeather.size(); i++) {
            mListWeather.get(i).setVisibility(View.GONE);
            mListWeather.get(i).stop();
            mListWeather.get(i).removeAllViews();
            this.removeView(mListWeather.get(i));
        }
        mListWeather.clear();


        // web view
        mWebViewIndex = 0;
        for (int i = 0; i < mListWebView.size(); i++) {
            mListWebView.get(i).setVisibility(View.GONE);
            mListWebView.get(i).stop();
            mListWebView.get(i).removeAllViews();
            this.removeView(mListWebView.get(i));
        }
        mListWebView.clear();

        // Clears the background image but keeps the view as a child for the next page.
        mBackImage.setImageResource(0);
        mBackImage.setVisibility(View.GONE);
        removeLayoutHandler();

    }

    /**
     * Stops timed and media work: cancels the video timeline and any pending audio start, releases
     * audio, hides and destroys the shared video player while keeping its field and child view,
     * and fully removes the live player.
     */
    public void removeLayoutHandler() {
        mLayoutTaskHandler.removeCallbacksAndMessages(null);
        mAudioPlayerHandler.removeCallbacksAndMessages(null);

        releaseAudioPlayer();


        if (mZkBioMediaPlayerView != null) {
            mZkBioMediaPlayerView.setVisibility(View.GONE);
            mZkBioMediaPlayerView.onDestroy();
        }

        if (mzkBioMediaLivePlayerView != null) {
            mzkBioMediaLivePlayerView.setVisibility(View.GONE);
            mzkBioMediaLivePlayerView.onPause();
            mzkBioMediaLivePlayerView.setZkBioPlayerViewCallback(null);
            mzkBioMediaLivePlayerView.onDestroy();
            mzkBioMediaLivePlayerView.removeAllViews();
            this.removeView(mzkBioMediaLivePlayerView);
            mzkBioMediaLivePlayerView = null;
        }
    }


    /**
     * The prepared listener is detached before release so that a preparation finishing late has no
     * start to run. The field is cleared, so repeated calls are harmless.
     */
    private void releaseAudioPlayer() {
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer.setOnPreparedListener(null);
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    /**
     * Handles the layout-update action registered in registerReceiver; the action is compared
     * before the "layout_data" extra is read.
     */
    private BroadcastReceiver layoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if ("com.quanetia.biocv.zkdigimaxapp.ACTION_UPDATE_LAYOUT".equals(action)) {
                String layoutData = intent.getStringExtra("layout_data");
            }
        }
    };


    /**
     * Snapshot of the last built component list, read by updateCustomViews.
     */
    private List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO> componentListDTOList = new ArrayList<>();
}
