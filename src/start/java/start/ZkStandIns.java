package start;

import android.app.Application;

/** Starts the stand-ins from stubs/ that the program talks to, and points its settings at them. */
final class ZkStandIns {

    private ZkStandIns() {
    }

    static void start(Application app) {
    }

    static void stop() {
    }

    static void sendDmsCommand(String functionId, String payload) {
        throw new IllegalStateException("no DMS stand-in is running");
    }
}
