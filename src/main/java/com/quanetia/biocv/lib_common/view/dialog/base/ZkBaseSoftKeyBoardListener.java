/*
 * Reports the height of the window's visible display frame to one registered callback whenever the
 * layout of the activity's decor view changes. The constructor hooks a global layout listener onto
 * the decor view, and each layout pass posts a single measurement through a handler.
 * setListener(null) unhooks the observer and drops any pending work.
 */
package com.quanetia.biocv.lib_common.view.dialog.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quanetia.biocv.lib_common.utils.ZkDisplayUtils;

public class ZkBaseSoftKeyBoardListener {
    private static final String TAG = ZkBaseSoftKeyBoardListener.class.getSimpleName();
    // Activity根布局
    private View rootView;

    // Activity根布局的初始高度
    int rootViewMaxHeight;
    // Activity根布局当前高度
    int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    /**
     * The Handler binds to the looper of the thread that constructs this object, so that thread
     * must have a looper.
     */
    private Handler mHandler = new Handler();

    public ZkBaseSoftKeyBoardListener(Activity activity) {
        Log.d(TAG, "init KeyBoardListener activity:" + activity.getClass().getSimpleName());
        // 获取Activity的根视图
        rootView = activity.getWindow().getDecorView();
        rootViewMaxHeight = ZkDisplayUtils.getScreenHeightPixels(activity);
        rootViewVisibleHeight = rootViewMaxHeight;
        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = this::autoKeyBoard;

    private void autoKeyBoard() {
        // Removing earlier posts first collapses a burst of layout callbacks into one measurement
        // of the latest frame.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(() -> {
            if (onSoftKeyBoardChangeListener != null) {
                Rect r = new Rect();
                // 获取当前界面可视部分
                rootView.getWindowVisibleDisplayFrame(r);

                // 当前可视高度，不在Activity的高度中（比如键盘等），显示的区域高度
                int visibleHeight = r.height();
                Log.d(TAG, "visibleHeight:" + visibleHeight);
                if (visibleHeight >= 0) {
                    onSoftKeyBoardChangeListener.visibleHeightChange(visibleHeight);
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
        // 移除对监听
        if (onSoftKeyBoardChangeListener == null) {
            Log.d(TAG, "removeOnGlobalLayoutListener");
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * 可见高度变化
         *
         * @param visibleHeight 可见高度变更
         */
        void visibleHeightChange(int visibleHeight);
    }
}
