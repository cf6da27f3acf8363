/*
 * Supplies the two static readers the subclasses call: getPartData reads a whole file as text and
 * Base64-decodes it, while getValueByDevTool runs a shell command and cuts one value out of its
 * output. Each returns an empty string on a missing file, a read error or a parse failure.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.part;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.quanetia.edk.system.lib.utils.ZkShellUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Part {


    /**
     * get data from file
     *
     * @param path file path
     * @return base64 decoded string
     */
    protected static String getPartData(String path) {
        File file = new File(path);
        if (file.exists() && !file.isDirectory()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // Reads in 256-byte chunks. Each chunk is turned into text on its own with the
                // default charset.
                byte[] buffer = new byte[256];
                int len;
                StringBuilder sb = new StringBuilder();
                while ((len = fileInputStream.read(buffer)) != -1) {
                    sb.append(new String(buffer, 0, len));
                }
                fileInputStream.close();
                String base64 = sb.toString();
                // Invalid Base64 throws IllegalArgumentException, which is not caught here and
                // reaches the caller.
                return new String(Base64.decode(base64, Base64.DEFAULT));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * get value from devtool
     *
     * @param devToolCmd devtool get cmd
     * @param key        get value key
     * @return key value
     */
    protected static String getValueByDevTool(String devToolCmd, String key) {
        String successMsg = ZkShellUtils.execCommand(devToolCmd, false).successMsg;
        String sn = "";
        try {
            // The value is whatever lies between "key=" and the last "]" in the output. For
            // example, "[~SN=ABC123]" with key "~SN" gives start 1, begin 5 and end 11, which is
            // "ABC123".
            if (!TextUtils.isEmpty(successMsg) && successMsg.contains(key + "=")) {
                String keyString = key + "=";
                int start = successMsg.indexOf(keyString);
                int end = successMsg.lastIndexOf("]");
                // If there is no "]" after the key, end is before start and substring throws. The
                // catch then leaves sn as "".
                sn = successMsg.substring(start + keyString.length(), end);
            }
        } catch (Exception e) {
            Log.e("DigiMax", "READ SYSTEM STORAGE DATA FAIL");
            e.printStackTrace();
        }
        return sn;
    }
}
