package com.quanetia.biocv.zkdigimaxapp.utils.part;

/**
 * Reads device values by running the devtool shell command. Each getter starts a new command and
 * nothing is cached, so every call pays for a process run. Each getter returns "" when the value
 * cannot be read.
 */
public class DevToolPart extends Part {

    public static final String ZSM500_3568 = "3568";

    /**
     * The trailing space is required because the key is appended directly, giving for example
     * "devtool -g ~SN".
     */
    private static final String DEV_CMD = "devtool -g ";

    private static final String CMD_GET_DMS_ID = DEV_CMD + Key.DEVICE_ID;
    private static final String CMD_GET_SECRET_KEY = DEV_CMD + Key.SECRET_KEY;
    private static final String CMD_GET_SN = DEV_CMD + Key.SN;
    private static final String CMD_GET_DEVICE_NAME = DEV_CMD + Key.DEVICE_NAME;
    private static final String CMD_ACTIVATION_CONTRACT_NUMBER = DEV_CMD + Key.ACTIVATION_CONTRACT_NUMBER;
    private static final String CMD_ACTIVATION_COMMERCIAL_PERSONNEL = DEV_CMD + Key.ACTIVATION_COMMERCIAL_PERSONNEL;
    private static final String CMD_ACTIVATION_CUSTOMER_NAME = DEV_CMD + Key.ACTIVATION_CUSTOMER_NAME;
    private static final String CMD_ACTIVATION_URL = DEV_CMD + Key.ACTIVATION_URL;
    private static final String CMD_TIMEZONE_ID = DEV_CMD + Key.TIMEZONE_ID;
    private static final String CMD_DMS_TYPE = DEV_CMD + Key.DMS_TYPE;

    /**
     * Each key is both the argument passed to devtool and the token searched for as "key=" in its
     * output, so renaming one changes both.
     */
    public static final class Key {
        public static final String DEVICE_ID = "~DeviceId";
        public static final String SECRET_KEY = "~SecretKey";
        /**
         * This differs from the file name "~SerialNumber" that the partition readers use for the
         * same value.
         */
        public static final String SN = "~SN";
        public static final String DEVICE_NAME = "~DeviceName";
        public static final String ACTIVATION_CONTRACT_NUMBER = "~ActivationContractNumber";
        public static final String ACTIVATION_COMMERCIAL_PERSONNEL = "~ActivationCommercialPersonnel";
        public static final String ACTIVATION_CUSTOMER_NAME = "~ActivationCustomerName";
        public static final String ACTIVATION_URL = "~ActivationUrl";
        public static final String TIMEZONE_ID = "~TimezoneId";
        public static final String DMS_TYPE = "~DmsServiceType";
    }

    /**
     * get DMS id by devtool
     *
     * @return dms id
     */
    public static String getDeviceId() {
        return getValueByDevTool(CMD_GET_DMS_ID, Key.DEVICE_ID);
    }


    /**
     * get DMS secret by devtool
     *
     * @return secret key
     */
    public static String getSecretKey() {
        return getValueByDevTool(CMD_GET_SECRET_KEY, Key.SECRET_KEY);
    }

    /**
     * get DMS serial number by devtool
     *
     * @return serial number
     */
    public static String getSN() {
        return getValueByDevTool(CMD_GET_SN, Key.SN);
    }

    /**
     * get DMS device name by devtool
     *
     * @return device name
     */
    public static String getDeviceName() {
        return getValueByDevTool(CMD_GET_DEVICE_NAME, Key.DEVICE_NAME);
    }

    /**
     * get DMS active contract number by devtool
     *
     * @return contract number
     */
    public static String getActivationContractNumber() {
        return getValueByDevTool(CMD_ACTIVATION_CONTRACT_NUMBER, Key.ACTIVATION_CONTRACT_NUMBER);
    }

    /**
     * get DMS active commercial personnel by devtool
     *
     * @return commercial personnel
     */
    public static String getActivationCommercialPersonnel() {
        return getValueByDevTool(CMD_ACTIVATION_COMMERCIAL_PERSONNEL, Key.ACTIVATION_COMMERCIAL_PERSONNEL);
    }

    /**
     * get DMS active commercial customer name by devtool
     *
     * @return customer name
     */
    public static String getActivationCustomerName() {
        return getValueByDevTool(CMD_ACTIVATION_CUSTOMER_NAME, Key.ACTIVATION_CUSTOMER_NAME);
    }

    /**
     * get DMS activation url by devtool
     *
     * @return activation url
     */
    public static String getActivationUrl() {
        return getValueByDevTool(CMD_ACTIVATION_URL, Key.ACTIVATION_URL);
    }

    /**
     * get DMS active service timezone id by devtool
     *
     * @return timezone id
     */
    public static String getTimeZoneId() {
        return getValueByDevTool(CMD_TIMEZONE_ID, Key.TIMEZONE_ID);
    }

    /**
     * get DMS active server type
     *
     * @return type
     */
    public static String getDmsServerType() {
        // Only this class and SystemPart read a DMS type; MntPart has no matching entry.
        return getValueByDevTool(CMD_DMS_TYPE, Key.DMS_TYPE);
    }
}
