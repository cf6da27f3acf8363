/*
 * Pre-registers the device with the DMS in two chained requests and publishes the outcome as
 * LiveData. postPreRegisterDevice POSTs the device's SN and model; only a response carrying
 * SUCCESS_CODE leads to getPreRegisterContent, which GETs the registration and stores its id and
 * key before posting the device. Any failed step, HTTP error or unparseable body goes through
 * registerFailed, so observers see either a complete device or null.
 */
package com.quanetia.biocv.zkdigimaxapp.func.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.quanetia.biocv.zkdigimaxapp.func.bean.BaseResponse;
import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceBean;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

/**
 * The device's identity on the DMS. postPreRegisterDevice pre-registers the device by its SN (the
 * same two requests as ApiHealthChecker: a POST, then a GET of the registration) and hands the
 * device id and secret key on through getDeviceData, or null when the registration failed. The
 * id and key are kept under DEVICE_ID and DEVICE_SECRET_KEY, where the start screen looks first.
 */
public class DeviceViewModel extends ViewModel {
    private static final String PRE_REGISTER_PATH = "/api/v2/pre_register_device/3party";
    /**
     * The code a BaseResponse must carry for the POST to count as accepted.
     */
    private static final String SUCCESS_CODE = "DMSI0000";
    private final MutableLiveData<DeviceBean> mDeviceData = new MutableLiveData<>();

    public LiveData<DeviceBean> getDeviceData() {
        return mDeviceData;
    }

    public void postPreRegisterDevice() {
        String sn = ZkDeviceUtil.getDeviceSn();
        JSONObject object = new JSONObject();
        // A JSONException here is only printed; the request still goes out with whatever fields
        // were put.
        try {
            object.put("sn", sn);
            object.put("protocolType", "xxx");
            object.put("deviceModel", ZkDeviceUtil.getDeviceName());
            object.put("deviceType", "xxx");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String hostUrl = ZkDeviceUtil.getPreRegistrationHostUrl() + PRE_REGISTER_PATH;
        ZkLogUtils.writeLog("DigiMax", "postPreRegisterDevice: " + hostUrl + " " + object);
        OkGo.<String>post(hostUrl)
                .tag("postPreRegisterDevice")
                .headers("X-MIOT-3PARTY-DEVICE", ZkDeviceUtil.getPreRegistrationSecret())
                .headers("applicationId", ZkDeviceUtil.getPreRegistrationApplicationId())
                .upRequestBody(RequestBody.create(HttpParams.MEDIA_TYPE_JSON, object.toString()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponse<Object> baseResponse = parse(response.body(), Object.class);
                        // A body that fails to parse, or parses with any other code, counts as a
                        // failed registration, and the GET is never made.
                        if (baseResponse != null && SUCCESS_CODE.equals(baseResponse.code)) {
                            getPreRegisterContent(sn);
                        } else {
                            registerFailed("postPreRegisterDevice", response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        registerFailed("postPreRegisterDevice", String.valueOf(response.getException()));
                    }
                });
    }

    private void getPreRegisterContent(String sn) {
        // Fetches the registration at the POST path plus the SN, so SN ABC123 reads
        // .../3party/ABC123, with the same two headers as the POST.
        OkGo.<String>get(ZkDeviceUtil.getPreRegistrationHostUrl() + PRE_REGISTER_PATH + "/" + sn)
                .tag("getPreRegisterContent")
                .headers("X-MIOT-3PARTY-DEVICE", ZkDeviceUtil.getPreRegistrationSecret())
                .headers("applicationId", ZkDeviceUtil.getPreRegistrationApplicationId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponse<DeviceBean> baseResponse = parse(response.body(), DeviceBean.class);
                        DeviceBean device = baseResponse == null ? null : baseResponse.data;
                        // The device is published only with both a non-empty id and secret key;
                        // anything less is reported as a failure with the raw body.
                        if (device == null || TextUtils.isEmpty(device.id) || TextUtils.isEmpty(device.secretKey)) {
                            registerFailed("getPreRegisterContent", response.body());
                            return;
                        }
                        // An empty sn is filled with the SN this request was made for.
                        if (TextUtils.isEmpty(device.sn)) {
                            device.sn = sn;
                        }
                        // Saved before postValue, so an observer reacting to the device finds the
                        // id and key already stored.
                        ZkSPUtils.setParam("DEVICE_ID", device.id);
                        ZkSPUtils.setParam("DEVICE_SECRET_KEY", device.secretKey);
                        // postValue may be called from any thread; if several values are posted
                        // before the main thread takes one, observers see only the last.
                        mDeviceData.postValue(device);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        registerFailed("getPreRegisterContent", String.valueOf(response.getException()));
                    }
                });
    }

    /**
     * A failed step hands null on, so the start screen retries later.
     */
    private void registerFailed(String step, String reason) {
        ZkLogUtils.writeLog("DigiMax", step + " failed: " + reason);
        // null is the failure signal, the same value whichever step failed; the step and reason
        // are only in the log.
        mDeviceData.postValue(null);
    }

    /**
     * Builds the type BaseResponse<dataType> at run time, e.g. BaseResponse<DeviceBean> for
     * DeviceBean.class, so Gson fills data with that class; malformed JSON gives null instead of
     * throwing.
     */
    private static <T> BaseResponse<T> parse(String body, Class<T> dataType) {
        try {
            return GsonUtils.fromJson(body, TypeToken.getParameterized(BaseResponse.class, dataType).getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
