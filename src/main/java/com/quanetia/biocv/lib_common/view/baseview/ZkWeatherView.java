/*
 * Shows a weather panel with location, condition text, temperature and an icon, inflated from a
 * layout resource. renderView takes the panel's size, position and font color from a playlist
 * component. It takes the live values from the params map under the keys weather, location, tempC
 * and icon, where icon is an asset path. Fixed pixel sizes and one asset font are applied to the
 * three text views. stop recycles the icon bitmap that renderView set and clears the image view.
 */
package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.biocv.lib_common.utils.ToolsUtils;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 天气控件
 */

public class ZkWeatherView extends RelativeLayout implements ZkBaseViewListener {

    private TextView mWeatherTv;
    private TextView mHumidityTv;
    private TextView mHumidityValueTv;
    private TextView mWindDirectTv;
    private TextView mWindLevelTv;
    private Typeface mTypeface;
    private TextView mTemperatureTv;
    private TextView mZkWeatherLocation;
    private ImageView mWeatherImg;

    public ZkWeatherView(Context context) {
        this(context, null);
    }

    public ZkWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZkWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The last component passed to renderView; its font color is read right after it is stored.
     */
    private ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO componentListDTO;

    /**
     * Runs from the constructor, so the bound views exist before any renderView call.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.biocv_player_zk_weather_layout,this);
        mWeatherTv = findViewById(R.id.zk_weather_tv);
        mTemperatureTv = findViewById(R.id.zk_temperature_tv);
        mZkWeatherLocation = findViewById(R.id.zk_weather_location);
        mWeatherImg = findViewById(R.id.zk_weather_img);
    }

    @Override
    public void renderView(Object data, Map<String, String> params) {
        // Failures such as a non-integer layout value are logged at the end and skip the rest of
        // the call.
        try {
            if (data instanceof ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) {
                // Without params, size, position, texts and icon are left as they are; only the
                // font, sizes and color below are applied.
                if (params != null) {
                    ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO dto = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) data;
                    // The cast needs a FrameLayout parent. Layout fields arrive as integer
                    // strings: width "320" and left "40" give a view 320 px wide and 40 px from
                    // the parent's left edge, keeping the right and bottom margins.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = Integer.parseInt(dto.getLayout().getWidth());
                    layoutParams.height = Integer.parseInt(dto.getLayout().getHeight());
                    layoutParams.setMargins(Integer.parseInt(dto.getLayout().getLeft())
                            , Integer.parseInt(dto.getLayout().getTop())
                            , layoutParams.rightMargin
                            , layoutParams.bottomMargin);
                    setLayoutParams(layoutParams);
                    mWeatherTv.setText(params.get("weather"));
                    mZkWeatherLocation.setText(params.get("location"));
                    // Example: tempC "23" shows 23°, while a missing key shows null°.
                    String s = params.get("tempC") + "°";
                    mTemperatureTv.setText(s);
                    String img = params.get("icon");
                    AssetManager assetManager = getContext().getAssets();
                    InputStream open=null;
                    // If the asset cannot be opened the error is logged and open stays null; the
                    // stream is closed once decoding is done.
                    try {
                        open = assetManager.open(img);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap b = BitmapFactory.decodeStream(open);
                    mWeatherImg.setImageBitmap(b);
                    if (open != null) {
                        open.close();
                    }
                }
                // Stored for any matching component, even when params is null.
                this.componentListDTO = (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO) data;


                // A missing font asset throws here, and the outer catch then skips the size and
                // color steps.
                mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/MyriadPro-Light.ttf");
                // Text sizes are raw pixels, not scaled by density.
                mWeatherTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                if (mTypeface != null) {
                    mWeatherTv.setTypeface(mTypeface, Typeface.BOLD);
                }


                mZkWeatherLocation.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
                mTemperatureTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                if (mTypeface != null) {
                    mTemperatureTv.setTypeface(mTypeface, Typeface.BOLD);
                }
                String fontColor = componentListDTO.getWeatherProp().getFontColor();
                // Only the comma-separated "rgba(r,g,b,a)" and "rgb(r,g,b)" forms are handled. A hex color splits
                // into one part and is ignored, so the layout's default color stays.
                if (!TextUtils.isEmpty(fontColor)) {
                    String[] fontColorStr = ToolsUtils.rgbaChannels(fontColor);
                    if (fontColorStr.length == 4) {
                        try {
                            float f = Float.parseFloat(fontColorStr[3].trim());
                            // The same alpha rule as the text view applies: alpha 0.5 gives "7f",
                            // and any value above 1 gives "ff".
                            String s = "#" + String.format("%02x", f <= 1 ? (int) (Float.parseFloat(fontColorStr[3].trim()) * 255) : 255) + ToolsUtils.rgb2Hex(Integer.parseInt(fontColorStr[0].trim()), Integer.parseInt(fontColorStr[1].trim()), Integer.parseInt(fontColorStr[2].trim()));
                            // One parsed color is applied to all three text views.
                            mWeatherTv.setTextColor(Color.parseColor(s));
                            mZkWeatherLocation.setTextColor(Color.parseColor(s));
                            mTemperatureTv.setTextColor(Color.parseColor(s));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recycles the bitmap first and then clears the view, so the view never draws a recycled
     * bitmap; a later renderView with params sets a new icon.
     */
    public void stop() {

        if (mWeatherImg != null && mWeatherImg.getDrawable() != null) {

            // The cast holds for images set through setImageBitmap, which wraps the bitmap in a
            // BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) mWeatherImg.getDrawable()).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();

            }

            mWeatherImg.setImageBitmap(null);

        }

    }

}
