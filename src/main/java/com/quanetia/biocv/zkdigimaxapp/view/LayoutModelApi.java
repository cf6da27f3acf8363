/*
 * Sends signed GET requests for weather and news to a CMS service and passes each outcome to an
 * OkGoMsgCallBack together with the caller's requestTime. Each request draws a nonce and a
 * millisecond timestamp and puts them into a map with the secret and the query values.
 * ZkStringUtil.cmsApiHeadersParams turns that map into a signature. Only the timestamp, nonce,
 * signature and query values are sent. Every request is tagged with the shared instance, so
 * cancelAllRequest stops all of them at once.
 */
package com.quanetia.biocv.zkdigimaxapp.view;

import android.text.TextUtils;

import com.blankj.utilcode.util.LanguageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quanetia.biocv.lib_common.utils.SnowFlake;
import com.quanetia.biocv.lib_common.utils.ZkStringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 布局模板接口类, 单例
 */
public class LayoutModelApi {

    /**
     * Enters only the signed map, as secretKey; it is never added to the request parameters.
     */
    private static final String CMS_SECRET = "YOUR_CMS_SECRET_KEY";


    private static LayoutModelApi layoutModelApi;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static LayoutModelApi getInstance() {
        if (layoutModelApi == null) {
            synchronized (LayoutModelApi.class) {
                if (layoutModelApi == null) {
                    layoutModelApi = new LayoutModelApi();
                }
            }
        }
        return layoutModelApi;
    }

    /**
     * The areaId is used twice: as the last path segment, so "base" and "12" request "base/12",
     * and as the "ip" value in the signed map.
     */
    public void pullWeatherFromCms(String urlAddress, String areaId, long requestTime, OkGoMsgCallBack okGoMsgCallBack) {
        String _nonce;
        Map<String, Object> map = new HashMap<>();
        try {
            long id = SnowFlake.getId();
            _nonce = String.valueOf(id);
        } catch (Exception e) {
            e.printStackTrace();
            // If SnowFlake fails, the nonce falls back to a random UUID with its dashes removed,
            // which is 32 hex characters.
            _nonce = UUID.randomUUID().toString().replace("-", "");
        }
        String _timestamp = "" + System.currentTimeMillis();
        map.put("timestamp", _timestamp);
        map.put("nonce", _nonce);
        map.put("ip", areaId);
        map.put("secretKey", CMS_SECRET);
        String _signature = ZkStringUtil.cmsApiHeadersParams(map);
        // Accept-Language carries the system locale's language code, such as "en".
        OkGo.<String>get(urlAddress + "/" + areaId).tag(this)
                .headers("Accept-Language", LanguageUtils.getSystemLanguage().getLanguage())
                .params("timestamp", _timestamp)
                .params("nonce", _nonce)
                .params("signature", _signature)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        okGoMsgCallBack.onHttpSuc(response, requestTime);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        okGoMsgCallBack.onHttpErr(response, requestTime);
                        // The caller's callback runs before the base class's own error handling.
                        super.onError(response);
                    }
                });
    }


    /**
     * Reads newsType, newsArea and languageType from newsMap and signs them as categories, locale
     * and language. Each value is signed only when non-empty but is always sent as a parameter;
     * with a null newsMap all three go out as empty strings.
     */
    public void pullNewsFromCms(String urlAddress, Map<String, String> newsMap, long requestTime, OkGoMsgCallBack okGoMsgCallBack) {
        String categories = "";
        String areaId = "";
        String languageType = "";
        Map<String, Object> map = new HashMap<>();
        String _nonce;
        try {
            long id = SnowFlake.getId();
            _nonce = String.valueOf(id);
        } catch (Exception e) {
            e.printStackTrace();
            _nonce = UUID.randomUUID().toString().replace("-", "");
        }
        String _timestamp = "" + System.currentTimeMillis();
        map.put("timestamp", _timestamp);
        map.put("nonce", _nonce);
        map.put("secretKey", CMS_SECRET);
        if (newsMap != null) {
            categories = newsMap.get("newsType");
            if (categories != null && !TextUtils.isEmpty(categories)) {
                map.put("categories", categories);
            }
            areaId = newsMap.get("newsArea");
            if (areaId != null && !TextUtils.isEmpty(areaId)) {
                map.put("locale", areaId);
            }
            languageType = newsMap.get("languageType");
            if (languageType != null && !TextUtils.isEmpty(languageType)) {
                map.put("language", languageType);
            }
        }

        String _signature = ZkStringUtil.cmsApiHeadersParams(map);

        OkGo.<String>get(urlAddress).tag(this)
                .params("timestamp", _timestamp)
                .params("nonce", _nonce)
                .params("signature", _signature)
                .params("categories", categories)
                .params("language", languageType)
                .params("locale", areaId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        okGoMsgCallBack.onHttpSuc(response, requestTime);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        okGoMsgCallBack.onHttpErr(response, requestTime);
                        super.onError(response);
                    }
                });
    }


    /**
     * Cancels every pending weather and news request, since both methods tag their requests with
     * this instance.
     */
    public void cancelAllRequest() {
        OkGo.getInstance().cancelTag(this);
    }
}
