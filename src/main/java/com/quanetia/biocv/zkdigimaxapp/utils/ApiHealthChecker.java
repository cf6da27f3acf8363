/*
 * Runs a set of reachability checks against the device-management backend and regional cloud
 * endpoints, and reports each result as a short status line through an ApiCheckCallback. The HTTP
 * checks use OkGo with a StringCallback. Pre-registration has two steps: postPreRegisterDevice
 * posts the device identity, and only when the reply code is "DMSI0000" does it call
 * getPreRegisterContent with the same sn, secret and applicationId. The device-state and
 * certificate checks build query URLs from configured prefixes. checkTcpOrUdpFirst maps a prefix
 * and an index to a host and port and opens a socket on a pool thread, and checkIpAws counts only
 * HTTP 200 as success.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.quanetia.biocv.zkdigimaxapp.func.bean.BaseResponse;
import com.quanetia.edk.dms.file.ZKThreadPoolManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHealthChecker {

    /**
     * Alphabet used by generateRandomSn: 26 upper-case letters and 10 digits, so a valid index
     * runs from 0 to 35.
     */
    private final String CHAR_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Connect timeout in milliseconds, passed to Socket.connect. After 30 s without a connection,
     * a SocketTimeoutException reaches onFailure.
     */
    private final int CONNECTION_TIMEOUT = 30000;



    /**
     * Set by postPreRegisterDevice and read by its success handler when the response arrives, so
     * the handler sees the value stored by the most recent call.
     */
    private String sn;
    /**
     * First pre-registration step. It posts the device identity as JSON, and on a success code it
     * hands over to getPreRegisterContent, which then completes the callback.
     */
    public void postPreRegisterDevice(ApiCheckCallback callback) {
        JSONObject object = new JSONObject();

        sn ="xxx";

        // A JSONException is only logged, so the request still goes out with whatever fields were
        // added before it.
        try {
            object = new JSONObject();
            object.put("sn", sn);
            object.put("protocolType", "xxx");
            object.put("deviceModel", "xxx");
            object.put("deviceType", "xxx");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with OkGo's JSON media type, so the server receives application/json
        // rather than form parameters.
        RequestBody body = RequestBody.create(HttpParams.MEDIA_TYPE_JSON, object.toString());

        ZkLogUtils.writeLog("DigiMax", "postPreRegisterDevice: applicationId:" + object.toString());


        String hostUrl = ZkDeviceUtil.getPreRegistrationHostUrl() + "/api/v2/pre_register_device/3party";
        Log.d("DigiMax", "postPreRegisterDevice: hostUrl:" + hostUrl);
        ZkLogUtils.writeLog("DigiMax", "postPreRegisterDevice: hostUrl:" + hostUrl);


        // The secret travels as the X-MIOT-3PARTY-DEVICE header, and getPreRegisterContent reuses
        // it for the second request.
        String secret = ZkDeviceUtil.getPreRegistrationSecret();
        // the secret itself is masked in the logs
        Log.d("DigiMax", "postPreRegisterDevice: secret:" + (TextUtils.isEmpty(secret) ? "" : "***"));
        ZkLogUtils.writeLog("DigiMax", "postPreRegisterDevice: secret:" + (TextUtils.isEmpty(secret) ? "" : "***"));

        String applicationId = ZkDeviceUtil.getPreRegistrationApplicationId();
        Log.d("DigiMax", "postPreRegisterDevice: applicationId:" + applicationId);
        ZkLogUtils.writeLog("DigiMax", "postPreRegisterDevice: applicationId:" + applicationId);

        // Each request carries a tag, so OkGo can cancel it by tag.
        OkGo.<String>post(hostUrl)
                .tag("postPreRegisterDevice")
                .headers("X-MIOT-3PARTY-DEVICE", secret)
                .headers("applicationId", applicationId)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Malformed JSON throws the JsonSyntaxException handled below, and an
                            // empty body makes Gson return null, which leads to the generic error
                            // branch.
                            BaseResponse baseResponse = GsonUtils.fromJson(response.body(), BaseResponse.class);

                            ZkLogUtils.writeLog("DigiMax", "postPreRegisterDevice get body data: " + response.body());
                            Log.d("mgc--postPreRegisterDevice-", "body data:  " + response.body());

                            // The reply must parse and carry a non-empty code. Otherwise the whole
                            // parsed object is serialized back into the error text.
                            if (baseResponse != null && !TextUtils.isEmpty(baseResponse.code)) {
                                // Only this exact code continues the flow. The callback is not
                                // called here, because getPreRegisterContent reports the final
                                // result.
                                if (TextUtils.equals("DMSI0000", baseResponse.code)) {//成功
                                    getPreRegisterContent(sn, secret, applicationId, callback);


                                } else {
                                    callback.onFailure("❌ ERROR \nCode:"+baseResponse.code+  "---message:" + baseResponse.message);

                                }
                            } else {
                                callback.onFailure("❌   ERROR \nJson:" + GsonUtils.toJson(baseResponse));
                            }


                        } catch (JsonSyntaxException e) {

                            e.printStackTrace();
                            // The exception text passes through replaceHostInQuotesWithUrl before
                            // it is shown to the caller.
                            String str =  ExceptionUtils.replaceHostInQuotesWithUrl(e.getMessage());

                            callback.onFailure("❌ ERROR \n Exception:" + str);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Transport failures such as DNS, timeout or TLS errors arrive here with
                        // the cause on response.getException().
                        String str =  ExceptionUtils.replaceHostInQuotesWithUrl(response.getException().getMessage());

                        callback.onFailure("\uD83D\uDEAB ERROR :\n"+ " Exception:"+str);
                    }
                });

    }

    /**
     * Returns the prefix followed by random pool characters up to totalLength. For example, prefix
     * "AB" with totalLength 6 appends 4 characters. Math.random() lies in [0,1), so the index
     * stays within 0..35.
     */
    private String generateRandomSn(String prefix, int totalLength) {
        if (prefix.length() >= totalLength) {
            throw new IllegalArgumentException("Prefix length must be less than total length.");
        }

        StringBuilder sb = new StringBuilder(prefix);

        int remainingLength = totalLength - prefix.length();

        for (int i = 0; i < remainingLength; i++) {
            int randomIndex = (int) (Math.random() * CHAR_POOL.length());
            sb.append(CHAR_POOL.charAt(randomIndex));
        }

        return sb.toString();
    }

    /**
     * Second pre-registration step: a GET with the serial number as the final path segment, using
     * the same two headers as the POST.
     */
    public void getPreRegisterContent(String sn, String secret, String appId, ApiCheckCallback callback) {

        String url = String.format(ZkDeviceUtil.getPreRegistrationHostUrl() + "/api/v2/pre_register_device/3party/%s", sn);
        Log.d("DigiMax", "getPreRegisterContent: url:" + url);

        OkGo.<String>get(url)
                .tag("getPreRegisterContent")
                .headers("X-MIOT-3PARTY-DEVICE", secret)
                .headers("applicationId", appId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            Log.d("mgc--getPreRegisterContent-", "body data:  " + response.body());

                            // The body is only logged and never parsed. Any reply that OkGo treats
                            // as successful counts as OK.
                            callback.onSuccess("✅  OK");


                        } catch (JsonSyntaxException e) {

                            String str =  ExceptionUtils.replaceHostInQuotesWithUrl(e.getMessage());

                            callback.onFailure("❌  2 is ERROR :\n"+ " Exception:"+str);
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {

                        String str =  ExceptionUtils.replaceHostInQuotesWithUrl(response.getException().getMessage());

                        callback.onFailure("\uD83D\uDEAB ERROR :\n"+ " Exception:"+str);
                        super.onError(response);
                    }
                });

    }


    /**
     * Receives the status line produced by each check, either a success message or an error text.
     */
    public interface ApiCheckCallback {
        void onSuccess(String message);
        void onFailure(String errorMessage);
    }

    /**
     * Queries the device-state endpoint with a signed query string and treats any successful
     * response as OK.
     */
    public void getDeviceState(ApiCheckCallback callback) {
        String deviceId = "xxx";
        // nextInt() covers the full int range, so the value may be negative, such as "-42".
        String random = Integer.toString(new Random().nextInt());
        // Unix time in seconds, not milliseconds.
        String stamp = Long.toString(System.currentTimeMillis() / 1000);

        String hostUrl;
        if (ZkConfigUtils.getDeviceStatusUrlPrefix().endsWith("/")) {
            hostUrl = ZkConfigUtils.getDeviceStatusUrlPrefix().substring(0, ZkConfigUtils.getDeviceStatusUrlPrefix().length() - 1) + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s";
        } else {
            hostUrl = ZkConfigUtils.getDeviceStatusUrlPrefix() + "/api/v3/device/state?deviceId=%s&random=%s&stamp=%s&signature=%s";
        }

        // signature: lower-case SHA-1 of the sorted parameters joined together
        List<String> signParams = new ArrayList<>();
        signParams.add(deviceId);
        signParams.add("xxx");
        signParams.add(random);
        signParams.add(stamp);
        // The values are sorted in natural String order before they are joined, so the server can
        // rebuild the same string whatever order it reads them in. For example, "b", "a", "c" join
        // as "abc".
        Collections.sort(signParams);
        StringBuilder signBuilder = new StringBuilder();
        for (String param : signParams) {
            signBuilder.append(param);
        }
        // EncryptUtils returns upper-case hex, which is lowercased here to form the signature.
        String signature = EncryptUtils.encryptSHA1ToString(signBuilder.toString()).toLowerCase(Locale.getDefault());

        // The four %s slots are filled in order with deviceId, random, stamp and signature. The
        // values are inserted without URL encoding.
        String reqUrl = String.format(hostUrl, deviceId, random, stamp, signature);

        OkGo.<String>get(reqUrl)
                .tag("getDeviceState")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("mgc--getDeviceState-", "body data:  " + response.body());
                        callback.onSuccess("✅  OK");
                    }

                    @Override
                    public void onError(Response<String> response) {

                        String str =  ExceptionUtils.replaceHostInQuotesWithUrl(response.getException().getMessage());

                        callback.onFailure("\uD83D\uDEAB ERROR :\n"+ " Exception:"+str);
                        super.onError(response);

                    }
                });
    }

    /**
     * Calls the certificate endpoint with the same query shape as getDeviceState. The query values
     * are literals set in this method rather than computed, and any successful response counts as
     * OK.
     */
    public void getCertificate(ApiCheckCallback callback) {

        String deviceCode = "xxx";
        String random = "xxx";
        String stamp = "xxx";

        String hostUrl;
        // Uses the same single trailing-slash trim as getDeviceState, applied to the certificate
        // prefix.
        if (ZkConfigUtils.getDeviceCertUrlPrefix().endsWith("/")) {
            hostUrl = ZkConfigUtils.getDeviceCertUrlPrefix().substring(0, ZkConfigUtils.getDeviceCertUrlPrefix().length() - 1) + "/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s";
        } else {
            hostUrl = ZkConfigUtils.getDeviceCertUrlPrefix() + "/api/v1/device/certificate?deviceId=%s&random=%s&stamp=%s&signature=%s";
        }

        String reqUrl = String.format(hostUrl, deviceCode, random, stamp, "xxx");


        OkGo.<String>get(reqUrl)
                .tag("getCertificate")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("mgc--getCertificate-", "body data:  " + response.body());
                        callback.onSuccess("✅   OK");
                    }

                    @Override
                    public void onError(Response<String> response) {

                        String str =  ExceptionUtils.replaceHostInQuotesWithUrl(response.getException().getMessage());

                        callback.onFailure("\uD83D\uDEAB ERROR :\n"+ " Exception:"+str);
                        super.onError(response);
                    }
                });
    }


    /**
     * Tests raw TCP reachability of the endpoint chosen by region prefix and index, and reports OK
     * once the socket connects. Indexes outside 3..7 or an unknown prefix fail at once, without
     * any network access.
     */
    public void checkTcpOrUdpFirst(int index, ApiCheckCallback callback) {
        String host;
        // Only index 3 in every region, plus index 4 for the EU prefix, keeps 8883. Every other
        // valid index switches to 443.
        int port = 8883; // 默认 MQTT over TLS 端口

        String prefix = ZkConfigUtils.getDeviceStatusUrlPrefix();
        // Switching on a null String would throw a NullPointerException, so a null prefix is
        // reported here instead.
        if (prefix == null) {
            callback.onFailure("🚫 Device checkTcpOrUdpFirst URL prefix is null");
            return;
        }

        // The prefix must match one of these strings exactly. For example, a trailing slash or a
        // different scheme lands in the default branch.
        switch (prefix) {
            case "https://dms-us.example":
                switch (index) {
                    case 3: host = "iot-endpoint-id.iot.us-east-1.amazonaws.com"; break;
                    case 4: host = "iot-endpoint-id-ats.iot.us-east-1.amazonaws.com"; port = 443; break;
                    case 5: host = "credentials-endpoint-id.credentials.iot.us-east-1.amazonaws.com"; port = 443; break;
                    case 6: host = "jobs-endpoint-id.jobs.iot.us-east-1.amazonaws.com"; port = 443; break;
                    case 7: host = "s3.us-east-1.amazonaws.com"; port = 443; break;
                    default:
                        callback.onFailure("🚫 Invalid index for US_PROD");
                        return;
                }
                break;

            case "https://dms-eu.example":
                switch (index) {
                    // For the EU prefix, index 3 falls through to 4, so both reach the same host
                    // on port 8883.
                    case 3:
                    case 4: host = "iot-endpoint-id-ats.iot.eu-west-1.amazonaws.com"; break;
                    case 5: host = "credentials-endpoint-id.credentials.iot.eu-west-1.amazonaws.com"; port = 443; break;
                    case 6: host = "jobs-endpoint-id.jobs.iot.eu-west-1.amazonaws.com"; port = 443; break;
                    case 7: host = "s3.eu-west-1.amazonaws.com"; port = 443; break;
                    default:
                        callback.onFailure("🚫 Invalid index for EU_PROD");
                        return;
                }
                break;

            case "https://dms-os.example":
                switch (index) {
                    case 3: host = "iot-endpoint-id.iot.ap-southeast-1.amazonaws.com"; break;
                    case 4: host = "iot-endpoint-id-ats.iot.ap-southeast-1.amazonaws.com"; port = 443; break;
                    case 5: host = "credentials-endpoint-id.credentials.iot.ap-southeast-1.amazonaws.com"; port = 443; break;
                    case 6: host = "jobs-endpoint-id.jobs.iot.ap-southeast-1.amazonaws.com"; port = 443; break;
                    case 7: host = "s3.ap-southeast-1.amazonaws.com"; port = 443; break;
                    default:
                        callback.onFailure("🚫 Invalid index for OS_PROD");
                        return;
                }
                break;

            case "https://dms-cn.example":
                switch (index) {
                    case 3: host = "cn-iot-endpoint-id.iot.cn-north-1.amazonaws.com.cn"; break;
                    case 4: host = "cn-iot-endpoint-id.ats.iot.cn-north-1.amazonaws.com.cn"; port = 443; break;
                    case 5: host = "cn-credentials-endpoint-id.credentials.iot.cn-north-1.amazonaws.com.cn"; port = 443; break;
                    case 6: host = "cn-jobs-endpoint-id.jobs.iot.cn-north-1.amazonaws.com.cn"; port = 443; break;
                    case 7: host = "s3.cn-north-1.amazonaws.com.cn"; port = 443; break;
                    default:
                        callback.onFailure("🚫 Invalid index for CN_PROD");
                        return;
                }
                break;

            default:
                callback.onFailure("🚫 Unknown device status URL prefix");
                return;
        }

        // The lambda may capture only effectively final locals, and host and port are reassigned
        // inside the switch, hence these copies.
        final String targetHost = host;
        final int targetPort = port;

        // Socket.connect blocks, so it runs on a pool thread rather than the calling thread, and
        // the callback fires on that pool thread.
        ZKThreadPoolManager.getInstance().execute(() -> {
            Socket socket = null;
            try {
                socket = new Socket();
                // Success means only that the TCP handshake completed. No TLS handshake or data
                // exchange takes place.
                socket.connect(new InetSocketAddress(targetHost, targetPort), CONNECTION_TIMEOUT);
                callback.onSuccess("✅  OK");
            } catch (IOException e) {
                // The host name is stripped from the error text before it reaches the caller.
                callback.onFailure("🚫 ERROR :\n" + e.getMessage().replace(targetHost, ""));
            } finally {
                try {
                    if (socket != null && !socket.isClosed()) {
                        socket.close();
                    }
                } catch (IOException e) {
                    callback.onFailure("🚫 ERROR :\n" + e.getMessage().replace(targetHost, ""));
                }
            }
        });
    }

    /**
     * Fetches the configured IP-lookup URL. Only status 200 counts as OK, so another success code
     * such as 204 is reported as a failure that carries the code.
     */
    public void checkIpAws(ApiCheckCallback callback) {
        String url = ZkConfigUtils.getNetIpUrl();
        OkGo.<String>get(url)
                .tag("checkIpAws")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = response.code();
                        if (code == 200) {

                            callback.onSuccess("✅ OK");
                        } else {
                            callback.onFailure("🚫  ERROR :" + code);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String str =  ExceptionUtils.replaceHostInQuotesWithUrl(response.getException().getMessage());
                        callback.onFailure("\uD83D\uDEAB ERROR :\n" + " Exception:" + str);

                    }
                });
    }

}
