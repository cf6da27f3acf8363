/*
 * Shows one custom toast at a time, with an icon and a message, and suppresses repeats. The
 * singleton must be given a context through init before makeText does anything. A new message is
 * shown at once, while the same message inside its display time only pushes back the scheduled
 * cancel. Each show ends through a main-thread handler that cancels the toast.
 */
package com.quanetia.biocv.lib_common.view.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.annotation.RunOnMainThread;
import com.quanetia.biocv.lib_common.view.toast.base.ToastType;

/**
 * 自定义 toast
 */
public class BioCVToast {

    private static final String TAG = BioCVToast.class.getSimpleName();
    private static final int LENGTH_SHORT = 2000;
    private static final int LENGTH_LONG = 3000;

    private static BioCVToast bioCVToast = null;
    private Context mContext;
    private View mToastView;
    private Toast mToast;


    private ToastType mToastType;

    private String mNewMsg;
    private int mShowTime;

    private long mLastToastTime = 0;
    private String mOldMsg = "";

    private long mCurrentTime = 0;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static BioCVToast getInstance() {
        if (bioCVToast == null) {
            synchronized (BioCVToast.class) {
                if (bioCVToast == null) {
                    bioCVToast = new BioCVToast();
                }
            }
        }
        return bioCVToast;
    }

    public void init(Context context) {
        this.mContext = context;
    }

    public void makeText(String newMsg, ToastType toastType) {
        makeText(newMsg, toastType, LENGTH_LONG);
    }

    @RunOnMainThread
    public void makeText(String newMsg, ToastType toastType, int showTime) {
        mNewMsg = newMsg;
        mToastType = toastType;
        // Times above 3000 ms are capped, so a request for 5000 ms hides after 3000 ms; smaller
        // values, even ones below LENGTH_SHORT, pass through unchanged.
        mShowTime = Math.min(showTime, LENGTH_LONG);
        init();
    }


    private void init() {

        try {
            if (mContext == null) {
                Log.e(TAG, "BioCVToast context is null");
                return;
            }
            mCurrentTime = System.currentTimeMillis();
            // A null or empty message is ignored without any log.
            if (!TextUtils.isEmpty(mNewMsg)) {
                Log.d(TAG, "init mNewMsg:" + mNewMsg + ", mOldMsg:" + mOldMsg);
                // 不同内容的第一次 toast
                if (!mNewMsg.equals(mOldMsg)) {
                    show();
                } else {
                    // If the same message comes again 1500 ms after its show with mShowTime 3000,
                    // it is not shown again and the cancel is rescheduled 3000 ms from now.
                    // mLastToastTime still holds the first show time, so a repeat 3100 ms after
                    // that show displays afresh.
                    long intervalTime = mCurrentTime - mLastToastTime;
                    Log.d(TAG, "init intervalTime:" + intervalTime + ", mShowTime:" + mShowTime);
                    // 相同内容但 toast 显示超过最大时间后
                    if (intervalTime > mShowTime) {
                        show();
                        return;
                    }

                    // 已经显示的，更新隐藏的时间
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(() -> {
                        if (mToast != null) {
                            mToast.cancel();
                        }
                    }, mShowTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void show() {
        Log.d(TAG, "Start showing biocv toast");
        // The toast view is inflated only while no toast exists; after that the same view is
        // reused and only its icon and text change.
        if (mToast == null) {
            LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mToastView = inflate.inflate(R.layout.view_biocv_toast, null);
        }
        ImageView ivBioCVToast = mToastView.findViewById(R.id.iv_biocv_toast_icon);
        // The value returned by the toast type is used directly as the drawable resource id.
        ivBioCVToast.setImageResource(mToastType.getValue());
        TextView tvBioCVToast = mToastView.findViewById(R.id.tv_biocv_toast_content);
        tvBioCVToast.setText(mNewMsg);
        // The previous toast is cancelled before the new one is built, so only one stays on
        // screen.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        mToast = Toast.makeText(mContext, mNewMsg, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(mToastView);

        mToast.show();

        // Recording the message and time here is what lets init treat the next identical request
        // as a repeat.
        mOldMsg = mNewMsg;
        mLastToastTime = mCurrentTime;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            if (mToast != null) {
                mToast.cancel();
            }

        }, mShowTime);
    }

    public void cancelShow() {
        mHandler.removeCallbacksAndMessages(null);
        if (mToast != null) {
            mToast.cancel();
        }
        // Resetting the remembered message makes the next request display even if its text matches
        // the toast just cancelled.
        mOldMsg = "";
    }
}
