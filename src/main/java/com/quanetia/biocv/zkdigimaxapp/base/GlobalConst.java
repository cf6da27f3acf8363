/*
 * Holds one constant, the media download folder, which is resolved when the class first loads.
 */
package com.quanetia.biocv.zkdigimaxapp.base;

import com.blankj.utilcode.util.Utils;

public class GlobalConst {

    /**
     * 素材下载目录，与ZkIotFileManager的下载目录一致
     */
    public static final String DOWNLOAD_PATH = Utils.getApp().getExternalFilesDir(null).getAbsolutePath() + "/CMSMedia/";
}
