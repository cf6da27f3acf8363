/*
 * Stand-in for the board's libsys_time_sync.so (utils/ZkSysTimeUtils): the board's clock in
 * nanoseconds (CLOCK_REALTIME), and the prepare and start events. setPrepareEventTs and
 * setStartEventTs wait on the calling thread until the clock reaches the time given, then call
 * back ZkSysTimeUtils.onPrepareEvent / onStartEvent with it. A new time, or 0, replaces the one
 * being waited for, and the waiting call returns without a callback.
 */
#include <jni.h>
#include <time.h>

#define FN(name) JNICALL Java_com_quanetia_biocv_zkdigimaxapp_utils_ZkSysTimeUtils_##name

static volatile long long prepare_ts = 0;
static volatile long long start_ts = 0;

static long long now_ns(void) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    return (long long) t.tv_sec * 1000000000LL + t.tv_nsec;
}

static void wait_and_call(JNIEnv *env, jclass cls, volatile long long *slot, long long ts, const char *callback) {
    *slot = ts;
    if (ts == 0) return;
    for (;;) {
        if (*slot != ts) return;
        long long left = ts - now_ns();
        if (left <= 0) break;
        struct timespec d;
        if (left > 5000000LL) left = 5000000LL;
        d.tv_sec = 0;
        d.tv_nsec = (long) left;
        nanosleep(&d, NULL);
    }
    if (*slot != ts) return;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, callback, "(J)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, (jlong) ts);
}

JNIEXPORT jlong FN(getCurrSysTs)(JNIEnv *env, jclass cls) {
    return (jlong) now_ns();
}

JNIEXPORT void FN(setPrepareEventTs)(JNIEnv *env, jclass cls, jlong ts) {
    wait_and_call(env, cls, &prepare_ts, (long long) ts, "onPrepareEvent");
}

JNIEXPORT void FN(setStartEventTs)(JNIEnv *env, jclass cls, jlong ts) {
    wait_and_call(env, cls, &start_ts, (long long) ts, "onStartEvent");
}
