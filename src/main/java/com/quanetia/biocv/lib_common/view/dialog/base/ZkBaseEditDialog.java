/*
 * Base for input dialogs that shift themselves above the soft keyboard. onCreate inflates the
 * subclass layout and then runs initView, initData and initListener in that order. It also
 * registers a keyboard listener on the host activity, whose visible-height callbacks scroll the
 * dialog window's decor view. A touch outside the focused EditText hides the keyboard. dismiss
 * releases the listener and the context fields, and onStart restores them from the activity kept
 * at construction so the dialog can be shown again.
 */
package com.quanetia.biocv.lib_common.view.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quanetia.biocv.lib_common.R;
import com.quanetia.biocv.lib_common.utils.ZkAppUtils;
import com.quanetia.biocv.lib_common.utils.ZkDisplayUtils;

/**
 * 弹框基类
 */
public abstract class ZkBaseEditDialog extends ZkBaseDialog implements ZkBaseSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    private static final String TAG = ZkBaseEditDialog.class.getSimpleName();
    public Context mContext;
    /**
     * View
     */
    public View view;
    public Activity activity;
    public InputMethodManager inputMethodManager;
    private ZkBaseSoftKeyBoardListener listener;
    private final Activity hostActivity;

    public ZkBaseEditDialog(Context context) {
        // 引入自定义样式
        super(context, R.style.BaseEditDialog);
        mContext = context;
        // The context is cast to Activity, so passing anything else throws ClassCastException;
        // hostActivity keeps a final copy that dismiss never clears.
        activity = (Activity) context;
        hostActivity = activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show onCreate has already created the listener, so this branch runs only
        // after dismiss cleared it, restoring the context, the activity and a fresh listener.
        if (listener == null) {
            mContext = hostActivity;
            activity = hostActivity;
            listener = new ZkBaseSoftKeyBoardListener(activity);
            listener.setListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContext).inflate(initLayout(), null, false);
        setContentView(view);
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        listener = new ZkBaseSoftKeyBoardListener(activity);
        listener.setListener(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");
        super.dismiss();
        // Passing null to the listener detaches its global layout observer, so no more height
        // callbacks reach this dialog after dismissal.
        if (listener != null) {
            listener.setListener(null);
            listener = null;
        }
        mContext = null;
        activity = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and only while some view has focus; a focused view that is
        // not an EditText always counts as outside, so the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null) {
                if (isShouldHideKeyboard(view, event)) {
                    hideInputMethod();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * @param v     v
     * @param event event
     * @return true：点击位置不在 EditText 内，需要隐藏输入法；false：点击在 EditText 内
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict: for an EditText at left 100, top 200, 300 wide and 50 high, a
            // touch at (150, 220) is inside and returns false, while a touch exactly at x 100
            // counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return true;
    }

    @Override
    public void visibleHeightChange(int visibleHeight) {
        Log.d(TAG, "visibleHeight height:" + visibleHeight);
        moveDialog(visibleHeight);
    }

    /**
     * 利用Dialog提供的Window来实现Dialog的上移和下移
     *
     * @param visibleHeight 可见高度
     */
    private void moveDialog(int visibleHeight) {
        // 1.activity 已不存在时不处理
        if (!ZkAppUtils.isContextExisted(activity)) {
            return;
        }

        activity.runOnUiThread(() -> {
            // 2.计算需要移动的高度
            if (visibleHeight > 0 && visibleHeight != ZkDisplayUtils.getScreenHeightPixels(activity)) {
                // The offset is half the screen height minus seven twelfths of the visible height:
                // with a 1920 px screen and 1200 px visible, 960 - 700 gives 260, so the content
                // scrolls up 260 px. A visible height of 0 or of the full screen height resets the
                // scroll to 0.
                int scrollHeight = (int) ((ZkDisplayUtils.getScreenHeightPixels(activity)/2.0 - visibleHeight*7.0/12));
                getWindow().getDecorView().scrollTo(0, scrollHeight);
            } else {
                getWindow().getDecorView().scrollTo(0, 0);
            }
        });
    }

    /**
     * 使 editText 获得焦点并延时弹出输入法
     *
     * @param editText 需要设置焦点的 editText
     * @return true：editText 可见，已请求焦点
     */
    public boolean showInputMethod(EditText editText) {
        boolean isVisible = editText.getVisibility() == View.VISIBLE;
        Log.d(TAG, "showInputMethod isVisible:" + isVisible);
        if (isVisible) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // The keyboard request runs 200 ms after the focus request, on the calling thread's
            // looper, and uses inputMethodManager, which is set only in onCreate.
            new Handler(Looper.myLooper()).postDelayed(() -> inputMethodManager.showSoftInput(editText, 0), 200);
        }
        return isVisible;
    }

    /**
     * 隐藏输入法
     */
    private void hideInputMethod() {
        Log.d(TAG, "hideInputMethod");
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 初始化layout文件
     *
     * @return 返回布局文件ID
     */
    public abstract int initLayout();

    /**
     * 组件初始化
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 监听
     */
    public abstract void initListener();

    /**
     * 事件回调监听
     */
    public ResultListener mResultListener;

    public void setResultListener(ResultListener listener) {
        mResultListener = listener;
    }

    /**
     * This class only stores the listener; none of its own methods call success, cancel or custom.
     */
    public interface ResultListener {
        void success();

        void cancel();

        void custom();
    }
}
