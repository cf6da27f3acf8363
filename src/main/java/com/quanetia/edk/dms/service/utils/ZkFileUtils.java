package com.quanetia.edk.dms.service.utils;

import com.blankj.utilcode.util.FileUtils;

public class ZkFileUtils {

    /**
     * Deletes a file or a directory with its content. A null path or a missing file is ignored.
     */
    public static boolean delete(String filePath) {
        return FileUtils.delete(filePath);
    }
}
