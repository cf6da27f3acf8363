/*
 * Packs the files under one directory into a zip archive whose entry names are UTF-8 paths
 * relative to that directory. The shared instance is created on first use under a lock. The public
 * compression opens the target file, checks that the source is a directory and hands the stream to
 * the private recursive compression. That method writes each file as one entry and descends into
 * subfolders with a longer name prefix. The zip path comes back on success and null on any
 * failure.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.zip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    private static ZipUtil mInstance;
    private static final Object mLock = new Object();

    /**
     * Holding mLock for both the check and the creation means concurrent first calls still get a
     * single instance.
     */
    public static ZipUtil getInstance() {
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new ZipUtil();
            }
            return mInstance;
        }
    }


    /**
     * 文件夹压缩成Zip文件
     *
     * @param sourcePath 压缩的文件夹
     * @param zipFile    压缩后的zip文件
     */
    public String compression(String sourcePath, String zipFile) {
        FileOutputStream fos = null;
        ZipOutputStream zipOutputStream = null;
        try {
            File file = new File(zipFile);
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fos), Charset.forName("UTF-8"));
            File sourceFile = new File(sourcePath);
            //压缩
            if (!sourceFile.isDirectory()) {
                // When the source is a plain file or is missing, null is returned after the target
                // has already been created and opened; the finally block still closes both
                // streams.
                return null;
            }
            compression(sourceFile, zipOutputStream, null);
            // Closing here writes the archive's central directory before the path is returned; the
            // second close in finally has no further effect.
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return zipFile;
    }


    private void compression(File sourceFile, ZipOutputStream zipOutputStream,
                             String base) throws Exception {
        final int BUFFER = 1024;
        byte[] data = new byte[BUFFER];
        File[] files = sourceFile.listFiles();
        for (File file : files) {
            if (!file.isDirectory()) {
                FileInputStream fis = new FileInputStream(file);
                BufferedInputStream origin = new BufferedInputStream(fis);
                try {
                // Top-level files get no prefix because base starts as null, so "logs/x.txt" is
                // stored as "x.txt".
                ZipEntry entry = new ZipEntry((base == null ? "" : base) + file.getName());
                zipOutputStream.putNextEntry(entry);
                int count;
                // Copies in chunks of at most 1024 bytes until read returns -1. Empty directories
                // yield no entries, since only files are written.
                while ((count = origin.read(data)) != -1) {
                    zipOutputStream.write(data, 0, count);
                }
                } finally {
                    origin.close();
                }
            } else {
                // The prefix is the parent prefix, the folder's name and "/". For example, with source
                // "logs", subfolder "a" gives entries like "a/x.txt".
                compression(file, zipOutputStream, (base == null ? "" : base) + file.getName() + "/");
            }
        }
    }

}
