/*
 * Gson model of a temporary-credentials reply: a credentials object with access key id, secret
 * key, session token and expiration.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：credential for temp using<br>
 */
public class S3TempAccessCredBean implements Serializable {

    @SerializedName("credentials")
    public CredentialsDTO credentials;

    static public class CredentialsDTO {
        @SerializedName("accessKeyId")
        public String accessKeyId;
        @SerializedName("secretAccessKey")
        public String secretAccessKey;
        @SerializedName("sessionToken")
        public String sessionToken;
        /**
         * Expiration stays raw text; nothing in this class parses it.
         */
        @SerializedName("expiration")
        public String expiration;
    }
}
