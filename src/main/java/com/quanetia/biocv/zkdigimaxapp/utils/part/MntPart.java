package com.quanetia.biocv.zkdigimaxapp.utils.part;

/**
 * Reads device values from base64-encoded files under MNT_PATH, one file per value. Each getter
 * returns "" when its file is missing, is a directory or cannot be read.
 */
public class MntPart extends Part {
    /**
     * mnt part default path
     */
    private static final String MNT_PATH = "mnt/smdt_private/ZkDigimaxApp";

    /**
     * File names match the devtool keys except the serial number, which uses "~SerialNumber". This
     * class has no DMS type file.
     */
    public static final String PATH_MNT_DEVICE_ID = MNT_PATH + "/~DeviceId";
    public static final String PATH_MNT_SECRET_KEY = MNT_PATH + "/~SecretKey";
    public static final String PATH_MNT_SN = MNT_PATH + "/~SerialNumber";
    public static final String PATH_MNT_DEVICE_NAME = MNT_PATH + "/~DeviceName";
    public static final String PATH_MNT_ACTIVATION_CONTRACT_NUMBER = MNT_PATH + "/~ActivationContractNumber";
    public static final String PATH_MNT_ACTIVATION_COMMERCIAL_PERSONNEL = MNT_PATH + "/~ActivationCommercialPersonnel";
    public static final String PATH_MNT_ACTIVATION_CUSTOMER_NAME = MNT_PATH + "/~ActivationCustomerName";
    public static final String PATH_MNT_ACTIVATION_URL = MNT_PATH + "/~ActivationUrl";
    public static final String PATH_MNT_TIMEZONE_ID = MNT_PATH + "/~TimezoneId";

    /**
     * get dms id by mnt storage
     *
     * @return dms id
     */
    public static String getDeviceId() {
        return getPartData(PATH_MNT_DEVICE_ID);
    }

    /**
     * get secret key by mnt storage
     *
     * @return secret key
     */
    public static String getSecretKey() {
        return getPartData(PATH_MNT_SECRET_KEY);
    }


    /**
     * get DMS serial number by mnt storage
     *
     * @return serial number
     */
    public static String getSN() {
        return getPartData(PATH_MNT_SN);
    }

    /**
     * get DMS device name by mnt storage
     *
     * @return device name
     */
    public static String getDeviceName() {
        return getPartData(PATH_MNT_DEVICE_NAME);
    }

    /**
     * get DMS active contract number by mnt storage
     *
     * @return contract number
     */
    public static String getActivationContractNumber() {
        return getPartData(PATH_MNT_ACTIVATION_CONTRACT_NUMBER);
    }

    /**
     * get DMS active commercial personnel by mnt storage
     *
     * @return commercial personnel
     */
    public static String getActivationCommercialPersonnel() {
        return getPartData(PATH_MNT_ACTIVATION_COMMERCIAL_PERSONNEL);
    }

    /**
     * get DMS active commercial customer name by mnt storage
     *
     * @return customer name
     */
    public static String getActivationCustomerName() {
        return getPartData(PATH_MNT_ACTIVATION_CUSTOMER_NAME);
    }

    /**
     * get DMS activation url by mnt storage
     *
     * @return activation url
     */
    public static String getActivationUrl() {
        return getPartData(PATH_MNT_ACTIVATION_URL);
    }

    /**
     * get DMS active service timezone id by mnt storage
     *
     * @return timezone id
     */
    public static String getTimeZoneId() {
        return getPartData(PATH_MNT_TIMEZONE_ID);
    }
}
