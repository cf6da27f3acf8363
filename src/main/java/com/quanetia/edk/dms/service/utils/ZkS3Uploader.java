package com.quanetia.edk.dms.service.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;
import com.quanetia.edk.dms.service.base.ZkUploadFileCallback;
import com.quanetia.edk.dms.service.bean.S3TempAccessCredBean;

import java.io.File;

/**
 * Puts a file into S3 with the temporary credentials, off the caller's thread, and reports the
 * object's URL or the error to the callback.
 */
public class ZkS3Uploader {

    /**
     * @param s3BucketPath    bucket name, optionally followed by a key prefix: "bucket/prefix"
     * @param s3FileDirectory key folder under the prefix
     */
    public static void uploadFile(Context context, S3TempAccessCredBean bean, String region, String s3BucketPath,
                                  String s3FileDirectory, File file, ZkUploadFileCallback callback,
                                  String deviceId, String functionId) {
        ZkThreadPoolManager.getInstance().execute(() -> {
            try {
                int index = s3BucketPath.indexOf('/');
                String bucket = index < 0 ? s3BucketPath : s3BucketPath.substring(0, index);
                String prefix = index < 0 ? "" : s3BucketPath.substring(index + 1) + "/";
                String key = prefix + s3FileDirectory + "/" + file.getName();
                AmazonS3Client s3 = buildClient(context, bean, region);
                s3.putObject(bucket, key, file);
                ZkLogUtils.writeLog("IOT_EDK_SERVICE", "ZkS3Uploader success key:" + key);
                callback.onUploadSuccess(deviceId, s3.getUrl(bucket, key).toString(), functionId);
            } catch (Exception e) {
                e.printStackTrace();
                ZkLogUtils.writeLog("IOT_EDK_SERVICE", "ZkS3Uploader error:" + e.getMessage());
                callback.onUploadFail(deviceId, String.valueOf(e.getMessage()), functionId);
            }
        });
    }

    /**
     * The stored setting SP_S3_ENDPOINT names the S3 endpoint; when it is empty the region's
     * own endpoint is used.
     */
    private static AmazonS3Client buildClient(Context context, S3TempAccessCredBean bean, String region) {
        S3TempAccessCredBean.CredentialsDTO credentials = bean.credentials;
        AmazonS3Client s3 = new AmazonS3Client(new BasicSessionCredentials(
                credentials.accessKeyId, credentials.secretAccessKey, credentials.sessionToken), Region.getRegion(region));
        String endpoint = (String) ZkSPUtils.getParam(context, "SP_S3_ENDPOINT", "");
        if (!TextUtils.isEmpty(endpoint)) {
            s3.setEndpoint(endpoint);
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3;
    }
}
