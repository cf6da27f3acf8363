/*
 * Lazily created process-wide singleton, built with the holder-class idiom, exposing one method
 * that takes a local path.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

public class ExtractVideoInfoManager {

    /**
     * The JVM loads this holder only on the first getInstance call, so the instance is created
     * lazily and thread-safely without locks.
     */
    private static final class ExtractVideoInfoManagerHolder {

        static final ExtractVideoInfoManager INSTANCE = new ExtractVideoInfoManager();

    }

    public static ExtractVideoInfoManager getInstance() {
        return ExtractVideoInfoManagerHolder.INSTANCE;
    }

    public void extractVideoInfo(String localePath) {
    }

}
