package com.quanetia.edk.dms.service.db.table;

/**
 * One message waiting to be published (table CMD_SEND_QUEUE).
 * type 0 goes to the dt topic, 1 to the command reply topic.
 */
public class ZkCmdSendQueue {
    // DATA_ID
    private String dataID;

    // type
    private int type;

    // PAYLOAD
    private String payload;

    // LINK_ID, may be null
    private String linkId;

    // LINK_NUMBER
    private int linkNumber;

    // FLAG
    private int flag;

    // CREATE_TIME，毫秒数
    private long createTime;

    public String getDataID() {
        return dataID;
    }

    public void setDataID(String dataID) {
        this.dataID = dataID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getLinkNumber() {
        return linkNumber;
    }

    public void setLinkNumber(int linkNumber) {
        this.linkNumber = linkNumber;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
