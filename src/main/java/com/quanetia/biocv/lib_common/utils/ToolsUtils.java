package com.quanetia.biocv.lib_common.utils;

public class ToolsUtils {

    /**
     * Two upper-case hex digits per channel, so (255, 128, 0) gives "FF8000".
     */
    public static String rgb2Hex(int r, int g, int b) {
        return String.format("%02X%02X%02X", r, g, b);
    }
}
