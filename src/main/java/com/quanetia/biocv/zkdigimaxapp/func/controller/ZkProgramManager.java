/*
 * Picks the play list entry of a ProgramBean that should be playing now and keeps that choice
 * current as time passes. initProgram sorts the entries, takes the first one that has not yet
 * ended, and reports the outcome through InitProgramCallback. When several entries share that
 * entry's level and time slot, circlePlayScene rotates through them on mSceneHandler, timed by
 * their ad durations. startTimer arms mZkBaseHandler to rerun initProgram at the next slot
 * boundary. When nothing can play, reCalculationDelayInitProgram arms mTaskHandler to ask for a
 * rebuild later, and every outcome reaches the caller only once a callback is set.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quanetia.biocv.zkdigimaxapp.bean.AdBean;
import com.quanetia.biocv.zkdigimaxapp.bean.LayoutBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkStringUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerMessageInterface;
import com.quanetia.biocv.zkdigimaxapp.utils.handler.ZkHandlerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 节目管理工具
 **/
public class ZkProgramManager implements ZkHandlerMessageInterface {

    /**
     * Receives each outcome of initProgram and of the rotation; each call is made only when a
     * callback has been set.
     */
    public interface InitProgramCallback{

        /**
         * From initProgram this is the stored mNextPlayList itself; from the rotation it is the
         * object returned by deepCopy, with its start time set to the moment of the switch.
         */
        void hasProgram(ProgramBean.PlayListDTO playListDTO);

        /**
         * Called when no entry can play now, including when the chosen entry still starts in the
         * future after the retry.
         */
        void noProgram();

        /**
         * Sent when an entry's play date differs from today, when the delayed task from
         * reCalculationDelayInitProgram fires, or when startTimer finds no boundary ahead.
         */
        void rebuildProgram();
    }

    /**
     * The JVM creates INSTANCE on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class Holder {
        private static final ZkProgramManager INSTANCE = new ZkProgramManager();
    }

    //节目时段的开始与结束时间集合
    private final List<Long> mPlayListTime = new ArrayList<>();

    /**
     * Carries only the slot-boundary task from startTimer; stopTimer clears it.
     */
    private final ZkHandlerUtils.ZkBaseHandler mZkBaseHandler = new ZkHandlerUtils.ZkBaseHandler(this);

    /**
     * Carries only the delayed rebuildProgram task, so clearing all its callbacks cancels just
     * that task.
     */
    private final Handler mTaskHandler = new Handler(Looper.getMainLooper());

    /**
     * Carries the rotation steps. It is cleared at each initProgram, at each rotation step and
     * before a timer-driven rebuild or rerun, so an old rotation does not run beside a new one.
     */
    private final Handler mSceneHandler = new Handler(Looper.getMainLooper());

    private InitProgramCallback mProgramCallback;

    /**
     * Wall-clock time at which the latest initProgram began; later code subtracts the time spent
     * since then.
     */
    private long startInitProgramTime;

    private ProgramBean mProgramData;

    /**
     * Entries sharing the chosen entry's level, start and end times: size 1 shows that entry
     * directly, more starts a rotation.
     */
    private List<ProgramBean.PlayListDTO> mListCirclePlayData;

    public static ZkProgramManager getInstance() {
        return Holder.INSTANCE;
    }

    private ZkProgramManager() {
        mListCirclePlayData = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public void setProgramCallback(InitProgramCallback programCallback) {
        this.mProgramCallback = programCallback;
    }

    public void initProgram(ProgramBean programData){
        startInitProgramTime = System.currentTimeMillis();
        // Dropped before any early return, so a null or empty program also stops the rotation.
        mListCirclePlayData.clear();
        mSceneHandler.removeCallbacksAndMessages(null);
        if (programData == null){
            ZkLogUtils.writeLog("ProgramManageLog","initProgram programData is null");
            // Only the null-data path cancels the boundary timer; the empty-list path returns with
            // any earlier timer still armed.
            stopTimer();
            mProgramData = null;
            reCalculationDelayInitProgram();
            return;
        }
        mProgramData = programData;
        List<ProgramBean.PlayListDTO> playListDTOList = mProgramData.getPlayList();
        if (playListDTOList == null || playListDTOList.isEmpty()){
            ZkLogUtils.writeLog("ProgramManageLog","initProgram playListDTOList is null");
            reCalculationDelayInitProgram();
            return;
        }
        // These are reset only once a non-empty list is known; the earlier returns leave the old
        // times and chosen entry in place.
        mPlayListTime.clear();
        mNextPlayList = null;
        List<ProgramBean.PlayListDTO> dateProgramList = new ArrayList<>();
        // Ascending start time, so the first entry that survives the checks below is the earliest
        // one not yet over.
        Collections.sort(playListDTOList, (o1, o2) -> (int) (o1.getStartTime() - o2.getStartTime()));
        ZkLogUtils.writeLog("ProgramManageLog","playListDTO.getPlayDate(0)-->" + mProgramData.getPlayDate() + "----getCurrentDate:" + ZkTimeUtils.getCurDate());
        for (ProgramBean.PlayListDTO playListDTO : playListDTOList) {
            ZkLogUtils.writeLog("ProgramManageLog","playListDTO:" + GsonUtils.toJson(playListDTO, ProgramBean.PlayListDTO.class));
            long endTime = playListDTO.getEndTime();
            ZkLogUtils.writeLog("ProgramManageLog","endTime:" + endTime+"---"+ZkTimeUtils.getCurTimeFromDiffTime());
            ZkLogUtils.writeLog("ProgramManageLog","playListDTO.getPlayDate()-->" + playListDTO.getPlayDate() + "----getCurrentDate:" + ZkTimeUtils.getCurDate());
            // A play date other than today aborts the whole pass with rebuildProgram. With no
            // callback set, this check has no effect.
            if (playListDTO.getPlayDate() != null){
                if (!playListDTO.getPlayDate().equals(ZkTimeUtils.getCurDate())){
                    if (mProgramCallback != null){
                        mProgramCallback.rebuildProgram();
                        return;
                    }
                }
            }

            // An entry ending at or before the current getCurTimeFromDiffTime value is skipped.
            if (endTime <= ZkTimeUtils.getCurTimeFromDiffTime()){
                continue;
            }
            // A kept entry with the same start and end, but a different play number or sort value,
            // marks this one as a duplicate slot.
            boolean isRepeat = false;
            for (ProgramBean.PlayListDTO dLDTO : dateProgramList) {
                if (dLDTO.getPlayNum().equals(playListDTO.getPlayNum()) && dLDTO.getSort() == playListDTO.getSort()){
                    continue;
                }
                if (dLDTO.getStartTime() == playListDTO.getStartTime() && dLDTO.getEndTime() == playListDTO.getEndTime()) {
                    isRepeat = true;
                    break;
                }
            }
            if (!isRepeat) {
                mPlayListTime.add(playListDTO.getStartTime());
                mPlayListTime.add(playListDTO.getEndTime());
                dateProgramList.add(playListDTO);
            }
            // Stops at the first entry that was not skipped, so at most one entry is kept, and its
            // start and end are the only boundary times.
            break;
        }
        // Keeps the smallest start time; on a tie, the first entry seen wins.
        for (ProgramBean.PlayListDTO date : dateProgramList) {
            if (mNextPlayList == null){
                mNextPlayList = date;
                continue;
            }
            if (date.getStartTime() < mNextPlayList.getStartTime()) {
                mNextPlayList = date;
            }
        }
        ZkLogUtils.writeLog("ProgramManageLog","initProgram->"+ GsonUtils.toJson(mNextPlayList, ProgramBean.PlayListDTO.class));
        if (mNextPlayList == null){
            ZkLogUtils.writeLog("ProgramManageLog","initProgram nextPlayList is null");
            reCalculationDelayInitProgram();
            return;
        }
        if (TextUtils.isEmpty(mNextPlayList.getPlayNum())){
            ZkLogUtils.writeLog("ProgramManageLog","initProgram nextPlayList playNum is null");
            reCalculationDelayInitProgram();
            return;
        }
        // Counts passes that reach this point; it is reset to zero only in the later-start branch.
        mInitProgramCount += 1;
        long nextStartTime = mNextPlayList.getStartTime();
        long nextEndTime = mNextPlayList.getEndTime();
        ZkLogUtils.writeLog("ProgramManageLog","initProgram nextPlayList time->"+ TimeUtils.millis2String(nextStartTime)+"-"+TimeUtils.millis2String(nextEndTime));
        if (nextStartTime > ZkTimeUtils.getCurTimeFromDiffTime()){
            ZkLogUtils.writeLog("ProgramManageLog", "initProgram nextStartTime > curTime nextPlayListStartTime:"+nextStartTime+"  curTime:"+ZkTimeUtils.getCurTimeFromDiffTime());
            // Starting from 0, the first pass makes the count 1 and retries at once. If the entry
            // still starts later, the retry makes it 2, resets it and reports noProgram. A count
            // left over from earlier passes can skip the retry.
            if (mInitProgramCount < 2){
                initProgram(mProgramData);
            }else {
                mInitProgramCount = 0;
                if (mProgramCallback != null){
                    mProgramCallback.noProgram();
                }
            }
        }else {
            ZkLogUtils.writeLog("ProgramManageLog", "initProgram nextStartTime <= curTime mProgramCallback："+mProgramCallback);
            if (mProgramCallback != null){
                handlerMutliPlayListOnSameTimeSlot();
                // An empty group returns before startTimer, so no boundary timer is armed.
                if (mListCirclePlayData == null || (mListCirclePlayData != null && mListCirclePlayData.isEmpty())) return;
                if (mListCirclePlayData.size() == 1){
                    mProgramCallback.hasProgram(mNextPlayList);
                }else {
                    // Posted rather than called, so the first rotation step runs later on the main
                    // thread's queue.
                    mSceneHandler.post(this::circlePlayScene);
                }
            }
        }
        // Reached on both branches, and again after a recursive retry returns; each call first
        // cancels the previous timer.
        startTimer();
    }

    private int mInitProgramCount;

    /**
     * Left unchanged by release, so getCurrentPlayList still returns the last choice.
     */
    private ProgramBean.PlayListDTO mNextPlayList;

    /**
     * 获取同时段的多个素材合集进行轮询播放
     */
    private void handlerMutliPlayListOnSameTimeSlot(){
        // Scans the whole play list, not just the one kept entry, so every entry with equal level,
        // start and end is collected, including mNextPlayList itself.
        List<ProgramBean.PlayListDTO> playListDTOList = mProgramData.getPlayList();
        mListCirclePlayData.clear();
        for (ProgramBean.PlayListDTO playListDTO : playListDTOList) {
            if (playListDTO.getPlayLevel() == mNextPlayList.getPlayLevel()
                    && playListDTO.getStartTime() == mNextPlayList.getStartTime()
                    && playListDTO.getEndTime() == mNextPlayList.getEndTime()){
                mListCirclePlayData.add(playListDTO);
            }
        }
    }

    /**
     * 根据相同播放时段内的多个素材进行轮询播放
     */
    private void circlePlayScene() {
        mSceneHandler.removeCallbacksAndMessages(null);
        if (mProgramData == null) return;
        if (mListCirclePlayData.size() <= 1) return;
        long totalPlayTime = 0;
        long sceneTime = 0;
        // The rotation order follows the sort value, ascending.
        Collections.sort(mListCirclePlayData, (o1, o2) -> o1.getSort() - o2.getSort());
        for (ProgramBean.PlayListDTO playListDTO : mListCirclePlayData) {
            long playListTotalTime = 0;
            // An entry's duration is the sum of its own ads and its first layout's ads. A
            // non-numeric duration makes parseLong throw, ending this step with no next step
            // scheduled.
            if (playListDTO.getResources() != null && playListDTO.getResources().getAdses() != null) {
                for (AdBean adsesDTO : playListDTO.getResources().getAdses()) {
                    totalPlayTime += Long.parseLong(adsesDTO.getDuration());
                    playListTotalTime += Long.parseLong(adsesDTO.getDuration());
                }
            }
            List<LayoutBean> layoutBeanList = playListDTO.getLayoutBeanList();
            if (layoutBeanList != null && layoutBeanList.size() > 0 && layoutBeanList.get(0).getResources() != null && layoutBeanList.get(0).getResources().getAdses() != null) {
                for (AdBean adsesDTO : layoutBeanList.get(0).getResources().getAdses()) {
                    totalPlayTime += Long.parseLong(adsesDTO.getDuration());
                    playListTotalTime += Long.parseLong(adsesDTO.getDuration());
                }
            }
            playListDTO.setDuration(playListTotalTime);
        }
        // With no ad time there is nothing to rotate, and no next step is scheduled.
        if (totalPlayTime == 0) return;
        //当前应该直接替换的素材下标，未找到时取第一个
        int nowIndex = 0;
        long curTime = ZkTimeUtils.getCurTimeFromDiffTime();
        //当前素材已经播放的时长，超过素材总时长会在素材集合中循环取模的方式获取到当前要播放的素材
        long playWorkTime = curTime - mNextPlayList.getStartTime();
        //当前素材获取是循环取模后的时长，先通过取余的方式取到这段时间总素材的当前播放时长
        playWorkTime = playWorkTime % (totalPlayTime * 1000);
        //当前素材已播放的时长
        long lastSurplusPlayTime = 0;
        //当前素材的时长
        long worksTime = 0;
        //获取当前要播放的素材，以及素材时长，以及本次轮询需要延迟的时长
        for (int i = 0; i < mListCirclePlayData.size(); i++) {
            worksTime = mListCirclePlayData.get(i).getDuration() * 1000;
            sceneTime += worksTime;
            if (sceneTime >= playWorkTime){
                nowIndex = i;
                // Continuing the example: 10000 is below 15000 and 30000 reaches it, so index 1 is
                // chosen with 5000 ms already played.
                lastSurplusPlayTime = worksTime - (sceneTime - playWorkTime);
                break;
            }
        }
        if (mProgramCallback != null && mListCirclePlayData.size() > 1){
            ProgramBean.PlayListDTO playListDTO = ZkStringUtils.deepCopy(mListCirclePlayData.get(nowIndex));
            playListDTO.setStartTime(curTime);
            playListDTO.setNeedSceneChange(false);
            mProgramCallback.hasProgram(playListDTO);
            // The next step comes when the current entry ends: 20000 - 5000 = 15000 ms in the
            // example.
            mSceneHandler.postDelayed(this::circlePlayScene, worksTime - lastSurplusPlayTime);
        }
    }

    private void reCalculationDelayInitProgram(){
        if (mProgramCallback != null){
            mProgramCallback.noProgram();
        }
        // 获取当前本地时长差值的时间戳
        long curTimeStamp = TimeUtils.getNowMills() - (TimeUtils.getNowMills() - startInitProgramTime);
        curTimeStamp -= Long.parseLong(ZkConfigUtils.getDiffTime());
        // 距当天结束的时长
        long systemTimeStamp = ZkTimeUtils.dateToDayEndStamp(ZkTimeUtils.getRealCurDate(curTimeStamp)) - curTimeStamp;

        // 计算结束时间戳与当前时间戳的差值
        long intervalTime = systemTimeStamp;

        // A negative gap is clamped to zero, so the rebuild is posted with no delay.
        if (intervalTime <= 0){
            intervalTime = 0;
        }
        ZkLogUtils.writeLog("ProgramManageLog", "ZkTimeUtils.dateToDayEndStamp: "+ZkTimeUtils.dateToDayEndStamp(ZkTimeUtils.getRealCurDate())+"-----TimeUtils.getNowMills(): "+TimeUtils.getNowMills()+"----intervalTime: "+intervalTime);
        ZkLogUtils.writeLog("ProgramManageLog","reCalculationDelayInitProgram intervalTime: ->"+intervalTime);
        // Any earlier rebuild task is replaced, so at most one is pending.
        stopReCalculationDelayInitProgramTsk();
        mTaskHandler.postDelayed(() -> {
            if (mProgramCallback != null){
                mProgramCallback.rebuildProgram();
            }
        },intervalTime);
    }

    /**
     * 开启定时器,动态的替换场景信息
     */
    private void startTimer(){
        stopTimer();
        if (mPlayListTime.isEmpty()){
            ZkLogUtils.writeLog("ProgramManageLog","startTimer mPlayListTime is null");
            return;
        }
        Collections.sort(mPlayListTime,(startTime1, startTime2) -> (int) (startTime1 - startTime2));
        long curTime = 0;
        // Rebuilds the adjusted clock as it stood when initProgram began, by removing the
        // milliseconds spent since then.
        long curTimeMillis = ZkTimeUtils.getCurTimeFromDiffTime() - (System.currentTimeMillis() - startInitProgramTime);
        for (int i = 0; i < mPlayListTime.size(); i++) {
            long startTime = mPlayListTime.get(i);
            if (startTime < curTimeMillis){
                continue;
            }
            // The delay is the boundary's distance from that rebuilt time, plus the milliseconds
            // since initProgram began; the first positive result wins.
            curTime = System.currentTimeMillis() - startInitProgramTime + (startTime - curTimeMillis);
            if (curTime > 0L){
                break;
            }
        }
        ZkLogUtils.writeLog("ProgramManageLog","startTimer intervalTime->"+curTime);
        if (curTime <= 0L){
            if (mProgramCallback != null) {
                mSceneHandler.removeCallbacksAndMessages(null);
                mProgramCallback.rebuildProgram();
            }
        }else {
            // At the boundary, initProgram is rerun on the same data; it picks the next entry and
            // arms the following timer.
            mZkBaseHandler.postDelayed(() -> {
                mSceneHandler.removeCallbacksAndMessages(null);
                initProgram(mProgramData);
            }, curTime);
        }
    }

    /**
     * 停止定时器
     */
    private void stopTimer(){
        mZkBaseHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 停止重新计算延迟任务
     */
    private void stopReCalculationDelayInitProgramTsk(){
        mTaskHandler.removeCallbacksAndMessages(null);
    }

    public void onPause(){
        stopTimer();
        stopReCalculationDelayInitProgramTsk();
        mSceneHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Also drops the boundary times and the program data.
     */
    public void release(){
        onPause();
        mPlayListTime.clear();
        mProgramData = null;
    }

    /**
     * 获取当前播放信息
     * @return 当前播放数据
     */
    public ProgramBean.PlayListDTO getCurrentPlayList(){
        // Returns the stored entry, not the object passed to hasProgram during a rotation.
        return mNextPlayList;
    }
}
