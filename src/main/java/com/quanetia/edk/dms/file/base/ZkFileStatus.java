/*
 * Lists the four int states a file record can take, from DEFAULT (0) to ERROR (3); as an IntDef it
 * lets lint flag any other int where the annotation is used.
 */
package com.quanetia.edk.dms.file.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {ZkFileStatus.DEFAULT, ZkFileStatus.DOWNLOADING, ZkFileStatus.FINISH, ZkFileStatus.ERROR})
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ZkFileStatus {
    int DEFAULT = 0;
    int DOWNLOADING = 1;
    int FINISH = 2;
    int ERROR = 3;
}
