/*
 * Wraps one nested record made of a clear-ad flag and an accompanying message, both Strings,
 * behind a getter and setter pair.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

public class DeviceClearAdBean extends BaseBean{

    private ClearAd deviceClearAD;

    public ClearAd getDeviceClearAD() {
        return deviceClearAD;
    }

    public void setDeviceClearAD(ClearAd deviceClearAD) {
        this.deviceClearAD = deviceClearAD;
    }

    public static class ClearAd{
        /**
         * The flag is text, not a boolean, so callers compare its string value; null means it was
         * never set.
         */
        private String isClearAd;
        private String clearAdMsg;

        public String getIsClearAd() {
            return isClearAd;
        }

        public void setIsClearAd(String isClearAd) {
            this.isClearAd = isClearAd;
        }

        public String getClearAdMsg() {
            return clearAdMsg;
        }

        public void setClearAdMsg(String clearAdMsg) {
            this.clearAdMsg = clearAdMsg;
        }
    }

}
