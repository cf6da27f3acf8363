// Stub: stand-in for XAOP's entry point (com.github.xuexiangjys.XAOP, not served). The program's
// aspects are woven by hand, so init only keeps the application for them.
package com.xuexiang.xaop;

import android.app.Application;

public final class XAOP {
    private static Application sContext;

    private XAOP() {
    }

    public static void init(Application application) {
        sContext = application;
    }
}
