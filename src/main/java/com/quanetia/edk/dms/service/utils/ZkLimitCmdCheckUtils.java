/*
 * Checks an incoming server command against the newest stored command of the same kind and returns
 * true only when that stored record's create time is strictly later than the incoming timestamp.
 * checkLimitCommand accepts only the "CMD_FROM_SERVER" message and picks a checker from the
 * command type. The play list and schedule checkers read the "data" object from displayCommands
 * and take the first id in it. They write that id into the caller's ZkCmdExecute record, then ask
 * the DAO for the latest stored command with that id among the matching update and delete types.
 * Direct and multiscreen commands are looked up by function id only, and every path ends in
 * checkLatestLimitCmd.
 */
package com.quanetia.edk.dms.service.utils;

import android.text.TextUtils;

import com.quanetia.edk.dms.service.bean.ZkCmdFromServerBean;
import com.quanetia.edk.dms.service.bean.ZkDeletePlayListDataBean;
import com.quanetia.edk.dms.service.bean.ZkDeleteScheduleListDataBean;
import com.quanetia.edk.dms.service.bean.ZkUpdatePlayListDataBean;
import com.quanetia.edk.dms.service.bean.ZkUpdateScheduleListDataBean;
import com.quanetia.edk.dms.service.db.dao.ZkCmdExecuteDao;
import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;

/**
 * @ClassName ZkLimitCmdCheckUtils
 * @Description 校验指令是否需要执行
 */
public class ZkLimitCmdCheckUtils {

    /**
     * The parameters are the message kind, the DAO queried for stored commands, the record that
     * may receive a limit id, the parsed server command whose type and timestamp are read, and the
     * raw JSON whose "data" field holds the ids.
     */
    public static boolean checkLimitCommand(String msg, ZkCmdExecuteDao cmdDao, ZkCmdExecute cmd, ZkCmdFromServerBean<?> fromServer, String displayCommands) {
        // fromServer is read before the message check, so a null fromServer throws even when msg
        // is not "CMD_FROM_SERVER".
        String cmdType = fromServer.getCmdType();
        // Any other message kind is never compared and yields false.
        if (!"CMD_FROM_SERVER".equals(msg)) {
            return false;

        }
        if ("data.update.playList".equals(cmdType)) {
            return checkUpdatePlayListLimitCmd(cmdDao, cmd, fromServer, displayCommands);

        } else if ("data.delete.playList".equals(cmdType)) {
            return checkDeletePlayListLimitCmd(cmdDao, cmd, fromServer, displayCommands);

        } else if ("data.update.playSchedule".equals(cmdType)) {
            return checkUpdateScheduleListLimitCmd(cmdDao, cmd, fromServer, displayCommands);

        } else if ("data.delete.playSchedule".equals(cmdType)) {
            return checkDeleteScheduleListLimitCmd(cmdDao, cmd, fromServer, displayCommands);

        } else if (isDirectCmd(cmdType)) {
            return checkDirectLimitCmd(cmdDao, cmd, fromServer, displayCommands);

        } else if ("data.delete.multiscreen".equals(cmdType)
            || "data.update.multiscreen".equals(cmdType)) {
            // Update and delete multiscreen commands share one check, so either type counts as the
            // newer record for the other.
            return checkMultiScreenLimitCmd(cmdDao, cmd, fromServer, displayCommands);
        } else {
            // Unrecognised command types return false without any lookup.
            return false;
        }
    }

    /**
     * These types reach checkDirectLimitCmd, where each one is compared only with earlier commands
     * of exactly its own type.
     */
    private static boolean isDirectCmd(String cmdType) {
        return "control.reboot.device".equals(cmdType)
            || "control.notify.screenshot".equals(cmdType)
            || "control.shutdown.device".equals(cmdType)
            || "control.notify.broadcast".equals(cmdType)
            || "data.query.deviceLog".equals(cmdType);
    }


    /**
     * data.update.playList/data.delete.playList
     * <p>
     * 获取数据库中的 PlayNum
     * 获取 data.update.playList 下 playLists 的最新消息获取消息时间戳
     * 匹配两个time大小，取时间戳大的值执行
     *
     * @param cmdExecute 数据库数据
     * @param cmd        消息
     */
    private static boolean checkUpdatePlayListLimitCmd(ZkCmdExecuteDao cmdDao, ZkCmdExecute cmdExecute, ZkCmdFromServerBean<?> cmd, String displayCommands) {
        // The id comes from the raw displayCommands JSON, not from the parsed fromServer bean; a
        // missing or empty "data" field gives false.
        String data = ZkGsonUtils.getStringValue("data", displayCommands);
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        ZkUpdatePlayListDataBean dataBean = (ZkUpdatePlayListDataBean) ZkGsonUtils.gsonToBean(data, ZkUpdatePlayListDataBean.class);
        if (dataBean.getPlayLists() == null || dataBean.getPlayLists().size() == 0) {
            return false;
        }
        // Only the first play list's number is compared; any later entries in the same command are
        // not checked.
        String limitId = dataBean.getPlayLists().get(0).getPlayNum();
        // This sets the limit id on the caller's record before the query, so the caller sees the
        // id whether the result is true or false.
        cmdExecute.setLimitId(limitId);
        // Both update and delete types are searched, so a newer delete of the same play list also
        // makes an older update return true.
        ZkCmdExecute latestCmdByLimitID = cmdDao.queryLatestCmdByLimitID(limitId, "data.update.playList", "data.delete.playList");
        return checkLatestLimitCmd(latestCmdByLimitID, cmd.getTimestamp());
    }


    /**
     * data.update.playList/data.delete.playList
     * <p>
     * 获取数据库中的 PlayNum
     * 接受到 data.delete.playList  PlayNums ，获取最新执行的更新列表的 time
     * 匹配两个time大小，取时间戳大的值执行
     *
     * @param cmdExecute 数据库数据
     * @param cmd        消息
     */
    private static boolean checkDeletePlayListLimitCmd(ZkCmdExecuteDao cmdDao, ZkCmdExecute cmdExecute, ZkCmdFromServerBean<?> cmd, String displayCommands) {
        String data = ZkGsonUtils.getStringValue("data", displayCommands);
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        ZkDeletePlayListDataBean dataBean = (ZkDeletePlayListDataBean) ZkGsonUtils.gsonToBean(data, ZkDeletePlayListDataBean.class);
        if (dataBean.getPlayNums() == null || dataBean.getPlayNums().size() == 0) {
            return false;
        }
        // For deletes the ids are plain strings, and again only the first one is used.
        String limitId = dataBean.getPlayNums().get(0);
        cmdExecute.setLimitId(limitId);
        ZkCmdExecute latestCmdByLimitID = cmdDao.queryLatestCmdByLimitID(limitId,
            "data.update.playList", "data.delete.playList");
        return checkLatestLimitCmd(latestCmdByLimitID, cmd.getTimestamp());
    }


    /**
     * data.delete.playSchedule/data.update.playSchedule
     * <p>
     * 获取数据库中的 PlayScheduleNums
     * 接受到 data.update.playSchedule   PlaySchedule，获取最新执行的更新列表的 time
     * 匹配两个time大小，取时间戳大的值执行
     *
     * @param cmdExecute 数据库数据
     * @param cmd        消息
     */
    private static boolean checkUpdateScheduleListLimitCmd(ZkCmdExecuteDao cmdDao, ZkCmdExecute cmdExecute, ZkCmdFromServerBean<?> cmd, String displayCommands) {
        String data = ZkGsonUtils.getStringValue("data", displayCommands);
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        ZkUpdateScheduleListDataBean dataBean = (ZkUpdateScheduleListDataBean) ZkGsonUtils.gsonToBean(data, ZkUpdateScheduleListDataBean.class);
        if (dataBean.getPlaySchedules() == null || dataBean.getPlaySchedules().size() == 0) {
            return false;
        }
        // Only the first schedule's number becomes the limit id.
        String limitId = dataBean.getPlaySchedules().get(0).getPlayScheduleNum();
        cmdExecute.setLimitId(limitId);
        ZkCmdExecute latestCmdByLimitID = cmdDao.queryLatestCmdByLimitID(limitId, "data.delete.playSchedule",
            "data.update.playSchedule");
        return checkLatestLimitCmd(latestCmdByLimitID, cmd.getTimestamp());
    }

    /**
     * data.delete.playSchedule/data.update.playSchedule
     * <p>
     * 获取数据库中的 PlayScheduleNums
     * 接受到 data.delete.playSchedule   PlayScheduleNums，获取最新执行的更新列表的 time
     * 匹配两个time大小，取时间戳大的值执行
     *
     * @param cmdExecute 数据库数据
     * @param cmd        消息
     */
    private static boolean checkDeleteScheduleListLimitCmd(ZkCmdExecuteDao cmdDao, ZkCmdExecute cmdExecute, ZkCmdFromServerBean<?> cmd, String displayCommands) {
        String data = ZkGsonUtils.getStringValue("data", displayCommands);
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        ZkDeleteScheduleListDataBean dataBean = (ZkDeleteScheduleListDataBean) ZkGsonUtils.gsonToBean(data, ZkDeleteScheduleListDataBean.class);
        if (dataBean.getPlayScheduleNums() == null || dataBean.getPlayScheduleNums().size() == 0) {
            return false;
        }
        String limitId = dataBean.getPlayScheduleNums().get(0);
        // The id is stored on the caller's record whether or not a newer record exists.
        cmdExecute.setLimitId(limitId);
        ZkCmdExecute latestCmdByLimitID = cmdDao.queryLatestCmdByLimitID(limitId,
            "data.delete.playSchedule", "data.update.playSchedule");
        return checkLatestLimitCmd(latestCmdByLimitID, cmd.getTimestamp());
    }


    /**
     * control.reboot.device
     * control.notify.screenshot
     * control.shutdown.device
     * control.notify.broadcast
     * data.query.deviceLog
     */
    private static boolean checkDirectLimitCmd(ZkCmdExecuteDao cmdDao, ZkCmdExecute cmdExecute, ZkCmdFromServerBean<?> cmd, String displayCommands) {
        // The lookup uses the incoming type itself, so a reboot is compared only with stored
        // reboots and never with a screenshot.
        ZkCmdExecute latestCmdByFunctionID = cmdDao.queryLatestCmdByFunctionID(cmd.getCmdType());
        return checkLatestLimitCmd(latestCmdByFunctionID, cmd.getTimestamp());
    }

    /**
     * data.delete.multiscreen
     * data.update.multiscreen
     */
    private static boolean checkMultiScreenLimitCmd(ZkCmdExecuteDao cmdDao, ZkCmdExecute cmdExecute, ZkCmdFromServerBean<?> cmd, String displayCommands) {
        // No id is involved, so any stored multiscreen command of either type is compared,
        // whatever screen it concerned.
        ZkCmdExecute latestCmdByFunctionID = cmdDao.queryLatestCmdByFunctionID("data.delete.multiscreen",
            "data.update.multiscreen");
        return checkLatestLimitCmd(latestCmdByFunctionID, cmd.getTimestamp());
    }


    /**
     * Example: a stored createTime of 2000 with an incoming "1500" returns true; an incoming
     * "2000" returns false because the test is strictly greater.
     */
    private static boolean checkLatestLimitCmd(ZkCmdExecute latestCmdByLimitID, String timestamp) {
        // Without a stored record there is nothing to compare, so the timestamp is not even
        // parsed.
        if (latestCmdByLimitID == null) {
            return false;
        }

        // A null or non-numeric timestamp throws NumberFormatException here, and the exception
        // reaches the caller of checkLimitCommand.
        long time = Long.parseLong(timestamp);
        if (latestCmdByLimitID.getCreateTime() > time) {
            return true;
        }

        return false;
    }


}
