/*
 * Plays a short beep from the app's assets through a SoundPool. loadBeepFile, also reached through
 * initBeep, opens "beep.ogg", creates a one-stream pool and keeps the loaded sound id. playSound
 * plays that id. release frees the descriptor and the pool, after which playSound does nothing
 * until the file is loaded again.
 */
package com.quanetia.biocv.zkdigimaxapp.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quanetia.biocv.lib_common.annotation.RunOnIOThread;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;

import java.io.IOException;

/**
 * 简单的音频播放工具
 */
public class ZkSoundPoolPlayer {

    private final AudioManager mManager;
    private int soundLoad;
    private SoundPool soundPool;
    private AssetFileDescriptor afd;
    /**
     * Created eagerly at class load, so getInstance's null check finds it already set.
     */
    private static ZkSoundPoolPlayer controller = new ZkSoundPoolPlayer();

    public ZkSoundPoolPlayer() {
        mManager = (AudioManager) ZkCloudMediaApp.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static ZkSoundPoolPlayer getInstance() {
        if (controller == null) {
            synchronized (ZkSoundPoolPlayer.class) {
                if (controller == null) {
                    controller = new ZkSoundPoolPlayer();
                }
            }
        }
        return controller;
    }

    /**
     * 初始化 默认使用 beep.ogg 试音文件
     */
    public void initBeep() {
        loadBeepFile();
    }

    @RunOnIOThread
    public void loadBeepFile() {
        AssetManager am = ZkCloudMediaApp.getContext().getAssets();
        try {
            afd = am.openFd("beep.ogg");
            // The pool allows at most one stream, so a new beep takes over one that is still
            // playing.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            // 返回值是一个soundId，用这个soundId，我们就可以控制它的播放了
            soundLoad = soundPool.load(afd, 0);
        } catch (IOException e) {
            // If this is the first load, a failure leaves soundPool null, so playSound skips
            // playing.
            e.printStackTrace();
        }
    }

    /**
     * 音乐播放
     */
    public void playSound() {
        if (soundPool != null) {
            // 播放soundID为soundLoad的音频
            soundPool.play(soundLoad, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (afd != null) {
            try {
                afd.close();
                // afd is cleared only when close succeeds.
                afd = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
