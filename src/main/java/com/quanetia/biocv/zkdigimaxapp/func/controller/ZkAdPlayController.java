/*
 * Handles the DMS commands passed to it and keeps the schedule, play list, layout and resource
 * tables of the media database in step with them. Play list commands store one resource row per
 * page and then download the referenced files one at a time. A schedule whose play lists all have
 * resources is reported with 10005, either straight from updateSchedule or later from
 * downloadFinish. updateFinalPlayList clips each matching schedule's play lists to one day's
 * windows, and buildProgramData turns those rows, with layout and resource rows, into a
 * ProgramBean. Device commands go to DevCmdWrapper, most settings are mirrored in ZkSPUtils, and
 * commands are answered through rspCmd.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.model.Progress;
import com.quanetia.biocv.zkdigimaxapp.aop.EventTrackingAspect;
import com.quanetia.biocv.zkdigimaxapp.aop.TrackEvent;
import com.quanetia.biocv.zkdigimaxapp.base.GlobalConst;
import com.quanetia.biocv.zkdigimaxapp.base.ZkSPKey;
import com.quanetia.biocv.zkdigimaxapp.bean.AdBean;
import com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean;
import com.quanetia.biocv.zkdigimaxapp.bean.LayoutBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.db.BaseMediaDatabase;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.DstRangeTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.FinalPlayListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayLayoutTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListErrorTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.PlayScheduleTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;
import com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceUpdateInfoBean;
import com.quanetia.biocv.zkdigimaxapp.func.dev.DevCmdWrapper;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkFileDownloadManagerListener;
import com.quanetia.biocv.zkdigimaxapp.utils.TraceLocalBinder;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkDeviceUtil;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkFileUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkLogUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.view.UploadFileApi;
import com.quanetia.edk.dms.file.ZKThreadPoolManager;
import com.quanetia.edk.dms.file.ZkIotFileManager;
import com.quanetia.edk.dms.service.ZkIotManager;
import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;
import com.quanetia.edk.dms.service.bean.ZkDeletePlayListDataBean;
import com.quanetia.edk.dms.service.bean.ZkDeleteScheduleListDataBean;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;
import com.quanetia.edk.dms.service.bean.ZkUpdateScheduleListDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description：DMS指令处理与节目数据<br>
 * Every DMS command that ZkPlayMainActivity receives ends here: schedules and play lists are kept
 * in the media DB with their files, the day's play lists are built into a ProgramBean, and device
 * commands go to the board's DevCmd. Results go back through DataOperationCallback:
 * 10001 final play list of a date ready (msg: the date), 10002 multiscreen role changed,
 * 10003 rebuild, 10005 a schedule's resources are in (msg: its id), 10006 custom component
 * parameters (msg: AdCommandBean), 10008 default image changed.
 * The @TrackEvent methods are woven by hand, in the form of ZkAdPlayController$2: each calls the
 * aspect with its ZkAdPlayController$AjcClosureN, which runs the static *_aroundBodyN.
 */
public class ZkAdPlayController {

    /**
     * Receives a result code plus an optional payload; the listener may be null, because
     * callback() checks it before each call.
     */
    public interface DataOperationCallback {
        void operateResult(int resultCode, Object msg);
    }

    /**
     * AdCommandBean service codes of control.execute.command.
     */
    public static final String SERVICE_VOLUME = "ZKCAST:VOLUME";
    public static final String SERVICE_ADB_SWITCH = "ZKCAST:ADB_SWITCH";
    public static final String SERVICE_POWER_ON_OFF = "ZKCAST:POWER_ON_OFF";
    public static final String SERVICE_DELETE_POWER_ON_OFF = "ZKCAST:DELETE_POWER_ON_OFF";
    public static final String SERVICE_DEFAULT_IMAGE = "ZKCAST:DEFAULT_IMAGE";
    public static final String SERVICE_DELETE_DEFAULT_IMAGE = "ZKCAST:DELETE_DEFAULT_IMAGE";
    public static final String SERVICE_DST_RANGE = "ZKCAST:DST_RANGE";
    public static final String SERVICE_CLEAR_AD = "ZKCAST:CLEAR_AD";

    private static final String TAG = "DigiMax";
    /**
     * Layout of the DST range ends; dstStamp parses them in the server zone, not the device zone.
     */
    private static final String DST_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Application context for work done without a command context: media file deletion in
     * deletePlayListData and timer restore in powerOnOff.
     */
    private final Context mContext;
    /**
     * Package-visible and nullable; results sent through callback() are dropped while it is null.
     */
    DataOperationCallback mCallback;

    public ZkAdPlayController(Context context, DataOperationCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Fetched from ZkMediaDatabaseManager on each call rather than kept in a field.
     */
    private static BaseMediaDatabase db() {
        return ZkMediaDatabaseManager.getInstance().getDataBase();
    }

    /**
     * Single path for the results raised in this class, so a missing listener never causes a
     * NullPointerException.
     */
    private void callback(int resultCode, Object msg) {
        if (mCallback != null) {
            mCallback.operateResult(resultCode, msg);
        }
    }

    /**
     * Finishes or fails the DMS command by its id. A null cmd does nothing, which lets the command
     * bodies run without a command object. The ZkIotManager return value is only logged.
     */
    private static void rspCmd(ZkCmdExecuteBean cmd, boolean success) {
        if (cmd == null) {
            return;
        }
        int ret = success ? ZkIotManager.getInstance().cmdExecuteFinish(cmd.getCmdId())
                : ZkIotManager.getInstance().cmdExecuteFailed(cmd.getCmdId());
        ZkLogUtils.d(TAG, "rspCmd " + cmd.getFunctionId() + " success:" + success + " ret:" + ret);
    }

    /**
     * Comma-joins a list for the schedule columns that inList later splits on commas; [1, 3]
     * becomes "1,3", and null becomes an empty string, which inList reads as matching every value.
     */
    private static String join(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    //****************************************** woven join points *****************************************

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;

    static {
        // The static parts must be set before any tracked method runs, because makeJP reads them.
        initJoinPoints();
    }

    /**
     * Builds one static join point per tracked method, naming its declaring type, its
     * colon-separated parameter types and names, and its int return. Each tracked wrapper passes
     * the join point whose signature names it.
     */
    private static void initJoinPoints() {
        String type = "com.quanetia.biocv.zkdigimaxapp.func.controller.ZkAdPlayController";
        String cmd = "com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean";
        // Parameter types shared by the three DeviceUpdateInfoBean setters; command is the same
        // list for the five AdCommandBean methods.
        String shadow = cmd + ":com.quanetia.biocv.zkdigimaxapp.func.bean.DeviceUpdateInfoBean:android.content.Context";
        String command = cmd + ":com.quanetia.biocv.zkdigimaxapp.bean.AdCommandBean:android.content.Context";
        Factory factory = new Factory("ZkAdPlayController.java", ZkAdPlayController.class);
        // The first makeMethodSig argument holds the modifier flags, "1" for the public methods
        // and "2" for the private ones, matching each method's declared access.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateMultiscreen", type,
                cmd + ":java.lang.String", "cmd:payload", "", "int"), 301);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteAllMultiscreen", type,
                cmd, "cmd", "", "int"), 352);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updatePlayList", type,
                cmd + ":java.lang.String:java.lang.String", "cmd:payload:playDate", "", "int"), 380);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deletePlayList", type,
                cmd + ":java.lang.String:java.lang.String", "cmd:payload:playDate", "", "int"), 611);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "updateSchedule", type,
                cmd + ":java.lang.String:java.lang.String", "cmd:payload:playDate", "", "int"), 668);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteSchedule", type,
                cmd + ":java.lang.String:java.lang.String", "cmd:payload:playDate", "", "int"), 790);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "rebootDevice", type,
                cmd + ":android.content.Context", "cmd:context", "", "int"), 1470);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateVolume", type,
                shadow, "cmd:bean:context", "", "int"), 1612);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateAdbSwitch", type,
                shadow, "cmd:bean:context", "", "int"), 1641);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateTimezone", type,
                shadow, "cmd:bean:context", "", "int"), 1672);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shutDownDevice", type,
                cmd + ":android.content.Context", "cmd:context", "", "int"), 1490);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateSwitchTimeSchedule", type,
                command, "cmd:bean:context", "", "int"), 1750);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deleteSwitchTimeSchedule", type,
                command, "cmd:bean:context", "", "int"), 1790);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateDefaultImage", type,
                command, "cmd:bean:context", "", "int"), 1825);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "deleteDefaultImage", type,
                command, "cmd:bean:context", "", "int"), 1860);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateDstRange", type,
                command, "cmd:bean:context", "", "int"), 1893);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "enterDayLight", type,
                "java.lang.String", "timeZone", "", "int"), 1960);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "leaveDayLight", type,
                "java.lang.String:boolean", "timeZone:isForce", "", "int"), 1991);
    }

    // Rethrows the advice's throwable unchanged, as the woven code of ZkAdPlayController$2 does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to the type variable lets any Throwable leave unwrapped and undeclared. The
        // RuntimeException return type exists only so a caller can write throw
        // rethrowUnchecked(th) and end its catch block.
        throw (T) th;
    }

    //****************************************** multiscreen *****************************************

    /**
     * 联屏关系：{"multi_screens":[{"device_id":"..","role":"1"}]}，role 1 为主屏
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_CREATE_SCREEN_LINK_ABNORMAL", sucEventTag = "COMMON_EVENT_CREATE_SCREEN_LINK_NORMAL")
    public int updateMultiscreen(ZkCmdExecuteBean cmd, String payload) {
        // Captures this as both executing object and target, along with the two arguments passed
        // one by one.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, cmd, payload);
        try {
            // The closure's array holds this, the arguments and the join point in the order
            // updateMultiscreen_aroundBody0 takes them. The Object that doTrack returns is unboxed
            // by Conversions.intValue.
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure1(new Object[]{this, cmd, payload, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            // Anything thrown by doTrack, checked or not, reaches the caller unchanged.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Replaces the whole multiscreen relation with the payload's list and mirrors it as a
     * preference string. Returns 0 after the reply and 10002, or -1 after a failed reply when the
     * JSON cannot be read.
     */
    static final int updateMultiscreen_aroundBody0(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, String payload, JoinPoint joinPoint) {
        try {
            // Parsing happens before deleteAll, so a payload without a multi_screens array throws
            // here and leaves the stored rows untouched.
            JSONArray screens = new JSONObject(payload).getJSONArray("multi_screens");
            db().multiscreenDao().deleteAll();
            StringBuilder roles = new StringBuilder();
            for (int i = 0; i < screens.length(); i++) {
                JSONObject screen = screens.getJSONObject(i);
                MultiscreenTable table = new MultiscreenTable();
                table.setDeviceId(screen.getString("device_id"));
                table.setRole(screen.getString("role"));
                db().multiscreenDao().insert(table);
                // Builds device_id:role pairs separated by semicolons; screens A with role 1 and B
                // with role 2 give "A:1;B:2".
                if (roles.length() > 0) {
                    roles.append(";");
                }
                roles.append(table.getDeviceId()).append(":").append(table.getRole());
            }
            // 备份联屏关系，checkLinkData 据此恢复
            ZkSPUtils.setParam(ZkSPKey.DEVICE_MULTISCREEN_ROLE_KEY, roles.toString());
            rspCmd(cmd, true);
            ajc$this.callback(10002, null);
            return 0;
        } catch (Exception e) {
            ZkLogUtils.e(TAG, "updateMultiscreen error:" + e.getMessage());
            // The failure text is bound under errInfo through TraceLocalBinder, the key most
            // failing bodies in this class use.
            TraceLocalBinder.bind("errInfo", "联屏关系解析失败:" + e.getMessage());
            rspCmd(cmd, false);
            return -1;
        }
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_DELETE_SCREEN_LINK_ABNORMAL", sucEventTag = "COMMON_EVENT_DELETE_SCREEN_LINK_NORMAL")
    public int deleteAllMultiscreen(ZkCmdExecuteBean cmd) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, cmd);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure3(new Object[]{this, cmd, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Clears the relation in both the table and its preference copy, then reports 10002 as an
     * update does; this body cannot fail.
     */
    static final int deleteAllMultiscreen_aroundBody2(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, JoinPoint joinPoint) {
        db().multiscreenDao().deleteAll();
        ZkSPUtils.setParam(ZkSPKey.DEVICE_MULTISCREEN_ROLE_KEY, "");
        rspCmd(cmd, true);
        ajc$this.callback(10002, null);
        return 0;
    }

    //****************************************** play lists *****************************************

    /**
     * 播单资源：每个页面一条资源记录。只有一个图片或视频组件、一个资源的页面记为该媒体（RES_URL 为其地址），
     * 其余页面记为页面 JSON。每个地址都下载到 CMSMedia，全部结束后上报所属排程（10005）。
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_UPDATE_PLAYLIST_ABNORMAL", sucEventTag = "COMMON_EVENT_UPDATE_PLAYLIST_NORMAL")
    public int updatePlayList(ZkCmdExecuteBean cmd, String payload, String playDate) {
        // With three or more arguments, Factory.makeJP takes them as an Object[]; methods with one
        // or two pass them singly.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{cmd, payload, playDate});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure5(new Object[]{this, cmd, payload, playDate, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Stores the resource rows of each play list synchronously and then starts the downloads. The
     * command is answered from downloadFinish, not here.
     */
    static final int updatePlayList_aroundBody4(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, String payload, String playDate, JoinPoint joinPoint) {
        ZkUpdatePlayListDataBean dataBean = fromJson(payload, ZkUpdatePlayListDataBean.class);
        // Unreadable JSON, or a payload without a playLists array, fails the command at once and
        // stores nothing.
        if (dataBean == null || dataBean.getPlayLists() == null) {
            TraceLocalBinder.bind("errInfo", "播单数据解析失败");
            rspCmd(cmd, false);
            return -1;
        }
        List<String> playListIds = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        List<String> urlPlayListIds = new ArrayList<>();
        for (ZkUpdatePlayListDataBean.PlayListsDTO playList : dataBean.getPlayLists()) {
            String playListId = playList.getPlayNum();
            // A play list without a playNum is skipped entirely, so it gets no rows and no
            // downloads.
            if (TextUtils.isEmpty(playListId)) {
                continue;
            }
            playListIds.add(playListId);
            // Old resource and error rows go first, so a repeated command replaces the list's
            // pages instead of adding to them, and earlier download failures no longer count.
            db().resourceInfoDao().deleteById(playListId);
            db().playListErrorDao().deleteByPlayListId(playListId);
            // buildResources appends each downloadable address to urls and the owning play list id
            // to urlPlayListIds at the same index, so the two lists stay parallel across every
            // play list in the payload.
            List<ResourcesInfoTable> tables = buildResources(playList, urls, urlPlayListIds);
            for (ResourcesInfoTable table : tables) {
                db().resourceInfoDao().insert(table);
            }
        }
        ZkLogUtils.d(TAG, "updatePlayList playLists:" + playListIds + " downloads:" + urls.size());
        ajc$this.downloadPlayListResources(cmd, playListIds, urls, urlPlayListIds);
        // Returns 0 once the downloads are queued. With no addresses at all, the first step finds
        // nothing to fetch and finishes the command with success.
        return 0;
    }

    /**
     * Maps each page of each program to one ResourcesInfoTable row numbered by a running sort,
     * collecting download addresses along the way. A play list without resources or programs gives
     * no rows.
     */
    private static List<ResourcesInfoTable> buildResources(ZkUpdatePlayListDataBean.PlayListsDTO playList,
                                                           List<String> urls, List<String> urlPlayListIds) {
        List<ResourcesInfoTable> tables = new ArrayList<>();
        if (playList.getResources() == null || playList.getResources().getPrograms() == null) {
            return tables;
        }
        // The counter runs across programs, so two programs with two and three pages give sorts 1
        // to 5, not 1,2,1,2,3.
        int sort = 0;
        for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO program : playList.getResources().getPrograms()) {
            if (program.getPageList() == null) {
                continue;
            }
            for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO page : program.getPageList()) {
                sort++;
                // The background image is queued for download even though that page's row will
                // hold page JSON.
                addUrl(page.getBgImgUrl(), playList.getPlayNum(), urls, urlPlayListIds);
                long pageDuration = 0;
                ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO media = null;
                List<ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO> components = page.getComponentList();
                if (components != null) {
                    for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO component : components) {
                        long componentDuration = 0;
                        if (component.getResourceList() != null) {
                            for (ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO res : component.getResourceList()) {
                                // 直播（7）的地址是流，不下载
                                if (!"7".equals(component.getType())) {
                                    addUrl(res.getUrl(), playList.getPlayNum(), urls, urlPlayListIds);
                                }
                                // A component's duration is the sum of its resources' durations; a
                                // missing or non-numeric value adds 0 through parseLong.
                                componentDuration += parseLong(res.getDuration());
                            }
                        }
                        // The page takes the largest component total: components summing to 10+5
                        // and to 12 give a page duration of 15.
                        pageDuration = Math.max(pageDuration, componentDuration);
                        // media ends as the last component. It is read below only when the page
                        // has exactly one component, so there it is that component.
                        media = component;
                    }
                }
                ResourcesInfoTable table = new ResourcesInfoTable();
                table.setPlayListId(playList.getPlayNum());
                table.setResSort(String.valueOf(sort));
                // A page counts as a single media item only with one component, no background
                // image, component type 2 or 3 and exactly one resource. The size check comes
                // before media.getType(), so a page without components never reaches the null
                // media.
                if (components != null && components.size() == 1 && TextUtils.isEmpty(page.getBgImgUrl())
                        && ("2".equals(media.getType()) || "3".equals(media.getType()))
                        && media.getResourceList() != null && media.getResourceList().size() == 1) {
                    ZkUpdatePlayListDataBean.PlayListsDTO.ResourcesDTO.ProgramDTO.PageListDTO.ComponentListDTO.ResourceListDTO res = media.getResourceList().get(0);
                    table.setResourcesId(media.getId());
                    table.setResPath(res.getUrl());
                    // The row then holds the resource address as its path, which buildAdList maps
                    // to a local file, and that resource's own duration.
                    table.setResDuration(String.valueOf(parseLong(res.getDuration())));
                } else {
                    // Other pages are keyed by their first component id, or by playNum_sort when
                    // they have none, e.g. "P1_3" for the third page of list P1.
                    table.setResourcesId(components != null && !components.isEmpty() ? components.get(0).getId() : playList.getPlayNum() + "_" + sort);
                    // The whole page, serialized by Gson, becomes the path; buildAdList recognizes
                    // it by the leading { and passes it on unchanged.
                    table.setResPath(GsonUtils.toJson(page));
                    table.setResDuration(String.valueOf(pageDuration));
                }
                tables.add(table);
            }
        }
        return tables;
    }

    /**
     * Skips null or empty addresses, and appends to both lists together so that index i of urls
     * always pairs with index i of urlPlayListIds.
     */
    private static void addUrl(String url, String playListId, List<String> urls, List<String> urlPlayListIds) {
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
            urlPlayListIds.add(playListId);
        }
    }

    /**
     * Trims before parsing. Null, empty, non-numeric and out-of-range input all give 0 through the
     * catch, and callers use 0 as a neutral value.
     */
    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Downloads one after another; a failed file is recorded in PLAY_LIST_ERROR. When all are done
     * the command is finished (failed if a file failed) and each schedule holding these play lists
     * is reported with 10005.
     */
    private void downloadPlayListResources(ZkCmdExecuteBean cmd, List<String> playListIds, List<String> urls, List<String> urlPlayListIds) {
        // index is the next address position and errors counts failed files. Both are shared by
        // the chain of steps, which runs first in the pool task and then inside listener
        // callbacks.
        AtomicInteger index = new AtomicInteger(0);
        AtomicInteger errors = new AtomicInteger(0);
        // The one-element array lets the lambda refer to itself. Every listener outcome calls
        // next[0].run() to start the following file, so downloads go strictly one after another.
        Runnable[] next = new Runnable[1];
        next[0] = () -> {
            int i = index.getAndIncrement();
            // Past the last address the chain ends, and downloadFinish gets success only if no
            // file failed. Three files with the second failing give errors 1 and a failed reply.
            if (i >= urls.size()) {
                downloadFinish(cmd, playListIds, errors.get() == 0);
                return;
            }
            String url = urls.get(i);
            String playListId = urlPlayListIds.get(i);
            // Each file is downloaded under its play list id, the same id that deletePlayListData
            // later passes to deleteMediaFile.
            ZkFileManager.getInstance().downloadResource(playListId, url, "", new ZkFileDownloadManagerListener() {
                @Override
                public void downloadProgress(Progress progress) {
                }

                @Override
                public void onError() {
                    ZkLogUtils.w(TAG, "downloadResource error:" + url);
                    errors.incrementAndGet();
                    // A failure adds a status "1" error row for the play list; updatePlayList
                    // clears these rows before the same list is downloaded again.
                    PlayListErrorTable errorTable = new PlayListErrorTable();
                    errorTable.setPlayListId(playListId);
                    errorTable.setStatus("1");
                    db().playListErrorDao().insert(errorTable);
                    // The chain continues after an error, so one bad file does not stop the rest
                    // from downloading.
                    next[0].run();
                }

                @Override
                public void onSuccess() {
                    next[0].run();
                }

                @Override
                public void onFileInconsistent(String newFilePath) {
                    // 指令不带 MD5，文件已下载完成即可播放
                    next[0].run();
                }
            });
        };
        // Only the first step is submitted to the pool; later steps run on whichever thread
        // delivers the listener call.
        ZKThreadPoolManager.getInstance().execute(next[0]);
    }

    /**
     * Answers the command once, then reports 10005 for each distinct schedule that holds one of
     * these play lists directly or as a layout window. Schedules are reported even when a file
     * failed.
     */
    private void downloadFinish(ZkCmdExecuteBean cmd, List<String> playListIds, boolean success) {
        ZkLogUtils.d(TAG, "downloadFinish playLists:" + playListIds + " success:" + success);
        rspCmd(cmd, success);
        List<String> scheduleIds = new ArrayList<>();
        for (String playListId : playListIds) {
            // All schedules are read again for each play list; the contains check keeps a schedule
            // holding several of these lists from being reported twice.
            List<PlayScheduleTable> schedules = db().playScheduleDao().queryForAll();
            for (PlayScheduleTable schedule : schedules) {
                if (scheduleHolds(schedule, playListId) && !scheduleIds.contains(schedule.getPlayScheduleId())) {
                    scheduleIds.add(schedule.getPlayScheduleId());
                }
            }
        }
        for (String scheduleId : scheduleIds) {
            callback(10005, scheduleId);
        }
    }

    /**
     * True when the schedule has a play list row with this id, or when one of its play lists is a
     * layout whose window rows name this id.
     */
    private static boolean scheduleHolds(PlayScheduleTable schedule, String playListId) {
        if (!db().playListDao().queryByScheduleIdAndPlayListId(schedule.getPlayScheduleId(), playListId).isEmpty()) {
            return true;
        }
        // 布局播单下的窗口播单
        for (PlayListTable playList : db().playListDao().queryByScheduleId(schedule.getPlayScheduleId())) {
            // Layout rows use the parent play list id as their layout id, so this lists the
            // windows of that play list.
            for (PlayLayoutTable layout : db().layoutDao().queryLayoutListByLayoutId(playList.getPlayListId())) {
                if (playListId.equals(layout.getPlayListId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_DELETE_PLAYLIST_ABNORMAL", sucEventTag = "COMMON_EVENT_DELETE_PLAYLIST_NORMAL")
    public int deletePlayList(ZkCmdExecuteBean cmd, String payload, String playDate) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{cmd, payload, playDate});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure7(new Object[]{this, cmd, payload, playDate, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Removes the named play lists from the schedules' list rows, drops their stored data, answers
     * success and asks for a rebuild with 10003. Ids the database does not know still succeed.
     */
    static final int deletePlayList_aroundBody6(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, String payload, String playDate, JoinPoint joinPoint) {
        ZkDeletePlayListDataBean dataBean = fromJson(payload, ZkDeletePlayListDataBean.class);
        if (dataBean == null || dataBean.getPlayNums() == null) {
            TraceLocalBinder.bind("errInfo", "删除播单数据解析失败");
            rspCmd(cmd, false);
            return -1;
        }
        for (String playListId : dataBean.getPlayNums()) {
            // All play list rows are scanned and matched by id, so the list is removed from every
            // schedule that holds it.
            for (PlayListTable playList : db().playListDao().queryForAll()) {
                if (playListId.equals(playList.getPlayListId())) {
                    db().playListDao().delete(playList);
                }
            }
            // The data is dropped even when no list row matched the id.
            ajc$this.deletePlayListData(playListId);
        }
        rspCmd(cmd, true);
        ajc$this.callback(10003, null);
        return 0;
    }

    /**
     * Drops a play list's resources, layout windows, errors, final rows and its files.
     */
    private void deletePlayListData(String playListId) {
        // Removes everything stored under the id: its resource rows, layout rows where it is the
        // parent, error rows, final play list rows, and the media files deleteMediaFile finds for
        // that id.
        ZkLogUtils.d(TAG, "deletePlayListData playListId:" + playListId);
        db().resourceInfoDao().deleteById(playListId);
        db().layoutDao().deleteByLayoutId(playListId);
        db().playListErrorDao().deleteByPlayListId(playListId);
        db().finalPlayListDao().deleteByPlayListId(playListId);
        // mContext is used here because this runs from several paths that have no command context
        // of their own.
        ZkIotFileManager.getInstance().deleteMediaFile(mContext, playListId);
    }

    //****************************************** schedules *****************************************

    @TrackEvent(failEventTag = "COMMON_EVENT_UPDATE_SCHEDULE_ABNORMAL", sucEventTag = "COMMON_EVENT_UPDATE_SCHEDULE_NORMAL")
    public int updateSchedule(ZkCmdExecuteBean cmd, String payload, String playDate) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{cmd, payload, playDate});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure9(new Object[]{this, cmd, payload, playDate, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Rewrites each schedule in the payload: old play list and layout rows are removed, new rows
     * inserted, and the schedule row stored with comma-joined month, week and date lists.
     * Schedules whose resources are all local are reported with 10005.
     */
    static final int updateSchedule_aroundBody8(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, String payload, String playDate, JoinPoint joinPoint) {
        ZkUpdateScheduleListDataBean dataBean = fromJson(payload, ZkUpdateScheduleListDataBean.class);
        if (dataBean == null || dataBean.getPlaySchedules() == null) {
            TraceLocalBinder.bind("errInfo", "排程数据解析失败");
            rspCmd(cmd, false);
            return -1;
        }
        List<String> readyScheduleIds = new ArrayList<>();
        for (ZkUpdateScheduleListDataBean.PlaySchedulesDTO schedule : dataBean.getPlaySchedules()) {
            String scheduleId = schedule.getPlayScheduleNum();
            if (TextUtils.isEmpty(scheduleId)) {
                continue;
            }
            List<String> playNums = new ArrayList<>();
            // Layout rows of the old play lists are removed before the list rows, because
            // afterwards their ids can no longer be found through the schedule.
            for (PlayListTable old : db().playListDao().queryByScheduleId(scheduleId)) {
                db().layoutDao().deleteByLayoutId(old.getPlayListId());
            }
            db().playListDao().deleteByScheduleId(scheduleId);
            // isReady stays true only while each play list, or for a layout each of its windows,
            // already has at least one resource row.
            boolean isReady = true;
            if (schedule.getPlayNums() != null) {
                for (ZkUpdateScheduleListDataBean.PlaySchedulesDTO.PlayNumsDTO playNum : schedule.getPlayNums()) {
                    playNums.add(playNum.getPlayNum());
                    // A non-empty layout array marks the play list as a layout, whose resources
                    // belong to its window play lists rather than to itself.
                    boolean hasLayout = playNum.getLayout() != null && !playNum.getLayout().isEmpty();
                    PlayListTable playList = new PlayListTable();
                    playList.setPlayScheduleId(scheduleId);
                    playList.setPlayListId(playNum.getPlayNum());
                    playList.setStartTime(playNum.getStartTime());
                    playList.setEndTime(playNum.getEndTime());
                    playList.setHasLayout(hasLayout ? "1" : "0");
                    // A missing or non-numeric sort becomes 0 through parseLong.
                    playList.setSort((int) parseLong(playNum.getSort()));
                    db().playListDao().insert(playList);
                    if (hasLayout) {
                        for (ZkUpdateScheduleListDataBean.PlaySchedulesDTO.PlayNumsDTO.LayoutDTO layout : playNum.getLayout()) {
                            PlayLayoutTable layoutTable = new PlayLayoutTable();
                            // The window row takes the parent play list id as its layout id and
                            // its own play list id, plus the payload's lt, rt, ld and rd values as
                            // given.
                            layoutTable.setLayoutId(playNum.getPlayNum());
                            layoutTable.setPlayListId(layout.getPlayNum());
                            layoutTable.setLeftTop(layout.getLt());
                            layoutTable.setRightTop(layout.getRt());
                            layoutTable.setLeftDown(layout.getLd());
                            layoutTable.setRightDown(layout.getRd());
                            db().layoutDao().insert(layoutTable);
                            // For example, a layout with windows B and C where only B has resource
                            // rows makes isReady false; the schedule is then reported when C's
                            // download ends in downloadFinish.
                            isReady &= !db().resourceInfoDao().queryByPlayListId(layout.getPlayNum()).isEmpty();
                        }
                    } else {
                        isReady &= !db().resourceInfoDao().queryByPlayListId(playNum.getPlayNum()).isEmpty();
                    }
                }
            }
            PlayScheduleTable table = new PlayScheduleTable();
            table.setPlayScheduleId(scheduleId);
            // Play list ids are stored comma-joined in payload order; the month, week and date
            // lists use the same form that inList reads back.
            table.setPlayListId(join(playNums));
            table.setStartTime(schedule.getStartTime());
            table.setEndTime(schedule.getEndTime());
            table.setPlayMonths(join(schedule.getPlayMonths()));
            table.setPlayWeeks(join(schedule.getPlayWeeks()));
            table.setPlayDates(join(schedule.getPlayDates()));
            table.setInsertDate(System.currentTimeMillis());
            // Send flag and schedule status start at "0", and the insert time is the device clock
            // in milliseconds.
            table.setSendFlag("0");
            table.setScheduleStatus("0");
            db().playScheduleDao().insert(table);
            // A schedule without play lists is not reported here, even though isReady stays true.
            if (isReady && !playNums.isEmpty()) {
                readyScheduleIds.add(scheduleId);
            }
        }
        // Once the payload has parsed, the command is answered with success, and this happens
        // before the 10005 callbacks.
        rspCmd(cmd, true);
        // 播单资源已在本地的排程直接上报，其余待播单下载完成后上报
        for (String scheduleId : readyScheduleIds) {
            ajc$this.callback(10005, scheduleId);
        }
        return 0;
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_DELETE_SCHEDULE_ABNORMAL", sucEventTag = "COMMON_EVENT_DELETE_SCHEDULE_NORMAL")
    public int deleteSchedule(ZkCmdExecuteBean cmd, String payload, String playDate) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{cmd, payload, playDate});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure11(new Object[]{this, cmd, payload, playDate, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Deletes each listed schedule together with the data of its play lists that no other schedule
     * holds, answers success and asks for a rebuild with 10003.
     */
    static final int deleteSchedule_aroundBody10(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, String payload, String playDate, JoinPoint joinPoint) {
        ZkDeleteScheduleListDataBean dataBean = fromJson(payload, ZkDeleteScheduleListDataBean.class);
        if (dataBean == null || dataBean.getPlayScheduleNums() == null) {
            TraceLocalBinder.bind("errInfo", "删除排程数据解析失败");
            rspCmd(cmd, false);
            return -1;
        }
        for (String scheduleId : dataBean.getPlayScheduleNums()) {
            ajc$this.deleteScheduleData(scheduleId);
        }
        rspCmd(cmd, true);
        ajc$this.callback(10003, null);
        return 0;
    }

    /**
     * Drops a schedule and the data of its play lists that no other schedule holds.
     */
    private void deleteScheduleData(String scheduleId) {
        // The schedule's play list rows are read before anything is deleted, since they are the
        // only link to its play lists.
        List<PlayListTable> playLists = db().playListDao().queryByScheduleId(scheduleId);
        // The rows are deleted before the usage check below, so this schedule no longer counts as
        // holding its own lists; a list shared with another schedule survives.
        db().playListDao().deleteByScheduleId(scheduleId);
        db().playScheduleDao().deleteById(scheduleId);
        for (PlayListTable playList : playLists) {
            // For a layout, the window play lists are gathered along with the parent, so windows
            // used nowhere else are deleted too.
            List<String> playListIds = new ArrayList<>();
            playListIds.add(playList.getPlayListId());
            for (PlayLayoutTable layout : db().layoutDao().queryLayoutListByLayoutId(playList.getPlayListId())) {
                playListIds.add(layout.getPlayListId());
            }
            for (String playListId : playListIds) {
                boolean isUsed = false;
                // Every remaining schedule is checked, directly and through its layouts; one match
                // is enough to keep the list.
                for (PlayScheduleTable schedule : db().playScheduleDao().queryForAll()) {
                    isUsed |= scheduleHolds(schedule, playListId);
                }
                if (!isUsed) {
                    deletePlayListData(playListId);
                }
            }
        }
    }

    //****************************************** program data *****************************************

    /**
     * 根据排程的月、周、日与播单时段生成某天的最终播放列表，完成后回调10001
     *
     * @param playDate yyyy-MM-dd
     */
    public void updateFinalPlayList(String playDate) {
        // The class lock keeps two builds from interleaving their delete and insert steps; the
        // 10001 callback runs after the lock is released.
        synchronized (ZkAdPlayController.class) {
            // The date's rows are rebuilt from scratch each time, so a play list removed from its
            // schedule disappears on the next build.
            db().finalPlayListDao().deleteByPlayDate(playDate);
            long dayStart = ZkTimeUtils.dateToDayStartStamp(playDate);
            long dayEnd = ZkTimeUtils.dateToDayEndStamp(playDate);
            for (PlayScheduleTable schedule : db().playScheduleDao().queryForAll()) {
                if (!isScheduleOnDate(schedule, playDate)) {
                    continue;
                }
                // The schedule window is clipped to the day. An end stamp of 0 means the schedule
                // has no end, so the day's end is used.
                long scheduleStart = Math.max(dayStart, ZkTimeUtils.dateToStamp(schedule.getStartTime()));
                long endStamp = ZkTimeUtils.dateToStamp(schedule.getEndTime());
                long scheduleEnd = endStamp == 0 ? dayEnd : Math.min(dayEnd, endStamp);
                for (PlayListTable playList : db().playListDao().queryByScheduleId(schedule.getPlayScheduleId())) {
                    // Play list times become stamps on this date. An empty start means the start
                    // of the day, and a full date-time keeps only its time part.
                    long start = ZkTimeUtils.dateToStamp(playDate + " " + timeOfDay(playList.getStartTime(), "00:00:00"));
                    long end = ZkTimeUtils.dateToStamp(playDate + " " + timeOfDay(playList.getEndTime(), "24:00:00"));
                    // An end that is not after the start runs to the end of the day, so 22:00:00
                    // to 06:00:00 becomes 22:00:00 until day end.
                    if (end <= start) {
                        end = dayEnd;
                    }
                    // A play list from 08:00:00 to 10:00:00 in a schedule that ends at 09:30 that
                    // day gives 08:00 to 09:30. A list lying wholly outside the schedule ends up
                    // with end <= start and is skipped.
                    start = Math.max(start, scheduleStart);
                    end = Math.min(end, scheduleEnd);
                    if (end <= start) {
                        continue;
                    }
                    FinalPlayListTable table = new FinalPlayListTable();
                    table.setPlayListId(playList.getPlayListId());
                    table.setLinkPlayListId(playList.getLinkPlayListId());
                    table.setPlayDate(playDate);
                    // Each row gets level 0 and keeps the list's sort and layout flag, which
                    // buildProgramData passes on.
                    table.setPlayLevel(0);
                    table.setStartTimeStamp(start);
                    table.setEndTimeStamp(end);
                    table.setHasLayout("1".equals(playList.getHasLayout()) ? 1 : 0);
                    table.setSort(playList.getSort());
                    db().finalPlayListDao().insert(table);
                }
            }
            ZkLogUtils.d(TAG, "updateFinalPlayList playDate:" + playDate + " count:" + db().finalPlayListDao().queryByPlayDate(playDate).size());
        }
        // 10001 carries the date, and it is sent even when no schedule matched and the date has no
        // rows.
        callback(10001, playDate);
    }

    /**
     * HH:mm:ss of "yyyy-MM-dd HH:mm:ss" or of a plain time; def when empty.
     */
    private static String timeOfDay(String time, String def) {
        // Returns the text after the last space, so a date-time keeps its HH:mm:ss part; a plain
        // time such as 08:30:00 comes back trimmed.
        if (TextUtils.isEmpty(time)) {
            return def;
        }
        String trimmed = time.trim();
        return trimmed.contains(" ") ? trimmed.substring(trimmed.lastIndexOf(" ") + 1) : trimmed;
    }

    /**
     * The date lies in the schedule's range, and its month (1-12), weekday (1 Monday .. 7 Sunday)
     * and day of month are in the schedule's lists; an empty list or "0" takes every value.
     */
    private static boolean isScheduleOnDate(PlayScheduleTable schedule, String playDate) {
        // Rejects a schedule that starts at or after the day's end, or ends at or before the day's
        // start, then tests month, weekday and day of month against the stored lists.
        long dayStart = ZkTimeUtils.dateToDayStartStamp(playDate);
        long dayEnd = ZkTimeUtils.dateToDayEndStamp(playDate);
        long start = ZkTimeUtils.dateToStamp(schedule.getStartTime());
        long end = ZkTimeUtils.dateToStamp(schedule.getEndTime());
        // An end of 0 is treated as open-ended, so only the start can exclude such a schedule.
        if (start >= dayEnd || (end != 0 && end <= dayStart)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        // Calendar counts Sunday as 1 and Monday as 2, so this maps Monday to 1, Saturday to 6 and
        // Sunday to 7.
        int week = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Calendar months are 0-based, hence the +1.
        return inList(schedule.getPlayMonths(), calendar.get(Calendar.MONTH) + 1)
                && inList(schedule.getPlayWeeks(), week)
                && inList(schedule.getPlayDates(), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * An empty list matches everything. Otherwise each comma item is parsed, and 0, including an
     * item that fails to parse, matches any value: "1,3,5" holds 3 but not 4, and "0" holds
     * everything.
     */
    private static boolean inList(String list, int value) {
        if (TextUtils.isEmpty(list)) {
            return true;
        }
        for (String item : list.split(",")) {
            long number = parseLong(item);
            if (number == 0 || number == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * 构建某天的节目数据，无播放列表时节目为空
     */
    public ProgramBean buildProgramData(String playDate) {
        // Reads the date's final rows as updateFinalPlayList stored them, so a date that was never
        // built, or whose rows delOutDateRes removed, gives an empty play list.
        List<FinalPlayListTable> finalPlayLists = db().finalPlayListDao().queryByPlayDate(playDate);
        List<ProgramBean.PlayListDTO> playListDTOS = new ArrayList<>();
        for (FinalPlayListTable finalPlayList : finalPlayLists) {
            ProgramBean.PlayListDTO playListDTO = new ProgramBean.PlayListDTO();
            playListDTO.setPlayDate(playDate);
            playListDTO.setStartTime(finalPlayList.getStartTimeStamp());
            playListDTO.setEndTime(finalPlayList.getEndTimeStamp());
            playListDTO.setPlayNum(finalPlayList.getPlayListId());
            playListDTO.setLinkPlayNum(finalPlayList.getLinkPlayListId());
            playListDTO.setPlayLevel(finalPlayList.getPlayLevel());
            playListDTO.setSort(finalPlayList.getSort());
            ProgramBean.PlayListDTO.ResourcesDTO resourcesDTO = new ProgramBean.PlayListDTO.ResourcesDTO();
            // A layout play list gets an empty ad list of its own plus one LayoutBean per window
            // row, each carrying that window's ads. Other lists get their ads straight from their
            // resource rows.
            if (finalPlayList.getHasLayout() == 1) {
                resourcesDTO.setAdses(new ArrayList<>());
                List<LayoutBean> layoutBeans = new ArrayList<>();
                for (PlayLayoutTable layout : db().layoutDao().queryLayoutListByLayoutId(finalPlayList.getPlayListId())) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayoutId(layout.getLayoutId());
                    layoutBean.setPlayNum(layout.getPlayListId());
                    layoutBean.setLeftTop(layout.getLeftTop());
                    layoutBean.setRightTop(layout.getRightTop());
                    layoutBean.setLeftDown(layout.getLeftDown());
                    layoutBean.setRightDown(layout.getRightDown());
                    LayoutBean.ResourcesDTO layoutResources = new LayoutBean.ResourcesDTO();
                    layoutResources.setAdses(buildAdList(layout.getPlayListId()));
                    layoutBean.setResources(layoutResources);
                    layoutBeans.add(layoutBean);
                }
                playListDTO.setLayoutBeanList(layoutBeans);
            } else {
                resourcesDTO.setAdses(buildAdList(finalPlayList.getPlayListId()));
            }
            playListDTO.setResources(resourcesDTO);
            playListDTOS.add(playListDTO);
        }
        ProgramBean programBean = new ProgramBean();
        programBean.setPlayDate(playDate);
        programBean.setPlayList(playListDTOS);
        return programBean;
    }

    /**
     * Turns a play list's resource rows into AdBeans ordered by numeric resSort.
     */
    private static List<AdBean> buildAdList(String playListId) {
        List<AdBean> adBeans = new ArrayList<>();
        for (ResourcesInfoTable resource : db().resourceInfoDao().queryByPlayListId(playListId)) {
            AdBean adBean = new AdBean();
            adBean.setSort(resource.getResSort());
            adBean.setDuration(resource.getResDuration());
            adBean.setResourcesId(resource.getResourcesId());
            String resPath = resource.getResPath();
            // 页面为JSON，图片视频为本地路径
            adBean.setUrl(resPath != null && resPath.startsWith("{") ? resPath : ZkFileUtils.obtainLocaleFilePath(resPath));
            adBeans.add(adBean);
        }
        // Sorting on the parsed numbers puts "10" after "9", where a string sort would put it
        // first.
        Collections.sort(adBeans, (a1, a2) -> (int) (parseLong(a1.getSort()) - parseLong(a2.getSort())));
        return adBeans;
    }

    /**
     * 删除过期的排程与播放列表
     */
    public void delOutDateRes() {
        // Schedules are compared by end stamp against the time from getCurTimeFromDiffTime, and
        // final rows by date text against today's date string.
        String today = ZkTimeUtils.getCurDate();
        long now = ZkTimeUtils.getCurTimeFromDiffTime();
        boolean isChanged = false;
        for (PlayScheduleTable schedule : db().playScheduleDao().queryForAll()) {
            long end = ZkTimeUtils.dateToStamp(schedule.getEndTime());
            // A schedule with end stamp 0 never expires. One that ended before now is removed
            // along with its unshared play list data.
            if (end != 0 && end < now) {
                ZkLogUtils.d(TAG, "delOutDateRes schedule:" + schedule.getPlayScheduleId());
                deleteScheduleData(schedule.getPlayScheduleId());
                isChanged = true;
            }
        }
        for (FinalPlayListTable finalPlayList : db().finalPlayListDao().queryForAll()) {
            // Dates are compared as yyyy-MM-dd text, which sorts in date order; rows for today and
            // later stay.
            if (finalPlayList.getPlayDate() != null && finalPlayList.getPlayDate().compareTo(today) < 0) {
                db().finalPlayListDao().delete(finalPlayList);
            }
        }
        // Only removed schedules trigger 10003; dropping old final rows alone sends nothing.
        if (isChanged) {
            callback(10003, null);
        }
    }

    //****************************************** uploads and broadcast *****************************************

    /**
     * @param type 0 截图，1 日志
     */
    public void uploadFileToCms(ZkCmdExecuteBean cmd, int type, Context context) {
        // Capture or log packing and the upload run on a pool thread, so the caller returns at
        // once; the upload result is only logged.
        ZKThreadPoolManager.getInstance().execute(() -> {
            String path;
            // Type 0 is a screenshot written to screenShot.jpg at the external storage root; any
            // other type uploads logs.
            if (type == 0) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "screenShot.jpg";
                DevCmdWrapper.getInstance().getDevCmd().screenShot(path);
            } else {
                // path stays null unless the upload folder is created and a log copy produced; the
                // zipped file's path is then what gets uploaded.
                ZkUploadLogController logController = new ZkUploadLogController();
                path = null;
                if (logController.createLogUploadPath()) {
                    String logPath = logController.copyLogToUploadPath(context);
                    if (!TextUtils.isEmpty(logPath)) {
                        path = logController.zipUploadLogPath(logPath);
                    }
                }
            }
            int ret = UploadFileApi.getInstance().uploadFileToCms(path, type, cmd);
            ZkLogUtils.d(TAG, "uploadFileToCms type:" + type + " ret:" + ret);
        });
    }

    /**
     * 广播：自定义组件参数交给界面（10006）
     */
    public void controlPlay(ZkCmdExecuteBean cmd, String payload) {
        // Without input_params the command fails and no callback is sent. Otherwise the reply goes
        // out first, then 10006 hands over the whole bean.
        AdCommandBean commandBean = parseCommand(payload);
        if (commandBean == null || commandBean.getInput_params() == null) {
            rspCmd(cmd, false);
            return;
        }
        rspCmd(cmd, true);
        callback(10006, commandBean);
    }

    private static AdCommandBean parseCommand(String payload) {
        return fromJson(payload, AdCommandBean.class);
    }

    /**
     * The payload as type, or null when it is no JSON of that form.
     */
    private static <T> T fromJson(String payload, Class<T> type) {
        // Any Gson failure is logged and turned into null, so each caller treats bad JSON through
        // its own null check.
        try {
            return GsonUtils.fromJson(payload, type);
        } catch (Exception e) {
            ZkLogUtils.e(TAG, "fromJson " + type.getSimpleName() + " error:" + e.getMessage());
            return null;
        }
    }

    //****************************************** device *****************************************

    @TrackEvent(failEventTag = "COMMON_EVENT_DEVICE_RESTART_ABNORMAL", sucEventTag = "COMMON_EVENT_DEVICE_RESTART_NORMAL")
    public int rebootDevice(ZkCmdExecuteBean cmd, Context context) {
        // The join point and closure carry cmd and context, and the body calls DevCmd with that
        // context, not mContext.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_6, this, this, cmd, context);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure13(new Object[]{this, cmd, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int rebootDevice_aroundBody12(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, Context context, JoinPoint joinPoint) {
        // 先结束指令，重启后不再重复执行
        rspCmd(cmd, true);
        DevCmdWrapper.getInstance().getDevCmd().reboot(context);
        return 0;
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_DEVICE_SHUTDOWN_ABNORMAL", sucEventTag = "COMMON_EVENT_DEVICE_SHUTDOWN_NORMAL")
    public int shutDownDevice(ZkCmdExecuteBean cmd, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_10, this, this, cmd, context);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure21(new Object[]{this, cmd, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int shutDownDevice_aroundBody20(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, Context context, JoinPoint joinPoint) {
        // Same order as reboot: the reply goes out first, then shutdownDevNow.
        rspCmd(cmd, true);
        DevCmdWrapper.getInstance().getDevCmd().shutdownDevNow(context);
        return 0;
    }

    /**
     * control.execute.command：按 service_code 分发
     */
    public void controlCommand(ZkCmdExecuteBean cmd, String payload, boolean isProgram, Context context) {
        // Needs a service code and input_params, otherwise the command fails. The device setters
        // return 0 or -1, and this method sends the single reply, except for the default image and
        // clear cases.
        AdCommandBean commandBean = parseCommand(payload);
        if (commandBean == null || commandBean.getService_code() == null || commandBean.getInput_params() == null) {
            ZkLogUtils.w(TAG, "controlCommand payload error:" + payload);
            rspCmd(cmd, false);
            return;
        }
        ZkLogUtils.d(TAG, "controlCommand " + commandBean.getService_code() + " isProgram:" + isProgram);
        int ret;
        // An unknown service code gives -1 and a failed reply.
        switch (commandBean.getService_code()) {
            case SERVICE_VOLUME:
                // Volume comes from input_params.param, wrapped by shadowBean into the same bean
                // form the shadow-delta path uses.
                ret = updateVolume(cmd, shadowBean(commandBean.getInput_params().getParam(), null), context);
                break;
            case SERVICE_ADB_SWITCH:
                ret = updateAdbSwitch(cmd, shadowBean(null, commandBean.getInput_params().getAdbSwitch()), context);
                break;
            case SERVICE_POWER_ON_OFF:
                ret = updateSwitchTimeSchedule(cmd, commandBean, context);
                break;
            case SERVICE_DELETE_POWER_ON_OFF:
                ret = deleteSwitchTimeSchedule(cmd, commandBean, context);
                break;
            case SERVICE_DEFAULT_IMAGE:
                // 下载结果由 ZkFileManager 回复指令
                updateDefaultImage(cmd, commandBean, context);
                // Returns early so the reply is left to the download. On an invalid address,
                // updateDefaultImage fails the command itself.
                return;
            case SERVICE_DELETE_DEFAULT_IMAGE:
                ret = deleteDefaultImage(cmd, commandBean, context);
                break;
            case SERVICE_DST_RANGE:
                ret = updateDstRange(cmd, commandBean, context);
                break;
            case SERVICE_CLEAR_AD:
                // clearData gets the listener ZkAdPlayController$2, built from this controller and
                // the command, and success is replied at once without waiting for it.
                ZkFileManager.getInstance().clearData(new ZkAdPlayController$2(this, cmd));
                rspCmd(cmd, true);
                return;
            default:
                ret = -1;
                break;
        }
        // Any non-negative result counts as success.
        rspCmd(cmd, ret >= 0);
    }

    /**
     * Only volume and ADB switch are filled in; the other fields keep the bean's defaults.
     */
    private static DeviceUpdateInfoBean shadowBean(String volume, String adbSwitch) {
        DeviceUpdateInfoBean bean = new DeviceUpdateInfoBean();
        // StateDTO and DevParamDTO are inner classes, so each is created through its enclosing
        // instance.
        DeviceUpdateInfoBean.StateDTO state = bean.new StateDTO();
        DeviceUpdateInfoBean.StateDTO.DevParamDTO param = state.new DevParamDTO();
        param.setVolume(volume);
        param.setAdb_switch(adbSwitch);
        state.setDev_param(param);
        bean.setState(state);
        return bean;
    }

    /**
     * update.device.shadow.delta：音量、ADB开关、时区
     */
    public void updateShadowDevParam(ZkCmdExecuteBean cmd, String payload, Context context) {
        // The three settings are applied independently; those left empty in the delta are skipped.
        DeviceUpdateInfoBean bean = fromJson(payload, DeviceUpdateInfoBean.class);
        if (bean == null || bean.getState() == null || bean.getState().getDev_param() == null) {
            ZkLogUtils.w(TAG, "updateShadowDevParam payload error:" + payload);
            rspCmd(cmd, false);
            return;
        }
        DeviceUpdateInfoBean.StateDTO.DevParamDTO param = bean.getState().getDev_param();
        int ret = 0;
        if (!TextUtils.isEmpty(param.getVolume())) {
            // Each setter returns 0 or -1, so OR-ing keeps -1 once any fails. Volume succeeding
            // and ADB failing gives -1 and a failed reply, though the volume stays set.
            ret |= updateVolume(cmd, bean, context);
        }
        if (!TextUtils.isEmpty(param.getAdb_switch())) {
            ret |= updateAdbSwitch(cmd, bean, context);
        }
        if (!TextUtils.isEmpty(param.getTime_zone())) {
            ret |= updateTimezone(cmd, bean, context);
        }
        rspCmd(cmd, ret >= 0);
        // Device info is published after the reply, whether or not a setting failed.
        ZkDeviceUtil.publishDeviceInfoServer();
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_VOLUME_UPDATE_ABNORMAL", sucEventTag = "COMMON_EVENT_VOLUME_UPDATE_NORMAL")
    private int updateVolume(ZkCmdExecuteBean cmd, DeviceUpdateInfoBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_7, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure15(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int updateVolume_aroundBody14(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, DeviceUpdateInfoBean bean, Context context, JoinPoint joinPoint) {
        // The volume string goes to setSysVolume unchanged and is saved to preferences only when
        // the device accepts it.
        String volume = bean.getState().getDev_param().getVolume();
        int ret = DevCmdWrapper.getInstance().getDevCmd().setSysVolume(context, volume);
        if (ret == 0) {
            ZkSPUtils.setParam(ZkSPKey.SYSTEM_VOLUME, volume);
        } else {
            TraceLocalBinder.bind("errInfo", "音量设置失败:" + volume);
        }
        return ret == 0 ? 0 : -1;
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_ADB_SWITCH_ABNORMAL", sucEventTag = "COMMON_EVENT_ADB_SWITCH_NORMAL")
    private int updateAdbSwitch(ZkCmdExecuteBean cmd, DeviceUpdateInfoBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_8, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure17(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int updateAdbSwitch_aroundBody16(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, DeviceUpdateInfoBean bean, Context context, JoinPoint joinPoint) {
        String adbSwitch = bean.getState().getDev_param().getAdb_switch();
        // "Y" in either case, or "1", opens ADB; anything else, including null, closes it.
        boolean isOpen = "Y".equalsIgnoreCase(adbSwitch) || "1".equals(adbSwitch);
        int ret = DevCmdWrapper.getInstance().getDevCmd().setAdbSwitch(isOpen);
        if (ret == 0) {
            // The saved value is the boolean isOpen, not the text received.
            ZkSPUtils.setParam(ZkSPKey.ADB_SWITCH, isOpen);
        } else {
            TraceLocalBinder.bind("errInfo", "ADB开关设置失败:" + adbSwitch);
        }
        return ret == 0 ? 0 : -1;
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_TIMEZONE_UPDATE_ABNORMAL", sucEventTag = "COMMON_EVENT_TIMEZONE_UPDATE_NORMAL")
    private int updateTimezone(ZkCmdExecuteBean cmd, DeviceUpdateInfoBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure19(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int updateTimezone_aroundBody18(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, DeviceUpdateInfoBean bean, Context context, JoinPoint joinPoint) {
        String timeZone = bean.getState().getDev_param().getTime_zone();
        // The server zone is saved before it is applied, so updateTimezone(true) reads the new
        // value; it stays saved even if applying fails.
        ZkSPUtils.setParam(ZkSPKey.SET_SVR_TIME_ZONE, timeZone);
        if (!ajc$this.updateTimezone(true)) {
            TraceLocalBinder.bind("errInfo", "时区设置失败:" + timeZone);
            return -1;
        }
        return 0;
    }

    /**
     * 按服务器时区与夏令时区间设置系统时区
     *
     * @param isForce true 时即使时区未变也重新设置
     * @return 是否设置成功
     */
    public boolean updateTimezone(boolean isForce) {
        // No saved server zone means there is nothing to apply, and that counts as success.
        String timeZone = (String) ZkSPUtils.getParam(ZkSPKey.SET_SVR_TIME_ZONE, "");
        if (TextUtils.isEmpty(timeZone)) {
            return true;
        }
        String dstStart = (String) ZkSPUtils.getParam(ZkSPKey.SET_DST_RANGE_START_TIME, "");
        String dstEnd = (String) ZkSPUtils.getParam(ZkSPKey.SET_DST_RANGE_END_TIME, "");
        long now = System.currentTimeMillis();
        int ret;
        // Daylight time applies when both range ends are saved and now lies in [start, end), each
        // end read in the server zone. An end that fails to parse becomes 0, so a bad start never
        // blocks entry and a bad end never matches.
        if (!TextUtils.isEmpty(dstStart) && !TextUtils.isEmpty(dstEnd)
                && now >= dstStamp(dstStart, timeZone) && now < dstStamp(dstEnd, timeZone)) {
            ret = enterDayLight(timeZone);
        } else {
            ret = leaveDayLight(timeZone, isForce);
        }
        // enterDayLight and leaveDayLight return 1 when nothing changed, which still counts as
        // success here.
        return ret >= 0;
    }

    /**
     * A fresh SimpleDateFormat is built on each call, and Locale.US keeps the parsing independent
     * of the device locale; any parse failure returns 0.
     */
    private static long dstStamp(String time, String timeZone) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(DST_TIME_FORMAT, java.util.Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A zone one hour ahead of timeZone that keeps no daylight time of its own, as onChangeTimeZone
     * picks one; GMT+hh:mm, which setTimeZone refuses, when no such zone has that offset.
     */
    private static String dayLightZone(String timeZone) {
        // The raw offset in minutes plus one hour: +05:30 gives 390, and -05:00 gives -240.
        int offsetMinutes = TimeZone.getTimeZone(timeZone).getRawOffset() / 60000 + 60;
        for (String zone : ZkDeviceUtil.getAllOlsonIdsForOffset(offsetMinutes * 60000)) {
            // The first zone with that offset and no daylight rule of its own is taken.
            if (!TimeZone.getTimeZone(zone).useDaylightTime()) {
                return zone;
            }
        }
        int abs = Math.abs(offsetMinutes);
        // Fallback form: 390 minutes gives GMT+06:30, and -240 gives GMT-04:00.
        return String.format(java.util.Locale.US, "GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    /**
     * Compares raw offsets only, so any zone with the same standard offset counts as current,
     * whatever its name or daylight rule.
     */
    private static boolean isCurrentZone(String timeZone) {
        return TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone(timeZone).getRawOffset();
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_ENTER_DAYLIGHT_TIME_ABNORMAL", sucEventTag = "COMMON_EVENT_ENTER_DAYLIGHT_TIME_NORMAL")
    private int enterDayLight(String timeZone) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_16, this, this, timeZone);
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure33(new Object[]{this, timeZone, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns 1 (nothing to report) when the device already keeps daylight time.
     */
    static final int enterDayLight_aroundBody32(ZkAdPlayController ajc$this, String timeZone, JoinPoint joinPoint) {
        String dayLightZone = dayLightZone(timeZone);
        // Returns 1 without touching the device when the current zone already has the daylight
        // offset.
        if (isCurrentZone(dayLightZone)) {
            return 1;
        }
        boolean ret = DevCmdWrapper.getInstance().getDevCmd().setTimeZone(dayLightZone);
        // The chosen zone is bound under the timeZone key whether setTimeZone succeeded or not.
        TraceLocalBinder.bind("timeZone", dayLightZone);
        return ret ? 0 : -1;
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_EXIT_DAYLIGHT_TIME_ABNORMAL", sucEventTag = "COMMON_EVENT_EXIT_DAYLIGHT_TIME_NORMAL")
    private int leaveDayLight(String timeZone, boolean isForce) {
        // The boolean is boxed with Conversions.booleanObject both for the join point and for the
        // closure's array; the body's parameter is a plain boolean.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_17, this, this, timeZone, Conversions.booleanObject(isForce));
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure35(new Object[]{this, timeZone, Conversions.booleanObject(isForce), makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns 1 (nothing to report) when the zone is already set and isForce is false.
     */
    static final int leaveDayLight_aroundBody34(ZkAdPlayController ajc$this, String timeZone, boolean isForce, JoinPoint joinPoint) {
        // Without force, a device already on the server zone's raw offset is left alone; with
        // force, the zone is set again.
        if (!isForce && isCurrentZone(timeZone)) {
            return 1;
        }
        boolean ret = DevCmdWrapper.getInstance().getDevCmd().setTimeZone(timeZone);
        TraceLocalBinder.bind("timeZone", timeZone);
        return ret ? 0 : -1;
    }

    /**
     * 定时开关机：onTime/offTime 为 HH:mm[:ss]，保存为 "off-on"
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_UPDATE_TIMED_POWER_ABNORMAL", sucEventTag = "COMMON_EVENT_UPDATE_TIMED_POWER_NORMAL")
    private int updateSwitchTimeSchedule(ZkCmdExecuteBean cmd, AdCommandBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure23(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int updateSwitchTimeSchedule_aroundBody22(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, AdCommandBean bean, Context context, JoinPoint joinPoint) {
        // Both times are cut to HH:mm, so "22:00:30" gives "22:00".
        String offTime = hourMinute(bean.getInput_params().getOffTime());
        String onTime = hourMinute(bean.getInput_params().getOnTime());
        if (TextUtils.isEmpty(offTime) || TextUtils.isEmpty(onTime)) {
            TraceLocalBinder.bind("errInfo", "定时开关机时间为空");
            return -1;
        }
        // setTimerSwitch takes the off time first. A nonzero result fails and leaves the saved
        // times unchanged.
        int ret = DevCmdWrapper.getInstance().getDevCmd().setTimerSwitch(context, offTime, onTime);
        if (ret != 0) {
            TraceLocalBinder.bind("errInfo", "定时开关机设置失败:" + ret);
            return -1;
        }
        // Saved in off-on order, e.g. "22:00-07:30", the form that powerOnOff and
        // deleteSwitchTimeSchedule split at '-'.
        ZkSPUtils.setParam(ZkSPKey.POWER_ONOFF_TIME, offTime + "-" + onTime);
        return 0;
    }

    private static String hourMinute(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] parts = time.trim().split(":");
        // Input with fewer than two colon-separated parts, such as "8", gives null and so fails
        // the update.
        return parts.length < 2 ? null : parts[0] + ":" + parts[1];
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_DELETE_TIMED_POWER_ABNORMAL", sucEventTag = "COMMON_EVENT_DELETE_TIMED_POWER_NORMAL")
    private int deleteSwitchTimeSchedule(ZkCmdExecuteBean cmd, AdCommandBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_12, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure25(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int deleteSwitchTimeSchedule_aroundBody24(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, AdCommandBean bean, Context context, JoinPoint joinPoint) {
        String powerTime = (String) ZkSPUtils.getParam(ZkSPKey.POWER_ONOFF_TIME, "");
        // With nothing saved, split gives one empty element, so the removal is requested with two
        // empty times.
        String[] times = powerTime.split("-");
        int ret = DevCmdWrapper.getInstance().getDevCmd().removeTimerSwitch(context, times[0], times.length > 1 ? times[1] : "");
        if (ret != 0) {
            TraceLocalBinder.bind("errInfo", "定时开关机删除失败:" + ret);
            return -1;
        }
        // The saved times are cleared only after the device accepts the removal.
        ZkSPUtils.setParam(ZkSPKey.POWER_ONOFF_TIME, "");
        return 0;
    }

    /**
     * 启动时按保存的时间恢复定时开关机
     */
    public void powerOnOff() {
        String powerTime = (String) ZkSPUtils.getParam(ZkSPKey.POWER_ONOFF_TIME, "");
        String[] times = powerTime.split("-");
        // Only a saved value with exactly two parts is applied; an empty preference does nothing.
        if (times.length == 2) {
            int ret = DevCmdWrapper.getInstance().getDevCmd().setTimerSwitch(mContext, times[0], times[1]);
            ZkLogUtils.d(TAG, "powerOnOff " + powerTime + " ret:" + ret);
        }
    }

    /**
     * 默认图片：input_params.param 为图片地址，下载完成后回调10008
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_PADCAST_IMAGE_DOWNLOAD_ABNORMAL")
    private int updateDefaultImage(ZkCmdExecuteBean cmd, AdCommandBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_13, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure27(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int updateDefaultImage_aroundBody26(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, AdCommandBean bean, Context context, JoinPoint joinPoint) {
        String url = bean.getInput_params().getParam();
        // The address must be non-empty and contain a dot. Otherwise this body replies failure
        // itself, and controlCommand returns without a second reply.
        if (TextUtils.isEmpty(url) || url.lastIndexOf(".") == -1) {
            TraceLocalBinder.bind("errInfo", "默认图片地址无效:" + url);
            rspCmd(cmd, false);
            return -1;
        }
        // The old default media is deleted before the download starts, so the folder stays empty
        // until the new file arrives.
        deleteDefaultMedia(context);
        // The command id travels with the download to ZkFileManager, and on completion 10008
        // carries the local path; a null cmd passes a null id.
        ZkFileManager.getInstance().downloadDefaultImage(context, url,
                (path, otaJobBean) -> ajc$this.callback(10008, path), cmd == null ? null : cmd.getCmdId());
        // 1 marks the request as started, not finished.
        return 1;
    }

    private static void deleteDefaultMedia(Context context) {
        // listFiles returns null when the defaultMedia folder is missing, which the check turns
        // into nothing to delete; subfolders are not descended into.
        File[] files = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/defaultMedia").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @TrackEvent(failEventTag = "COMMON_EVENT_CLEAR_PADCAST_IMAGE_ABNORMAL", sucEventTag = "COMMON_EVENT_CLEAR_PADCAST_IMAGE_NORMAL")
    private int deleteDefaultImage(ZkCmdExecuteBean cmd, AdCommandBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_14, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure29(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int deleteDefaultImage_aroundBody28(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, AdCommandBean bean, Context context, JoinPoint joinPoint) {
        deleteDefaultMedia(context);
        // 10008 with null tells the listener there is no default image.
        ajc$this.callback(10008, null);
        return 0;
    }

    /**
     * 夏令时区间：startDSTRange/endDSTRange 为服务器时区的 yyyy-MM-dd HH:mm:ss
     */
    @TrackEvent(failEventTag = "COMMON_EVENT_UPDATE_DST_RANGE_ABNORMAL", sucEventTag = "COMMON_EVENT_UPDATE_DST_RANGE_NORMAL")
    private int updateDstRange(ZkCmdExecuteBean cmd, AdCommandBean bean, Context context) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_15, this, this, new Object[]{cmd, bean, context});
        try {
            return Conversions.intValue(EventTrackingAspect.aspectOf().doTrack(
                    new ZkAdPlayController$AjcClosure31(new Object[]{this, cmd, bean, context, makeJP}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final int updateDstRange_aroundBody30(ZkAdPlayController ajc$this, ZkCmdExecuteBean cmd, AdCommandBean bean, Context context, JoinPoint joinPoint) {
        // Both range ends are required; an empty one fails before anything is stored.
        String start = bean.getInput_params().getStartDSTRange();
        String end = bean.getInput_params().getEndDSTRange();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            TraceLocalBinder.bind("errInfo", "夏令时区间为空");
            return -1;
        }
        // When the DAO reports 0 for this pair, the table is replaced by a single row holding the
        // new range; an equal stored range is left as it is.
        if (db().dstRangeDao().isDstRangeExist(start, end) == 0) {
            db().dstRangeDao().deleteAll();
            DstRangeTable table = new DstRangeTable();
            table.setDstStartTime(start);
            table.setDstEndTime(end);
            db().dstRangeDao().insert(table);
        }
        // The preferences get the range in every case, since updateTimezone reads them rather than
        // the table.
        ZkSPUtils.setParam(ZkSPKey.SET_DST_RANGE_START_TIME, start);
        ZkSPUtils.setParam(ZkSPKey.SET_DST_RANGE_END_TIME, end);
        // Applied without force, so on the leave path a device already on the server zone's offset
        // is left alone; the result becomes 0 or -1.
        return ajc$this.updateTimezone(false) ? 0 : -1;
    }
}
