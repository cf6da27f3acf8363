package com.quanetia.edk.dms.file;

public final class R {

    private R() {
        // do not new me
    }
}
