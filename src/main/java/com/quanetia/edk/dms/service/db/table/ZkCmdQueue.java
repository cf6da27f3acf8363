package com.quanetia.edk.dms.service.db.table;

/**
 * The content of one received command (table CMD_QUEUE), kept under its command id.
 */
public class ZkCmdQueue {
    // 命令id
    private String cmdId;

    // 命令内容，服务器下发的 data
    private String content;

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
