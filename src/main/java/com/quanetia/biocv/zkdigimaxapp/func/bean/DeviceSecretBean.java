/*
 * Serializable bean carrying a single public string field named secret.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

public class DeviceSecretBean extends BaseBean {

    public String secret;

}
