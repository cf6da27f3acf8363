package com.quanetia.biocv.zkdigimaxapp.utils.part;

/**
 * system partition file util
 *
 */
public class SystemPart extends Part {

    public static final String N2 = "MediaStation-N2";

    /**
     * system part default path
     */
    private static final String SYSTEM_PATH = "system/etc/ZkDigimaxApp";

    /**
     * This is a relative path, resolved against the process working directory rather than "/".
     * Each file holds base64 text that getPartData decodes.
     */
    public static final String PATH_SYSTEM_DEVICE_ID = SYSTEM_PATH + "/~DeviceId";
    public static final String PATH_SYSTEM_SECRET_KEY = SYSTEM_PATH + "/~SecretKey";
    /**
     * The file name is "~SerialNumber", while devtool reads the serial number under the key "~SN".
     */
    public static final String PATH_SYSTEM_SN = SYSTEM_PATH + "/~SerialNumber";
    public static final String PATH_SYSTEM_DEVICE_NAME = SYSTEM_PATH + "/~DeviceName";
    public static final String PATH_SYSTEM_ACTIVATION_CONTRACT_NUMBER = SYSTEM_PATH + "/~ActivationContractNumber";
    public static final String PATH_SYSTEM_ACTIVATION_COMMERCIAL_PERSONNEL = SYSTEM_PATH + "/~ActivationCommercialPersonnel";
    public static final String PATH_SYSTEM_ACTIVATION_CUSTOMER_NAME = SYSTEM_PATH + "/~ActivationCustomerName";
    public static final String PATH_SYSTEM_ACTIVATION_URL = SYSTEM_PATH + "/~ActivationUrl";
    public static final String PATH_SYSTEM_TIMEZONE_ID = SYSTEM_PATH + "/~TimezoneId";
    /**
     * Only the system partition and devtool provide a DMS type; MntPart has no matching file.
     */
    public static final String PATH_SYSTEM_DMS_TYPE = SYSTEM_PATH + "/~DmsServiceType";

    /**
     * get dms id by system partition storage
     *
     * @return dms id
     */
    public static String getDeviceId() {
        return getPartData(PATH_SYSTEM_DEVICE_ID);
    }

    /**
     * get secret key by system partition storage
     *
     * @return secret key
     */
    public static String getSecretKey() {
        return getPartData(PATH_SYSTEM_SECRET_KEY);
    }


    /**
     * get DMS serial number by system partition storage
     *
     * @return serial number
     */
    public static String getSN() {
        return getPartData(PATH_SYSTEM_SN);
    }

    /**
     * get DMS device name by system partition storage
     *
     * @return device name
     */
    public static String getDeviceName() {
        return getPartData(PATH_SYSTEM_DEVICE_NAME);
    }

    /**
     * get DMS active contract number by system partition storage
     *
     * @return contract number
     */
    public static String getActivationContractNumber() {
        return getPartData(PATH_SYSTEM_ACTIVATION_CONTRACT_NUMBER);
    }

    /**
     * get DMS active commercial personnel by system partition storage
     *
     * @return commercial personnel
     */
    public static String getActivationCommercialPersonnel() {
        return getPartData(PATH_SYSTEM_ACTIVATION_COMMERCIAL_PERSONNEL);
    }

    /**
     * get DMS active commercial customer name by system partition storage
     *
     * @return customer name
     */
    public static String getActivationCustomerName() {
        return getPartData(PATH_SYSTEM_ACTIVATION_CUSTOMER_NAME);
    }

    /**
     * get DMS activation url by system partition storage
     *
     * @return activation url
     */
    public static String getActivationUrl() {
        return getPartData(PATH_SYSTEM_ACTIVATION_URL);
    }

    /**
     * get DMS active service timezone id by system partition storage
     *
     * @return timezone id
     */
    public static String getTimeZoneId() {
        return getPartData(PATH_SYSTEM_TIMEZONE_ID);
    }

    /**
     * get DMS server type by system partition storage
     *
     * @return server type
     */
    public static String getDmsServerType() {
        // Returns "" when the file is absent or unreadable, so callers cannot tell a missing file
        // from a stored empty value.
        return getPartData(PATH_SYSTEM_DMS_TYPE);
    }

}
