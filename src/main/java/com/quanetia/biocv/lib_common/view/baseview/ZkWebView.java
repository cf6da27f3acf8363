package com.quanetia.biocv.lib_common.view.baseview;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.quanetia.biocv.lib_common.listener.ZkBaseViewListener;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO;

import java.util.Map;

/**
 * Web page component: placed from the component's layout, it shows the page at the address of
 * the component's first resource.
 */
public class ZkWebView extends FrameLayout implements ZkBaseViewListener {

    private WebView mWebView;

    public ZkWebView(Context context) {
        super(context);
    }

    @Override
    public void renderView(Object data, Map<String, String> param) {
        try {
            if (data instanceof ComponentListDTO) {
                ComponentListDTO dto = (ComponentListDTO) data;
                // The parent must lay this view out with FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                layoutParams.width = Integer.parseInt(dto.getLayout().getWidth());
                layoutParams.height = Integer.parseInt(dto.getLayout().getHeight());
                layoutParams.setMargins(Integer.parseInt(dto.getLayout().getLeft()), Integer.parseInt(dto.getLayout().getTop()), 0, 0);
                setLayoutParams(layoutParams);
                if (mWebView == null) {
                    mWebView = new WebView(getContext());
                    addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                mWebView.loadUrl(dto.getResourceList().get(0).getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the page and frees the web view; the next render makes a new one.
     */
    public void stop() {
        if (mWebView != null) {
            mWebView.stopLoading();
            removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
