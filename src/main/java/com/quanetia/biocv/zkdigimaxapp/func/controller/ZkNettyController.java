/*
 * Runs one device as either the Netty server (master) or the client (slave), and keeps the slave's
 * clock offset to the master. On each server channel activation, the master sends "Master sys time
 * cmd:<millis>:<time zone>" every second. The slave checks the time zone against its own and
 * reports the result. It keeps diffTime samples that stay within 20 of the previous one. After 30
 * kept samples it stores a new offset through ZkConfigUtils and asks for a program rebuild when
 * the offset moved by more than 32. Call init before use; onDestroy allows init to start again.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.zkdigimaxapp.netty.client.ClientCallback;
import com.quanetia.biocv.zkdigimaxapp.netty.client.NettyClient;
import com.quanetia.biocv.zkdigimaxapp.netty.server.NettyServer;
import com.quanetia.biocv.zkdigimaxapp.netty.server.ServerCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkMathUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.thread.ZkThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ZkNettyController implements ServerCallback, ClientCallback {

    private NettyServer mNettyServer;

    private NettyClient mNettyClient;

    /**
     * Last diffTime received; -100000000000001L means there is no previous sample to compare
     * against.
     */
    private long latestDifferentTime;

    private boolean clientShouldRebuildProgram;
    /**
     * Largest change between the stored and the new offset that does not trigger a rebuild, in the
     * same units as diffTime.
     */
    private static final int REBUILD_INTERVAL_TIME = 32;
    /**
     * Accepted offset samples and, at the same indexes, their jumps from the previous sample; both
     * are cleared together once 30 have been collected.
     */
    private final List<Long> mDiffTimeList = new ArrayList<>();
    private final List<Long> communicationTimeList = new ArrayList<>();

    private NettyControlCallback mNettyControlCallback;

    private boolean isInit;

    private ZkNettyController() {
    }

    public static ZkNettyController getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates the instance once, when getInstance first loads Holder, so no locking is
     * needed.
     */
    private static class Holder {
        private static final ZkNettyController INSTANCE = new ZkNettyController();
    }



    /**
     * Only the first call since the last onDestroy picks the mode; later calls just replace the
     * callback and fire onInitProgram again, even if isServer differs.
     */
    public void init(boolean isServer, NettyControlCallback nettyControlCallback) {
        this.mNettyControlCallback = nettyControlCallback;
        ZkLogUtils.d("DigiMax", "setNettyMode isServer:" + isServer);
        if (isInit) {
            if (mNettyControlCallback != null) {
                mNettyControlCallback.onInitProgram();
            }
            return;
        }
        isInit = true;
        if (isServer) {//Server side
            ZkConfigUtils.setDiffTime(0L);
            mNettyServer = new NettyServer(this);
            mNettyServer.startNetty();
        } else {// slave side
            //sentinel meaning no previous sample yet
            latestDifferentTime = -100000000000001L;
            mNettyClient = new NettyClient(this);
            mNettyClient.startNetty();
        }
        if (mNettyControlCallback != null) {
            mNettyControlCallback.onInitProgram();
        }
    }

    /**
     * Clears isInit last so that the next init builds a new server or client.
     */
    public void onDestroy() {
        cancelCheckSysTimeTask();
        if (mNettyServer != null) {
            mNettyServer.close();
            mNettyServer = null;
        }

        if (mNettyClient != null) {
            mNettyClient.close();
            mNettyClient = null;
        }
        isInit = false;
    }

    private ScheduledFuture<?> checkSysTimeScheduledFuture;


    /**
     * Cancels any earlier task first, so repeated channel activations do not stack several
     * one-second broadcasts.
     */
    private void pollingCheckSysSlaveTime() {
        cancelCheckSysTimeTask();
        checkSysTimeScheduledFuture = ZkThreadPoolManager.getInstance().scheduleAtFixedRate(() -> {
            if (mNettyServer != null) {
                String timeZoneTime = ZkDeviceUtil.getTimeZoneTime();

                // The receiver splits on ':', so colons in the zone are masked; e.g. "GMT+08:00"
                // is sent as "cmd:5000:GMT+08&00", and split index 2 yields "GMT+08&00".
                timeZoneTime = timeZoneTime.replace(":","&");

                mNettyServer.sendToClientMessage("Master sys time cmd:" + System.currentTimeMillis() + ":" + timeZoneTime);
            }
        }, 0L, 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Nulling the field turns repeated calls into no-ops.
     */
    public void cancelCheckSysTimeTask() {
        if (checkSysTimeScheduledFuture != null) {
            ZkThreadPoolManager.getInstance().cancel(checkSysTimeScheduledFuture);
            checkSysTimeScheduledFuture = null;
        }
    }

    @Override
    public void receivedClientMsg(String clientName, String cmd) {
        ZkLogUtils.d("DigiMax", "receivedClientMsg sendDeviceId:" + clientName + ", cmd:" + cmd);
    }

    @Override
    public void serverChannelActive() {
        Log.d("NettyLog", "serverChannelActive: true");
        pollingCheckSysSlaveTime();
    }

    @Override
    public void receivedServerMsg(String cmd, long diffTime) {
        try {
            if (cmd.startsWith("Master sys time cmd:")) {
                String[] split = cmd.split(":");
                String timeZoneTime = split[2];
                timeZoneTime = timeZoneTime.replace("&", ":");

                String currentZoneTime = ZkDeviceUtil.getTimeZoneTime();
                if (mNettyControlCallback != null) {

                    String currentZoneTimeLowerCase = currentZoneTime.toLowerCase();
                    String timeZoneTimeLowerCase = timeZoneTime.toLowerCase();
                    // The zones count as the same when either lowercase string contains the other,
                    // so a short zone name matches a longer one that includes it.
                    boolean isSame = currentZoneTimeLowerCase.contains(timeZoneTimeLowerCase);
                    if (!isSame) {
                        isSame = timeZoneTimeLowerCase.contains(currentZoneTimeLowerCase);
                    }

                    mNettyControlCallback.onTimeZoneIsSame(isSame, timeZoneTimeLowerCase, currentZoneTimeLowerCase);
                }

                // With 30 samples already held, the message is ignored and the marker is reset, so
                // the next message only seeds a new chain.
                int maxSize = 30;
                if (mDiffTimeList.size() >= maxSize) {
                    latestDifferentTime = -100000000000001L;
                    return;
                }
                if (latestDifferentTime == -100000000000001L) {
                    latestDifferentTime = diffTime;
                    return;
                }
                // Jitter filter: with a previous value of 120, a new value of 135 (jump 15) is
                // kept, while 150 (jump 30) is dropped. In both cases the new value becomes the
                // reference.
                long tempDiffTime = Math.abs(diffTime - latestDifferentTime);
                Log.d("DigiMax", "receivedServerMsg: tempDiffTime->" + tempDiffTime);
                if (tempDiffTime > 20) {
                    latestDifferentTime = diffTime;
                    return;
                } else {
                    latestDifferentTime = diffTime;
                    mDiffTimeList.add(diffTime);
                    communicationTimeList.add(tempDiffTime);
                    if (mDiffTimeList.size() == maxSize) {
                        // The communication time is the interval average of the jumps, made
                        // positive and at least 5; an average of 3 gives 5.
                        long communicationTime = Math.max(5, Math.abs(ZkMathUtil.calculateAverageByConfidenceIntervals(communicationTimeList)));
                        SPUtils.getInstance().put("COMMUNICATION_TIME", communicationTime);

                        long dbDiffTime = Long.parseLong(ZkConfigUtils.getDiffTime());
                        // E.g. an averaged offset of 250 and a communication time of 5 give 245;
                        // if the stored value was 200, the change of 45 exceeds 32 and a rebuild
                        // is requested.
                        long newDiffTime = ZkMathUtil.calculateAverageByConfidenceIntervals(mDiffTimeList) - communicationTime;

                        long newDbDiffTime = Math.abs(newDiffTime - dbDiffTime);
                        ZkConfigUtils.setDiffTime(newDiffTime);

                        mDiffTimeList.clear();
                        communicationTimeList.clear();
                        if (newDbDiffTime > REBUILD_INTERVAL_TIME) {
                            //At this point, there has been a significant change in the time difference between your device and the server. Please rebuild the workflow.
                            clientShouldRebuildProgram = true;
                        }
                        if (clientShouldRebuildProgram) {
                            ZkLogUtils.d("DigiMax", "receivedServerMsg: rebuildProgram");
                            clientShouldRebuildProgram = false;
                            if (mNettyControlCallback != null) {
                                mNettyControlCallback.onShouldRebuildProgram(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors, such as a message with no third field or a stored offset that is not a
            // number, discard the collected offsets.
            e.printStackTrace();
            mDiffTimeList.clear();
        }
    }


    @Override
    public void clientChannelActive() {
        Log.d("NettyLog", "clientChannelActive: true");
    }


    /**
     * onTimeZoneIsSame is called for every master time message when a callback is set, and its
     * return value is ignored here; onShouldRebuildProgram is only ever passed true.
     */
    public interface NettyControlCallback {
        void onInitProgram();

        int onTimeZoneIsSame(boolean isSame, String serverTimeZone, String currentTimeZone);

        void onShouldRebuildProgram(boolean shouldRebuildProgram);
    }
}
