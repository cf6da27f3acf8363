/*
 * Renders one image component of a playlist inside a frame that wraps a single full-size ImageView
 * stretched with FIT_XY. renderView reads the component's size, offset, rotation and transparency
 * from strings and applies them to this frame. It hands the actual image loading to an
 * ImageDisplayCallback, which must be registered beforehand through setDisplayImageOutsize;
 * without one, the geometry is still applied but no image is loaded. setAnimation is a separate
 * step: it picks an animation by name and plays it on the inner ImageView for 750 ms, pivoting on
 * the component's centre in most branches.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkBounceInUpAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFadeInUpAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkFlipAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkRubberBandAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSlideInUpAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkSwingAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkWobbleAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInDownAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInLeftAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInRightAnimator;
import com.quanetia.biocv.lib_common.view.animator.ZkZoomInUpAnimator;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ImageDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.util.Map;

public class ZkLayoutImageView extends FrameLayout implements ZkBaseViewListener {

    /**
     * The only child of this frame, created in the constructor. Both image loading and every
     * animation target it rather than the frame, so the frame's rotation and alpha combine with
     * whatever an animation does to the child.
     */
    private final ImageView disPlayView;
    /**
     * Stays null until setDisplayImageOutsize is called, and renderView skips loading the image
     * while it is null.
     */
    private ImageDisplayCallback mImageDisplayCallback;

    public ZkLayoutImageView(Context context) {
        this(context, null);
    }

    public ZkLayoutImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so every construction path builds the child.
     * MATCH_PARENT makes the image cover whatever size renderView later gives the frame.
     */
    public ZkLayoutImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disPlayView = new ImageView(context);
        disPlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(disPlayView, lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Acts only when object is a ComponentListDTO; any other type is ignored without a log entry.
     * The steps run in order inside one try, so a number that fails to parse stops everything
     * after it.
     */
    @Override
    public void renderView(Object object, Map<String, String> objectList) {

        try {

            if (object instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO data = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) object;

                // LayoutParams here resolves to FrameLayout.LayoutParams, and the frame sets its
                // own size and offset from the layout strings. Example: width "400", height "300",
                // left "100", top "50" gives a 400x300 box offset 100 px from the left and 50 px
                // from the top.
                LayoutParams layoutParams = new LayoutParams(Integer.valueOf(data.getLayout().getWidth()), Integer.valueOf(data.getLayout().getHeight()));
                layoutParams.setMargins(Integer.valueOf(data.getLayout().getLeft()), Integer.valueOf(data.getLayout().getTop()),
                        0,0);
                setLayoutParams(layoutParams);


                // Only the first resource is displayed. An empty resource list throws
                // IndexOutOfBoundsException, which the NumberFormatException catch below does not
                // handle.
                String disPlayImgPath = data.getResourceList().get(0).getUrl();
                String KEY_PROGRAM_ID = "";
                String KEY_PROGRAM_PLAY_MODEL = "";
                String KEY_PROGRAM_RESOURCE_MODEL = "";
                // When the map is present, the URL is mapped to a local file path through
                // ZkFileUtils. When it is null, the raw URL is passed to the callback unchanged.
                if (objectList != null) {
                    KEY_PROGRAM_ID = objectList.get("KEY_PROGRAM_ID");
                    KEY_PROGRAM_PLAY_MODEL = objectList.get("KEY_PROGRAM_PLAY_MODEL");
                    KEY_PROGRAM_RESOURCE_MODEL = objectList.get("KEY_PROGRAM_RESOURCE_MODEL");
                    disPlayImgPath = ZkFileUtils.obtainLocaleFilePath(disPlayImgPath);
                }
                ZkLogUtils.d("DigiMax", "renderView: disPlayImgPath=" + disPlayImgPath);
                if (mImageDisplayCallback != null) {
                    // The border radius is parsed with parseInt and the layout size is passed
                    // along with it, so the callback receives the target dimensions together with
                    // the view it fills.
                    mImageDisplayCallback.displayImageByOuter(disPlayView, disPlayImgPath, Integer.parseInt(data.getImageProp().getBorderRadius())
                            , Integer.valueOf(data.getLayout().getWidth()), Integer.valueOf(data.getLayout().getHeight()), true);
                }

                // Putting the pivot at the centre makes the rotation below turn about the middle
                // of the component. For example, a 400x300 layout gives a pivot of (200, 150).
                setPivotX(Integer.valueOf(data.getLayout().getWidth())/ 2.0f);
                setPivotY(Integer.valueOf(data.getLayout().getHeight()) / 2.0f);

                // View.setRotation takes degrees, so a rotate value of "90" turns the frame a
                // quarter turn clockwise about the centre pivot.
                setRotation(Integer.valueOf(data.getImageProp().getRotate()));

                // Transparency is inverted into alpha: "0" gives a fully opaque frame, "0.25"
                // gives alpha 0.75, and "1" makes the frame invisible.
                setAlpha(1 - Float.valueOf(data.getImageProp().getTransparency()));
            }

        } catch (NumberFormatException e) {
            // Work done before the failing parse stays applied. For example, a non-numeric rotate
            // leaves size, image and pivot set, but rotation and alpha unchanged.
            e.printStackTrace();
        }


    }

    /**
     * The vertical directional animators receive height, the horizontal ones receive width, and
     * the zoomIn-direction animators receive both. The pivot, however, is recomputed from the
     * component's layout strings, which are parsed here outside any try.
     */
    public void setAnimation(ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO, int width, int height) {

        // TextUtils.isEmpty is true for both null and "", so the switch below never sees null.
        // Names that match no case fall through the switch and nothing is played.
        if (!TextUtils.isEmpty(componentListDTO.getImageProp().getAnim())) {


            String anim = componentListDTO.getImageProp().getAnim();

            // Matching is exact and case-sensitive, so "BounceIn" would not match "bounceIn".
            switch (anim) {
                case "bounceIn":
                    // The centre pivot makes the library's scaling effect grow from the middle of
                    // the component rather than from its top-left corner.
                    YoYo.with(Techniques.BounceIn)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "bounceInUp":
                    // The Up and Down variants are built from the height argument.
                    YoYo.with(new ZkBounceInUpAnimator(height))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "bounceInDown":
                    YoYo.with(new ZkBounceInDownAnimator(height))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "bounceInLeft":
                    // The Left and Right variants are built from the width argument.
                    YoYo.with(new ZkBounceInLeftAnimator(width))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "bounceInRight":
                    YoYo.with(new ZkBounceInRightAnimator(width))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                // This branch, like the fade, slide, bounceInX and flash branches, sets no pivot,
                // so the ImageView keeps whatever pivot it already has.
                case "bounce":
                    YoYo.with(Techniques.Bounce)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "fadeIn":
                    YoYo.with(Techniques.FadeIn)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "fadeInUp":
                    YoYo.with(new ZkFadeInUpAnimator(height))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "fadeInDown":
                    YoYo.with(new ZkFadeInDownAnimator(height))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "fadeInLeft":
                    YoYo.with(new ZkFadeInLeftAnimator(width))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "fadeInRight":
                    YoYo.with(new ZkFadeInRightAnimator(width))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "slideInUp":
                    YoYo.with(new ZkSlideInUpAnimator(height))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "slideInDown":
                    YoYo.with(new ZkSlideInDownAnimator(height))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "slideInLeft":
                    YoYo.with(new ZkSlideInLeftAnimator(width))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "slideInRight":
                    YoYo.with(new ZkSlideInRightAnimator(width))
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "zoomInUp":
                    // Each zoomIn-direction branch passes both dimensions to its animator and
                    // pivots on the component centre.
                    YoYo.with(new ZkZoomInUpAnimator(width, height))
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "zoomInDown":
                    YoYo.with(new ZkZoomInDownAnimator(width, height))
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "zoomInLeft":
                    YoYo.with(new ZkZoomInLeftAnimator(width, height))
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "zoomInRight":
                    YoYo.with(new ZkZoomInRightAnimator(width, height))
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "rubberBand":
                    // Here the pivot is set after the duration; the order of these builder calls
                    // makes no difference before playOn.
                    YoYo.with(new ZkRubberBandAnimator())
                            .duration(750L)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .playOn(disPlayView);

                    break;
                case "shake":
                    YoYo.with(Techniques.Shake)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "swing":
                    // Only pivotX is set, so the swing turns about the horizontal centre while the
                    // Y pivot stays as it was.
                    YoYo.with(new ZkSwingAnimator())
                            .pivotX(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "wobble":
                    // Unlike rubberBand and flip, the wobble animator is built from the width
                    // argument.
                    YoYo.with(new ZkWobbleAnimator(width))
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "tada":
                    YoYo.with(Techniques.Tada)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "flipInX":
                    YoYo.with(Techniques.FlipInX)
                            .duration(750L)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .playOn(disPlayView);
                    break;
                case "flipInY":
                    YoYo.with(Techniques.FlipInY)
                            .duration(750L)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .playOn(disPlayView);
                    break;
                case "flip":
                    YoYo.with(new ZkFlipAnimator())
                            .duration(750L)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .playOn(disPlayView);
                    break;
                case "flash":
                    YoYo.with(Techniques.Flash)
                            .duration(750L)
                            .playOn(disPlayView);
                    break;
                case "pulse":
                    YoYo.with(Techniques.Pulse)
                            .duration(750L)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .playOn(disPlayView);
                    break;
                case "zoomIn":
                    YoYo.with(Techniques.ZoomIn)
                            .duration(750L)
                            .pivot(Integer.valueOf(componentListDTO.getLayout().getWidth()) / 2.0f, Integer.valueOf(componentListDTO.getLayout().getHeight()) / 2.0f)
                            .playOn(disPlayView);
                    break;
            }
        }

    }

    /**
     * Must be called before renderView for the image to be loaded. Replacing the callback later
     * only affects subsequent renderView calls.
     */
    public void setDisplayImageOutsize(ImageDisplayCallback displayImageOutsize) {
        mImageDisplayCallback = displayImageOutsize;
    }
}
