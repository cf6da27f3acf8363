/*
 * Lets the user set the music stream volume with a SeekBar whose range runs from 0 to the stream's
 * maximum. Dragging only restyles the bar and icon through setVolumeUI. On release the volume is
 * written with FLAG_PLAY_SOUND, a beep plays and device info is published. Closing writes the
 * bar's value once more and beeps before the dismiss listener releases the sound player, so
 * initBeep in initData and release on dismiss bracket each playSound here.
 */
package com.quanetia.biocv.zkdigimaxapp.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.VolumeUtils;
import com.quanetia.biocv.lib_common.view.dialog.base.ZkBaseEditDialog;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.view.ZkSoundPoolPlayer;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MediaVolumeDialog extends ZkBaseEditDialog {

    private SeekBar mSeekBar;
    private ImageView mIvClose;
    private ImageView mIvVolumeLabel;

    public MediaVolumeDialog(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_media_volume_dialog;
    }

    @Override
    public void initView() {
        mSeekBar = findViewById(R.id.sb_volume);
        mIvClose = findViewById(R.id.iv_close);
        mIvVolumeLabel = findViewById(R.id.iv_volume_label);
    }

    @Override
    public void initData() {

        // 获取当前音量跟最大音量
        int currVolume = VolumeUtils.getVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC);
        // Progress units equal volume steps, so the bar's value goes straight to setVolume.
        mSeekBar.setMax(maxVolume);
        setVolumeUI(currVolume);
        ZkSoundPoolPlayer.getInstance().initBeep();

    }

    @Override
    public void initListener() {
        mIvClose.setOnClickListener(view -> {
            dismiss();
        });
        setOnDismissListener(dialogInterface -> {
            ZkSoundPoolPlayer.getInstance().release();
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // This also fires for changes made from code. setVolumeUI's own setProgress sets the
            // value already held, so it triggers no further change.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 设置音量变化
                setVolumeUI(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_PLAY_SOUND);
                // 设置音量时，播放音频

                ZkSoundPoolPlayer.getInstance().playSound();
                //发布指令
                ZkDeviceUtil.publishDeviceInfoServer();
            }
        });
    }


    private void setVolumeUI(int currVolume) {
        int maxVolume = VolumeUtils.getMaxVolume(AudioManager.STREAM_MUSIC);

        // Turns the volume into a whole percentage rounded half up at two decimals. For example,
        // 10 of 15 gives 0.67, so 67 and the low style, while 11 of 15 gives 73 and the high
        // style.
        BigDecimal bigDecimal = new BigDecimal((float) currVolume / (float) maxVolume);
        float precent = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
        int i = (int) (precent * 100);

        // The old drawable's bounds are reapplied to the new one, so the swapped drawable draws at
        // the same size before the next layout.
        Rect rect = mSeekBar.getProgressDrawable().getBounds();
        // The mute branch changes only the thumb and label, keeping whichever progress drawable
        // was set last.
        if (i == 0) {
            mSeekBar.setThumb(mContext.getDrawable(R.drawable.volume_seek_thumb_mute));
            mIvVolumeLabel.setImageResource(R.mipmap.ic_volume_mute);
        } else if (i > 0 && i <= 70) {
            mSeekBar.setProgressDrawable(mContext.getDrawable(R.drawable.volume_style_seekbar_low));
            mSeekBar.setThumb(mContext.getDrawable(R.drawable.volume_seek_thumb_low));
            mIvVolumeLabel.setImageResource(R.mipmap.ic_volume_low);
        } else {
            mSeekBar.setProgressDrawable(mContext.getDrawable(R.drawable.volume_style_seekbar_high));
            mSeekBar.setThumb(mContext.getDrawable(R.drawable.volume_seek_thumb_high));
            mIvVolumeLabel.setImageResource(R.mipmap.ic_volume_high);
        }
        mSeekBar.getProgressDrawable().setBounds(rect);
        mSeekBar.setProgress(currVolume);
    }

    @Override
    public void dismiss() {
        // Writing here as well applies a value that changed without a touch release, such as one
        // set by setVolumeUI.
        VolumeUtils.setVolume(AudioManager.STREAM_MUSIC, mSeekBar.getProgress(), AudioManager.FLAG_PLAY_SOUND);
        // 设置音量时，播放音频
        ZkSoundPoolPlayer.getInstance().playSound();
        super.dismiss();
    }
}
