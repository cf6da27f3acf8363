/*
 * Plays a component's image list as a timed carousel inside a FrameLayout, driven by renderView
 * with a ComponentListDTO from the playlist data. renderView sizes and positions the view from the
 * layout strings and rebuilds the image list and per-item durations. It then uses sceneUsedTime to
 * pick the starting item, so playback can resume part-way through the list. Durations go to the
 * Banner in list order, and the start item's entry holds only its remaining time. Image loading
 * goes to the ImageDisplayCallback set through setDisplayImageOutsize, and stopBanner halts
 * playback and drops the adapter.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.zkdigimaxapp.bean.BannerBean;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ImageDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.view.banner.Banner;
import com.quanetia.biocv.zkdigimaxapp.view.banner.adapter.DisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.view.banner.adapter.ImageAdapter;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkBounceInDownTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkBounceInLeftTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkBounceInRightTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkBounceInTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkBounceInUpTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkBounceTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFadeInDownTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFadeInLeftTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFadeInRightTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFadeInTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFadeInUpTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFlashTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFlipInXTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFlipInYTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkFlipTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkPulseTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkRubberBandTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkShakeTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkSlideInDownTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkSlideInLeftTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkSlideInRightTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkSlideInUpTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkSwingTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkTadaTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkWobbleTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkZoomInDownTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkZoomInLeftTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkZoomInRightTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkZoomInTransformer;
import com.quanetia.biocv.zkdigimaxapp.view.banner.transformer.ZkZoomInUpTransformer;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ZkBannerView extends Banner implements ZkBaseViewListener {

    /**
     * These lists are cleared and refilled on each renderView call. bannerBeanList is the data
     * handed to ImageAdapter.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private List<Long> delayTimeList = new ArrayList<>();
    /**
     * Keyed by list index. The TreeMap keeps its keys sorted, so iterating it yields durations in
     * list order, and the start item's entry can be overwritten with its remaining time.
     */
    private Map<Integer, Long> delayTimeMap = new TreeMap<>();

    private ImageDisplayCallback mImageDisplayCallback;

    private ImageAdapter imageAdapter = null;
    /**
     * An offset in ms into the whole list, set through setSceneUsedTime. renderView never resets
     * it, so every later render reuses the same offset.
     */
    private long sceneUsedTime;

    public ZkBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZkBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkBannerView(Context context) {
        this(context, null);
    }


    @Override
    public void renderView(Object t, Map<String, String> localeData) {
        // Any cast or parse failure in the steps below is caught at the end and printed, which
        // leaves the render unfinished.
        try {
            // Objects of any other type are ignored.
            if (t instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) t;

                // The view must already sit in a FrameLayout, and its existing params are edited
                // in place. The layout strings must parse as whole numbers.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                layoutParams.width = Integer.parseInt(componentListDTO.getLayout().getWidth());// 要设置的宽度
                layoutParams.height = Integer.parseInt(componentListDTO.getLayout().getHeight()); // 要设置的高度
                // Only the left and top margins place the view; the right and bottom margins are
                // set to zero.
                layoutParams.setMargins(Integer.parseInt(componentListDTO.getLayout().getLeft()), Integer.parseInt(componentListDTO.getLayout().getTop()), 0, 0);//左，上，右，下

                this.setLayoutParams(layoutParams);

                // Playback stops before the lists are cleared. It stays stopped if the new
                // resource list is null or empty.
                stop();

                bannerBeanList.clear();
                delayTimeList.clear();
                delayTimeMap.clear();

                Log.d(ZkBannerView.class.getSimpleName(), "renderView: sceneUsedTime->" + sceneUsedTime);
                List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO> resourceList = componentListDTO.getResourceList();
                if (null == resourceList || resourceList.isEmpty()){
                    return;
                }

                int startIndex = 0;
                boolean isFindSatartIndex = false;
                long tmpTime = 0;
                for (int i=0;i<resourceList.size();i++){
                    ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO resourceListDTO = resourceList.get(i);

                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImgSrc(ZkFileUtils.obtainLocaleFilePath(resourceListDTO.getUrl()));
                    bannerBeanList.add(bannerBean);

                    // Durations are whole seconds held as strings, so "5" becomes 5000 ms.
                    long delayTime = Long.parseLong(resourceListDTO.getDuration()) * 1000;
                    delayTimeMap.put(i, delayTime);

                    // Finds the item that was on screen sceneUsedTime ms into the list. With
                    // durations 10 s, 20 s, 30 s and sceneUsedTime 15000, the sum is 10000 after
                    // item 0 and 30000 after item 1. At i = 1 that exceeds 15000, so startIndex =
                    // 1 and that item gets 30000 - 15000 = 15000 ms. An offset beyond the
                    // total is never matched, so playback starts at item 0 with full durations.
                    if (!isFindSatartIndex && sceneUsedTime > 0){
                        tmpTime += delayTime;
                        if (tmpTime > sceneUsedTime){
                            startIndex = i;
                            long remainDelayTime = tmpTime - sceneUsedTime;
                            delayTimeMap.put(startIndex, remainDelayTime);
                            isFindSatartIndex = true;
                        }
                    }
                }

                //旋转
                setRotation(Float.parseFloat(componentListDTO.getImageProp().getRotate()));

                //透明度
                setAlpha(Float.parseFloat(componentListDTO.getImageProp().getTransparency()));

                //禁用滑动
                setUserInputEnabled(false);

                //自定义动画
                if (!TextUtils.isEmpty(componentListDTO.getImageProp().getAnim())){
                    // This is only called when an animation name is present. The layout width and
                    // height are passed to the transformers.
                    setCustomAnimation(componentListDTO,Integer.parseInt(componentListDTO.getLayout().getWidth()), Integer.parseInt(componentListDTO.getLayout().getHeight()));
                }

                // A new adapter is built on every render and replaces any earlier one.
                imageAdapter = new ImageAdapter(bannerBeanList, new DisplayCallback() {
                    @Override
                    public void displayImage(ImageView imageView, String imgSrc) {
                        // If no callback has been set, pages are bound without an image being
                        // loaded.
                        if (null != mImageDisplayCallback){
                            // This runs when a page is bound, outside the try above. A border
                            // radius that does not parse is treated as no rounding.
                            int borderRadius = 0;
                            try {
                                borderRadius = Integer.parseInt(componentListDTO.getImageProp().getBorderRadius());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // Each image path goes to the outer loader along with the radius, the
                            // layout width and height, and the flag true.
                            mImageDisplayCallback.displayImageByOuter(imageView, imgSrc, borderRadius, Integer.parseInt(componentListDTO.getLayout().getWidth()), Integer.parseInt(componentListDTO.getLayout().getHeight()), true);
                        }
                    }
                });

                setAdapter(imageAdapter);

                // Copies the durations out in key order 0 to n-1, so delayTimeList.get(i) is item
                // i's time.
                for (Map.Entry<Integer, Long> entry : delayTimeMap.entrySet()) {
                    delayTimeList.add(entry.getValue());
                }

                setDelayTimeByPosition(delayTimeList);

                // The Banner position is the list index plus one, so list item 0 is position 1.
                // With startIndex 1 from the example above, position 2 is shown without animation.
                setCurrentItem(startIndex+1, false);
                // The first loop uses the start item's entry. When an offset was matched, that
                // entry is the remaining time, which is 15000 ms in the example.
                setLoopTime(delayTimeList.get(startIndex));

                start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按动画名称设置翻页动画，未识别的名称不设置
    public void setCustomAnimation(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO,int width,int height) {
        // Names are matched case-sensitively. The caller only calls this with a non-empty name,
        // since a null name would throw in the switch.
        switch (componentListDTO.getImageProp().getAnim()){
            case "bounceIn":
                // Several transformers get half the width and height, so a 1920 by 1080 component
                // passes 960 and 540. The directional ones get the full width or height along
                // their axis.
                setPageTransformer(new ZkBounceInTransformer(width/2, height/2));
                break;
            case "bounce":
                setPageTransformer(new ZkBounceTransformer());
                break;
            case "bounceInDown":
                setPageTransformer(new ZkBounceInDownTransformer(height));
                break;
            case "bounceInLeft":
                setPageTransformer(new ZkBounceInLeftTransformer(width));
                break;
            case "bounceInRight":
                setPageTransformer(new ZkBounceInRightTransformer(width));
                break;
            case "bounceInUp":
                setPageTransformer(new ZkBounceInUpTransformer(height));
                break;
            case "fadeIn":
                setPageTransformer(new ZkFadeInTransformer());
                break;
            case "fadeInDown":
                setPageTransformer(new ZkFadeInDownTransformer(height));
                break;
            case "fadeInLeft":
                setPageTransformer(new ZkFadeInLeftTransformer(width));
                break;
            case "fadeInRight":
                setPageTransformer(new ZkFadeInRightTransformer(width));
                break;
            case "fadeInUp":
                setPageTransformer(new ZkFadeInUpTransformer(height));
                break;
            case "flipInX":
                setPageTransformer(new ZkFlipInXTransformer(width/2, height/2));
                break;
            case "flipInY":
                setPageTransformer(new ZkFlipInYTransformer(width/2, height/2));
                break;
            case "slideInUp":
                setPageTransformer(new ZkSlideInUpTransformer(height));
                break;
            case "slideInDown":
                setPageTransformer(new ZkSlideInDownTransformer(height));
                break;
            case "slideInLeft":
                setPageTransformer(new ZkSlideInLeftTransformer(width));
                break;
            case "slideInRight":
                setPageTransformer(new ZkSlideInRightTransformer(width));
                break;
            case "zoomIn":
                setPageTransformer(new ZkZoomInTransformer(width/2, height/2));
                break;
            case "zoomInDown":
                setPageTransformer(new ZkZoomInDownTransformer(width, height));
                break;
            case "zoomInLeft":
                setPageTransformer(new ZkZoomInLeftTransformer(width, height));
                break;
            case "zoomInRight":
                setPageTransformer(new ZkZoomInRightTransformer(width, height));
                break;
            case "zoomInUp":
                setPageTransformer(new ZkZoomInUpTransformer(width, height));
                break;
            case "flash":
                setPageTransformer(new ZkFlashTransformer());
                break;
            case "flip":
                setPageTransformer(new ZkFlipTransformer(width/2, height/2));
                break;
            case "pulse":
                setPageTransformer(new ZkPulseTransformer(width/2, height/2));
                break;
            case "rubberBand":
                setPageTransformer(new ZkRubberBandTransformer());
                break;
            case "shake":
                setPageTransformer(new ZkShakeTransformer(width/2, height/2));
                break;
            case "swing":
                // swing is the only one given half the width alone.
                setPageTransformer(new ZkSwingTransformer(width/2));
                break;
            case "tada":
                setPageTransformer(new ZkTadaTransformer(width/2, height/2));
                break;
            case "wobble":
                setPageTransformer(new ZkWobbleTransformer(width, height));
                break;
            default:
                break;
        }
    }


    /**
     * The callback is read each time a page is displayed, so it must be set before pages bind for
     * images to appear.
     */
    public void setDisplayImageOutsize(ImageDisplayCallback imageDisplayCallback){
        mImageDisplayCallback = imageDisplayCallback;
    }

    /**
     * Call this before renderView. A value of 0 or less starts at item 0 with full durations.
     */
    public void setSceneUsedTime(long offsetTime) {
        this.sceneUsedTime = offsetTime;
    }

    /**
     * Passes null to the adapter's setDatas and drops the reference. A later renderView builds a
     * new adapter.
     */
    public void stopBanner(){
        stop();
        if(imageAdapter!=null){
            imageAdapter.setDatas(null);
            imageAdapter = null;
        }
    }
}
