/*
 * Checks a downloaded upgrade file against an expected MD5 and builds the JSON status messages for
 * an OTA job. Both payload builders fill an OTAPayloadBean with type "ota.upload.status", the job
 * code as data id and job id, and the current epoch milliseconds. They serialize it with a Gson
 * that has GsonAdapter registered for the bean.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanetia.biocv.zkdigimaxapp.bean.OTAPayloadBean;

public class ZkOTAHelper {

    private static ZkOTAHelper mInstance;
    public static ZkOTAHelper getInstance() {
        if (mInstance == null) {
            synchronized (ZkOTAHelper.class) {
                if (mInstance == null) {
                    mInstance = new ZkOTAHelper();
                }
            }
        }
        return mInstance;
    }
    private ZkOTAHelper(){}

    /**
     * The first argument is passed to FileUtils as a file path, and the file's hex MD5 is compared
     * case-insensitively with md5. An empty or null argument returns false without reading any
     * file.
     */
    public boolean fileMd5Verification(String fileMd5, String md5) {
        if (!TextUtils.isEmpty(fileMd5) && !TextUtils.isEmpty(md5)) {
            String downloadFileMd5 = FileUtils.getFileMD5ToString(fileMd5).toLowerCase();
            Log.d("TAG", "fileMd5Verification: file fileMd5->" + downloadFileMd5 + "  checkValue->" + md5);
            return downloadFileMd5.equals(md5.toLowerCase());
        }
        return false;
    }

    /**
     * Builds the OTA status report payload
     * @param trackerCode delivered job code
     * @param percent Percentage on Upgrade
     * @param errorMessage Generally used for ordinary Toast notifications
     * @return : return payload json str
     */
    public String getUploadOTAPayload(String trackerCode, String state, String percent, String errorMessage) {
        // Reports progress with code "0"; the trackerCode fills both data_id and job_id.
        OTAPayloadBean otaPayloadBean = new OTAPayloadBean();
        otaPayloadBean.data_type = "ota.upload.status";
        otaPayloadBean.data_id = trackerCode;
        otaPayloadBean.priority = "0";
        otaPayloadBean.timestamp = String.valueOf(System.currentTimeMillis());
        otaPayloadBean.version = "1.0.0";
        OTAPayloadBean.DataDTO data = new OTAPayloadBean.DataDTO();
        data.state = state;
        data.code = "0";
        // Percent is filled only when state is "0"; for any other state it stays unset, whatever
        // the caller passes.
        if (TextUtils.equals(data.state, "0")) {
            data.percent = percent;
        }
        data.job_id = trackerCode;
        data.message = errorMessage;
        otaPayloadBean.data = data;

        // A new Gson is built on every call, so the JSON shape follows whatever GsonAdapter writes
        // for OTAPayloadBean.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(OTAPayloadBean.class, new GsonAdapter());
        Gson customGson = gsonBuilder.create();
        String dataStr = customGson.toJson(otaPayloadBean);

        return dataStr;
    }

    /**
     * Builds the OTA error report payload
     * @param trackerCode delivered job code
     * @param errorMessage Generally used for ordinary Toast notifications
     * @return : return payload json str
     */
    public String getOTAErrorPayload(String trackerCode, String errorCode, String errorMessage) {
        OTAPayloadBean otaPayloadBean = new OTAPayloadBean();
        otaPayloadBean.data_type = "ota.upload.status";
        otaPayloadBean.data_id = trackerCode;
        otaPayloadBean.priority = "0";
        otaPayloadBean.timestamp = String.valueOf(System.currentTimeMillis());
        otaPayloadBean.version = "1.0.0";
        OTAPayloadBean.DataDTO data = new OTAPayloadBean.DataDTO();
        // Error reports always carry state "-1" with the caller's error code, and never a percent.
        data.state = "-1";
        data.code = errorCode;
        data.job_id = trackerCode;
        data.message = errorMessage;
        otaPayloadBean.data = data;

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(OTAPayloadBean.class, new GsonAdapter());
        Gson customGson = gsonBuilder.create();
        return customGson.toJson(otaPayloadBean);
    }
}
