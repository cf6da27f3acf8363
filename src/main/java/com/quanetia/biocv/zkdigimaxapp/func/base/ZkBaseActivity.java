package com.quanetia.biocv.zkdigimaxapp.func.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the program's screens: sets the layout, then runs initView, initData and initListener
 * in that order. Screens that answer true to isJudgeToMainPage go back to the main page after
 * they have been left untouched for a while (the idle timer of createTimeTask).
 */
public abstract class ZkBaseActivity extends AppCompatActivity {
    /**
     * Seconds without a touch or a key before a screen goes back to the main page.
     */
    private static final long BACK_TO_MAIN_PAGE_SECONDS = 60;
    protected Context mContext;
    private final Handler mTimeTaskHandler = new Handler(Looper.getMainLooper());
    private final Runnable mBackToMainPageTask = this::backToMainPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * @return true when the idle timer should bring this screen back to the main page
     */
    protected abstract boolean isJudgeToMainPage();

    @Override
    protected void onResume() {
        super.onResume();
        createTimeTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelTimeTask();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key restarts the idle timer.
        createTimeTask();
    }

    /**
     * Runs the task on the UI thread unless the screen is finishing or already destroyed.
     */
    public void runOnSafeUiThread(Runnable runnable) {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            runnable.run();
        });
    }

    /**
     * (Re)starts the idle timer; screens that don't go back to the main page have none.
     */
    protected void createTimeTask() {
        cancelTimeTask();
        if (isJudgeToMainPage()) {
            mTimeTaskHandler.postDelayed(mBackToMainPageTask, BACK_TO_MAIN_PAGE_SECONDS * 1000);
        }
    }

    protected void cancelTimeTask() {
        mTimeTaskHandler.removeCallbacks(mBackToMainPageTask);
    }

    /**
     * The main page is the launcher screen: it is brought back and the screens above it close.
     */
    private void backToMainPage() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null || isFinishing() || isDestroyed()) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        cancelTimeTask();
        super.onDestroy();
    }
}
