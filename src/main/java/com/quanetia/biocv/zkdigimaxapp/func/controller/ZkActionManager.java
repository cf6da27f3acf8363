/*
 * Starts an activity in another application package and passes it five string extras (serial
 * number, contract number, commercial personnel, customer and activation server URL) under fixed
 * keys.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ZkActionManager {
    /**
     * These key strings must match the names the receiving activity reads; changing one here means
     * the other side no longer finds that extra.
     */
    private static final String INTENT_KEY_SN = "INTENT_KEY_SN";
    private static final String INTENT_KEY_CONTRACT_NUMBER = "INTENT_KEY_CONTRACT_NUMBER";
    private static final String INTENT_KEY_COMMERCIAL_PERSONNEL = "INTENT_KEY_COMMERCIAL_PERSONNEL";
    private static final String INTENT_KEY_CUSTOMER = "INTENT_KEY_CUSTOMER";
    private static final String INTENT_KEY_ACTIVATION_URL = "INTENT_KEY_ACTIVATION_URL";


    /**
     * @param context
     * @param sn                   SN号
     * @param contractNumber       合同号码
     * @param commercialPersonnel  商务人员
     * @param customer             客户名
     * @param activationServerUrl  注册地址
     */
    public void gotoSoftwareActivationPage(Context context,String sn,String contractNumber,String commercialPersonnel, String customer,String activationServerUrl) {
        Intent intent = new Intent();
        // setClassName and the following setComponent name the same target; setComponent replaces
        // what setClassName set.
        intent.setClassName("com.quanetia.edk.hardware.encrypt.service","com.quanetia.edk.hardware.encrypt.service.ZkSoftwareActivity");
        intent.setComponent(new ComponentName("com.quanetia.edk.hardware.encrypt.service","com.quanetia.edk.hardware.encrypt.service.ZkSoftwareActivity"));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as a
        // service or application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_KEY_SN, sn);
        intent.putExtra(INTENT_KEY_CONTRACT_NUMBER, contractNumber);
        intent.putExtra(INTENT_KEY_COMMERCIAL_PERSONNEL, commercialPersonnel);
        intent.putExtra(INTENT_KEY_CUSTOMER, customer);
        intent.putExtra(INTENT_KEY_ACTIVATION_URL, activationServerUrl);
        // If the target activity is missing or cannot be started, startActivity throws (for
        // example ActivityNotFoundException), and this method does not catch it.
        context.startActivity(intent);
    }

}
