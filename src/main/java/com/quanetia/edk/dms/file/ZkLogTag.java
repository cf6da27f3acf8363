/*
 * Tag strings for Android log output from this package.
 */
package com.quanetia.edk.dms.file;

public interface ZkLogTag {
    String TAG = "EDK-IOT-FILE";

    String DB = "EDK-IOT-FILE-DB";
}
