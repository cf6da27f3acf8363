/*
 * Copies a single file or a whole folder tree out of the app's assets to a path on disk.
 */
package com.quanetia.edk.pull.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ZkFileUtils {

    /**
     * 复制assets中的文件到destPath；assetPath为目录时，把其中的内容复制到destPath目录下
     *
     * @throws IOException assets中没有该文件，或写入失败
     */
    public static void copyFilesFromAssets(Context context, String assetPath, String destPath) throws IOException {
        // A non-empty listing means assetPath is a folder, and each entry is copied recursively; a
        // file, an empty folder or a missing path lists as empty and falls through to open, which
        // throws for the last two.
        String[] names = context.getAssets().list(assetPath);
        if (names != null && names.length > 0) {
            new File(destPath).mkdirs();
            for (String name : names) {
                copyFilesFromAssets(context, assetPath + "/" + name, destPath + File.separator + name);
            }
            return;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Copies in 8 KB chunks, and both streams close even when a read or a write throws.
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }
}
