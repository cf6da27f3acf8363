/*
 * Builds storage paths under the quanetia folder of the external storage root, creating folders
 * along the way, and maps media URLs to local file paths under a download or standalone folder
 * named by program id. It also offers string emptiness checks, MD5 hex hashing, GET query assembly
 * and recursive file deletion, and the variants that take a listener report back through
 * SucceedListener. The path getters return an empty string, or a path built on one, when external
 * storage is not mounted.
 */
package com.quanetia.biocv.lib_common.utils;

import android.os.Environment;

import com.quanetia.biocv.lib_common.listener.SucceedListener;
import com.quanetia.edk.dms.file.ZKThreadPoolManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

public class StringUtils {
    /** 打开相册  */
    public static final int PHOTO_ALBUM = 10000;
    /**照片格式  */
    public static final String IMAGE_FORMAT = "image/*";
    /** 相机获取  */
    public static final int PHOTO_TAKE = 10001;
    /** 图片处理  */
    public static final int PHOTO_DISPOSE = 10003;

    /**
     * 获取SD卡根目录+zkteco的路径
     *
     * @param file 文件名
     * @return
     */
    public static String getSdPath(String file) {
        // Returns "" rather than a bare file name when storage is unmounted; otherwise it returns
        // the quanetia folder path, with its trailing slash, followed by file, so "logs/" gives
        // <root>/quanetia/logs/.
        if (StringUtils.isNull(getSdPath())) {
            return "";
        } else {
            return getSdPath() + file;
        }
    }

    /**
     * 获取SD卡根目录
     *
     * @return
     */
    public static String getRootSdPath() {
        String path = "";
        // 判断sd卡是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // Unlike getSdPath, this creates no folder and adds no trailing slash.
        if (sdcardExist) {
            path = Environment.getExternalStorageDirectory().toString();
        }
        return path;
    }

    /**
     * 获取SD卡zteco保存根目录(/mnt/sdcard/quanetia/)
     *
     * @return
     */
    public static String getSdPath() {
        String path = "";
        // 判断sd卡是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        if (sdcardExist) {
            String newPath;
            path = Environment.getExternalStorageDirectory().toString();
            // The trailing slash lets callers append names directly, as getSdPath(String) and
            // getOSDPath do.
            path = path + "/quanetia/";
            newPath = path;
            File file = new File(newPath);
            if (!file.exists()) {
                // The path is returned whether or not mkdirs succeeds.
                file.mkdirs();

            }
        }
        return path;
    }

    /**
     * 获取下载文件路径(/mnt/sdcard/quanetia/download)
     *
     * @return
     */
    public static String getDownloadPath() {
        String path = "";
        // 判断sd卡是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            String newPath;
            path = Environment.getExternalStorageDirectory().toString();
            // There is no trailing slash here, so the media path builders add "/" before the
            // program id.
            path = path + "/quanetia/download";
            newPath = path;
            File file = new File(newPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return path;
    }

    /**
     * 获取单机节目单文件根路径(/mnt/sdcard/quanetia/standalone/)
     *
     * @return
     */
    public static String getOSDPath() {
        // When storage is unmounted, getSdPath returns "" and this leaves the relative path
        // "standalone/", which is still passed to mkdirs and returned.
        String path = getSdPath() + "standalone/";
        if (new File(path).exists()) {
        } else {
            new File(path).mkdirs();
        }
        return path;
    }

    /**
     * 获取异常日志保存路径
     *
     * @param filename
     * @return
     */
    public static String getSaveCrashPath(String filename) {
        // getSdPath ends with a slash, so basePath is <root>/quanetia/logs/ and a filename "crash"
        // becomes <root>/quanetia/logs/crash.txt.
        String basePath = getSdPath("logs/");
        File fil = new File(basePath);
        if (!fil.exists()) {
            fil.mkdirs();
        }
        return basePath + filename + ".txt";
    }

    /**
     * 判断指定字符串是否为空
     *
     * @param checkStr
     * @return
     */
    public static boolean isNull(String checkStr) {
        // True for null, empty or whitespace-only text, for the word null after trimming, and for
        // exactly "[]"; " [] " with spaces counts as non-empty because "[]" is compared untrimmed.
        if (checkStr == null || "null".equals(checkStr.trim())
                || checkStr.length() == 0 || "".equals(checkStr.trim())||"[]".equals(checkStr)) {
            return true;
        } else {
            return false;
        }
    }

    public static String stringToMd5(String psw) {
        try {

            // MD5 yields 16 bytes, which become a 32-character lowercase hex string; the empty
            // string is returned only if the platform lacks MD5.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(psw.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 255 turns a negative byte such as -1 into 255 (ff), and
                // single-digit values get a leading zero, so 10 becomes 0a.
                int temp = b & 255;
                if (Integer.toHexString(temp).length() == 1) {
                    hexString.append("0").append(Integer.toHexString(temp));
                } else {
                    hexString.append(Integer.toHexString(temp));
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException Ignore) {
        }
        return "";
    }

    /**
     * Appends the map entries to url as key=value pairs joined by & after a ?, in the map's
     * iteration order and without URL encoding; a null or empty map returns url unchanged.
     */
    public static String getGetUrl(Map<String,String> map, String url) {
        int pos = 0;
        StringBuilder strBuf = new StringBuilder();
        strBuf.append(url);
        if (map == null || map.size() == 0) {
            return strBuf.toString();
        }
        strBuf.append("?");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Entries with a null key or value are skipped, so pos, not the loop position, decides
            // where & goes; if every entry is skipped the result ends with a bare ?.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            if (pos != 0) {
                strBuf.append("&");
            }
            strBuf.append(entry.getKey()).append("=").append(entry.getValue());
            ++pos;
        }
        return strBuf.toString();
    }

    /**
     * Runs asynchronously and returns before the deletion finishes.
     */
    public static void deleteFile(final File file) {
        deleteFile(file, null);
    }

    public static void deleteFile(final File file, final SucceedListener listener) {
        // Deletion runs on the shared thread pool. The listener is called on that worker thread
        // afterwards, even if some deletes failed, because deleteSys catches exceptions.
        ZKThreadPoolManager.getInstance().execute(() ->{
               deleteSys(file);
               if (listener != null)
                   listener.onSuccess();
                });
    }

    /**
     * A null or empty fileNames list deletes the whole path asynchronously; otherwise deletion
     * with exclusions runs synchronously on the calling thread.
     */
    public static void deleteExpiredFile(String path, List<String> fileNames, SucceedListener listener) {
        if (isNull(path))
            return;
        if (fileNames == null || fileNames.isEmpty()) {
            deleteFile(new File(path), listener);
        } else {
            deleteFile(new File(path), fileNames, listener);
        }
    }

    /**
     * Synchronous, unlike the two-argument overload; the listener is called on the caller's thread
     * after deletion, whatever its outcome.
     */
    public static void deleteFile(final File file, List<String> fileNames,
                                   final SucceedListener listener) {
        deleteSys(file, fileNames);
        if (listener != null)
            listener.onSuccess();
    }

    /**
     * 删除文件夹下全部文件，排除指定的文件名
     *
     * @param file
     * @param fileNames 排除的文件夹名称
     */
    private static void deleteSys(File file, List<String> fileNames) {
        // All exceptions are caught and printed, so failures are not reported to callers.
        try {
            if (file == null || !file.exists())
                return;

            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null)
                    return;
                // With an empty list every entry is deleted; otherwise any entry whose name equals
                // a listed name is kept, and this holds at every depth because the same list is
                // passed into each recursive call.
                if (fileNames.isEmpty()) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            deleteSys(f, fileNames);
                        } else {
                            f.delete();
                        }
                    }
                } else {
                    for (File f : files) {
                        boolean contains = false;
                        // The loop keeps scanning after a match; only whether any name matched
                        // matters.
                        for (String name : fileNames) {
                            if (f.getName().equals(name)) {
                                contains = true;
                            }
                        }
                        if (!contains) {
                            if (f.isDirectory()) {
                                deleteSys(f, fileNames);
                            } else {
                                f.delete();
                            }
                        }
                    }
                }
            }
            // A folder whose own name ends in download is kept, though its contents are removed.
            // So is any folder that still holds excluded entries, because File.delete fails on a
            // non-empty folder.
            if (!file.getName().endsWith("download")) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes file and, depth first, everything under it; children go first because a folder can
     * only be deleted once it is empty.
     */
    private static void deleteSys(File file) {
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // listFiles can return null for an unreadable folder; the exception that
                    // follows is caught below, and that folder is left in place.
                    for (File ignored : files) {
                        deleteSys(ignored);
                    }
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String path) {
        deleteFile(path, null);
    }

    /**
     * Paths that isNull rejects (null, blank, "null" or "[]") are ignored, and the listener is not
     * called in that case.
     */
    public static void deleteFile(String path, SucceedListener listener) {
        if (isNull(path))
            return;
        deleteFile(new File(path), listener);
    }

    /**
     * 本地文件是否存在
     *
     * @return
     */
    public static boolean fileExit(String filePath){
        // Uses isNull, so the text null or [] counts as absent without touching the file system.
        if(isNull(filePath)){
            return false;
        }
        File isExistFile = new File(filePath);
        return isExistFile.exists();
    }

    /**
     * 截取URL后倒数第num段字符串
     * 例如：https://files.example/hahaha .jpg   结果：hahaha .jpg
     *
     * @param url 需要截取的URL
     * @param num 倒数num个
     * @return
     */
    public static String getSubStr(String url, int num) {
        // Takes the last num slash-separated segments. Example with "a/b/c.jpg" and num 2: the
        // first pass inserts "/c.jpg" and cuts url to "a/b", the second inserts "/b", and
        // substring(1) drops the leading slash to give "b/c.jpg".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < num; i++) {
            // If fewer than num slashes remain, lastIndexOf gives -1 and insert throws; num 0
            // leaves result empty, and substring(1) then throws.
            int indexLast = url.lastIndexOf('/');
            result.insert(0, url, indexLast, url.length());
            url = url.substring(0, indexLast);
        }
        return result.substring(1);
    }

    /**
     * 获取下载路径，"|"前为下载路径，"|"后为号单id
     * 原地址：http://203.0.113.10:9700/upload/admin/image/20201126/b2c158e0ce1a455f9abbd8be6d40e544.jpg|2752
     * 截取后：http://203.0.113.10:9700/upload/admin/image/20201126/b2c158e0ce1a455f9abbd8be6d40e544.jpg
     *
     * @param url url
     * @return 下载路径
     */
    public static String getDownloadPath(String url){
        // split takes a regex, so the bar is escaped; "x.jpg|2752" gives "x.jpg".
        if (url.contains("|")){
            return url.split("\\|")[0];
        }
        return url;
    }

    /**
     * 获取节目单id，"|"前为下载路径，"|"后为号单id
     * 原地址：http://203.0.113.10:9700/upload/admin/image/20201126/b2c158e0ce1a455f9abbd8be6d40e544.jpg|2752
     * 截取后：2752
     *
     * @param url url
     * @return 节目单id
     */
    public static String getProgramId(String url){
        if (url.contains("|")){
            // Returns the text between the first and second bar; with nothing after the bar, split
            // drops the trailing empty part and index 1 is out of range.
            return url.split("\\|")[1];
        }
        return "";
    }

    /**
     * 获取图片本地保存地址
     * 网络地址：http://203.0.113.10:9700/upload/admin/image/20201126/b2c158e0ce1a455f9abbd8be6d40e544.jpg
     * 本地地址：/mnt/sdcard/quanetia/download/节目单id/图片名称
     *
     * @param url 网络图片地址
     * @return 本地地址
     */
    public static String getLocalImagePath(String programId, String url){
        // Keeps the last URL segment, turning any "cimage" in it into "image". Example:
        // ".../image/20201126/abc.jpg" with id "7" gives <root>/quanetia/download/7/abc.jpg; URLs
        // without /image come back unchanged.
        if (url.contains("/image")){
            String[] str = url.split("/");
            String name = str[str.length - 1].replace("cimage", "image");
            return getDownloadPath() + "/" + programId + "/" + name;
        }
        return url;
    }

    /**
     * 获取pdf转换成图片的命名
     * @param programId
     * @param url
     * @return
     */
    public static String getLocalPdfImagePath(String programId, String url){
        // Same pattern keyed on /file, without the cimage replacement.
        if (url.contains("/file")){
            String[] str = url.split("/");
            String name = str[str.length - 1];
            return getDownloadPath() + "/" + programId + "/" + name;
        }
        return url;
    }
    public static String getStandalonePdfPath(String programId, String url) {
        // Unlike getLocalPdfImagePath, this also applies the cimage replacement; getOSDPath
        // already ends in a slash, so none is added before the id.
        if (url.contains("/file")) {
            String[] str = url.split("/");
            String name = str[str.length - 1].replace("cimage", "image");
            return getOSDPath() + programId + "/" + name;
        }
        return url;
    }

    /**
     * 获取单机节目单图片本地保存地址
     * 网络地址：http://203.0.113.10:9700/upload/admin/image/20201126/b2c158e0ce1a455f9abbd8be6d40e544.jpg
     * 本地地址：/mnt/sdcard/quanetia/standalone/节目单id/图片名称
     *
     * @param url 网络图片地址
     * @return 本地地址
     */
    public static String getStandaloneImagePath(String programId, String url) {
        if (url.contains("/image")) {
            String[] str = url.split("/");
            String name = str[str.length - 1].replace("cimage", "image");
            return getOSDPath() + programId + "/" + name;
        }
        return url;
    }

    /**
     * 获取视频本地保存地址
     * 网络地址：http://203.0.113.10:9700/upload/admin/media/20201126/67ef03de4c52475686dc6744cb04f875.mp4
     * 本地地址：/mnt/sdcard/quanetia/download/节目单id/视频名称
     *
     * @param url 网络视频地址
     * @return 本地地址
     */
    public static String getLocalVideoPath(String programId, String url){
        // Keyed on /media; the last segment is kept as is.
        if (url.contains("/media")){
            String[] str = url.split("/");
            String name = str[str.length - 1];
            return getDownloadPath() + "/" + programId + "/" + name;
        }
        return url;
    }

    /**
     * 获取单机节目单视频本地保存地址
     * 网络地址：http://203.0.113.10:9700/upload/admin/media/20201126/67ef03de4c52475686dc6744cb04f875.mp4
     * 本地地址：/mnt/sdcard/quanetia/standalone/节目单id/视频名称
     *
     * @param url 网络视频地址
     * @return 本地地址
     */
    public static String getStandaloneVideoPath(String programId, String url) {
        // Standalone counterpart of getLocalVideoPath, rooted at getOSDPath.
        if (url.contains("/media")) {
            String[] str = url.split("/");
            String name = str[str.length - 1];
            return getOSDPath() + programId + "/" + name;
        }
        return url;
    }

    /**
     * 获取背景音乐本地保存地址
     * 网络地址：http://203.0.113.10:9700/upload/admin/audio/20201126/67ef03de4c52475686dc6744cb04f875.mp3
     * 本地地址：/mnt/sdcard/quanetia/download/节目单id/背景音乐名称
     *
     * @param url 网络音乐地址
     * @return 本地地址
     */
    public static String getLocalMusicPath(String programId, String url) {
        // Keyed on /audio, otherwise like the video mapping.
        if (url.contains("/audio")) {
            String[] str = url.split("/");
            String name = str[str.length - 1];
            return getDownloadPath() + "/" + programId + "/" + name;
        }
        return url;
    }

    /**
     * 获取单机节目单背景音乐本地保存地址
     * 网络地址：http://203.0.113.10:9700/upload/admin/audio/20201126/67ef03de4c52475686dc6744cb04f875.mp3
     * 本地地址：/mnt/sdcard/quanetia/standalone/节目单id/背景音乐名称
     *
     * @param url 网络音乐地址
     * @return 本地地址
     */
    public static String getStandaloneMusicPath(String programId, String url) {
        if (url.contains("/audio")) {
            String[] str = url.split("/");
            String name = str[str.length - 1];
            return getOSDPath() + programId + "/" + name;
        }
        return url;
    }
}
