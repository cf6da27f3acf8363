package com.quanetia.biocv.lib_common.utils;

public class ToolsUtils {

    /**
     * Two upper-case hex digits per channel, so (255, 128, 0) gives "FF8000".
     */
    public static String rgb2Hex(int r, int g, int b) {
        return String.format("%02X%02X%02X", r, g, b);
    }

    /**
     * The channels of "rgba(r,g,b,a)" split at the commas, or of "rgb(r,g,b)" with an alpha of 1
     * added, so both give four parts.
     */
    public static String[] rgbaChannels(String color) {
        return color.replaceFirst("^rgb\\((.*)\\)$", "$1,1").replace("rgba(", "").replace(")", "").split(",");
    }
}
