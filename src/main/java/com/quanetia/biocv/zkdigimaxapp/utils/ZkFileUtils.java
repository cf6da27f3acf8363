/*
 * Helpers for files. They derive a local path and file type from a URL's suffix, and wrap the
 * utilcode FileUtils and FileIOUtils for copying, deleting and writing. obtainLocaleFilePath,
 * isImagePath and isMp4Path all build on obtainFileSuffix. A change to how it parses URLs
 * therefore changes local file names and type checks together.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.quanetia.biocv.zkdigimaxapp.base.GlobalConst;
import com.quanetia.edk.dms.file.utils.ZkSHA256Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * description：文件工具（下载文件命名、复制、删除、读写）<br>
 */
public class ZkFileUtils {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp"};

    /**
     * 截图压缩质量
     */
    private static final int COMPRESS_QUALITY = 60;

    /**
     * url的文件后缀（含"."，不含参数），无后缀返回""
     */
    public static String obtainFileSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int queryIndex = path.indexOf('?');
        // The query is dropped first so that a dot in a parameter is not taken as the suffix.
        if (queryIndex != -1) {
            path = path.substring(0, queryIndex);
        }
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex == -1 || dotIndex < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dotIndex);
    }

    /**
     * 素材url对应的本地文件：下载目录下的 url的SHA-256 + 后缀
     */
    public static String obtainLocaleFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            // Null or empty input is returned unchanged.
            return url;
        }
        // Hashing the full URL, query included, keeps the name stable: the same URL always maps to
        // the same file. URLs that differ only in their parameters map to different files.
        return GlobalConst.DOWNLOAD_PATH + ZkSHA256Utils.getSHA256(url) + obtainFileSuffix(url);
    }

    public static boolean isImagePath(String path) {
        // The comparison ignores case, so ".JPG" matches.
        String suffix = obtainFileSuffix(path).toLowerCase(Locale.ROOT);
        for (String imageSuffix : IMAGE_SUFFIXES) {
            if (imageSuffix.equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMp4Path(String path) {
        return ".mp4".equals(obtainFileSuffix(path).toLowerCase(Locale.ROOT));
    }

    /**
     * 以JPEG压缩图片并写回path
     */
    public static boolean compressBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Opening the stream truncates path before compressing. The result is
            // Bitmap.compress's own, and false on an I/O error.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 一次读出整个文件
     */
    public static byte[] readOnce(String path) throws IOException {
        File file = new File(path);
        // The buffer is sized to the file length at the time of the call. The loop repeats because
        // read may return fewer bytes than asked, and if the stream ends early the rest of the
        // buffer stays zero.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            int len;
            while (offset < data.length && (len = in.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
        }
        return data;
    }

    /**
     * 写入文本（覆盖），必要时创建上级目录
     */
    public static boolean writeContentToFile(String path, String content) {
        return FileIOUtils.writeFileFromString(path, content);
    }

    /**
     * 删除目录下的所有内容（目录本身保留）
     */
    public static void deleteFiles(File dir) {
        FileUtils.deleteAllInDir(dir);
    }

    /**
     * 删除文件或目录
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A directory is emptied first because File.delete removes only empty directories.
        if (file.isDirectory()) {
            deleteFiles(file);
        }
        return file.delete();
    }

    public static boolean copyFile(String srcPath, String targetPath) {
        return FileUtils.copy(srcPath, targetPath);
    }

    /**
     * 复制目录（含子目录）到目标目录
     */
    public static boolean copyFolder(String srcPath, String targetPath) {
        // Makes the same call as copyFile.
        return FileUtils.copy(srcPath, targetPath);
    }

    /**
     * 复制assets中的文件到destPath（见edk.pull的ZkFileUtils），失败只记日志
     *
     * @return 是否成功
     */
    public static boolean copyFilesFromAssets(Context context, String assetPath, String destPath) {
        try {
            com.quanetia.edk.pull.utils.ZkFileUtils.copyFilesFromAssets(context, assetPath, destPath);
            return true;
        } catch (IOException e) {
            ZkLogUtils.writeLog("DeviceLog", "copyFilesFromAssets " + assetPath + " error:" + e.getMessage());
            return false;
        }
    }
}
