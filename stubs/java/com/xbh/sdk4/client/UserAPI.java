package com.xbh.sdk4.client;

import android.content.Context;

/**
 * Stand-in for the XBH (Langgo) SDK client: the helpers of the SDK answer only once it has been
 * initialised with a context.
 */
public class UserAPI {
    private static final UserAPI INSTANCE = new UserAPI();
    private Context context;

    public static UserAPI getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }
}
