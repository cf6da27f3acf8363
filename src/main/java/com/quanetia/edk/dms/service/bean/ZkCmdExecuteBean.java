/*
 * Parcelable record of one command execution, the value ZkIotCallback.onExecute receives, so it
 * can cross processes through a Parcel. The Parcel constructor and writeToParcel must agree on
 * field order, and CREATOR connects the two for the framework. Otherwise it is a plain holder of
 * ids, a function id, times and a flag, all set through setters.
 */
package com.quanetia.edk.dms.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：指令执行通知后的Bean<br>
 */
public class ZkCmdExecuteBean implements Parcelable {
    /**
     * Framework entry point for unparceling: createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates, leaving every element null.
     */
    public static final Creator<ZkCmdExecuteBean> CREATOR = new Creator<ZkCmdExecuteBean>() {
        @Override
        public ZkCmdExecuteBean createFromParcel(final Parcel source) {
            return new ZkCmdExecuteBean(source);
        }

        @Override
        public ZkCmdExecuteBean[] newArray(final int size) {
            return new ZkCmdExecuteBean[size];
        }
    };
    private String cmdId;
    private long createTime;
    private String functionId;
    private long executeTime;
    private long imme;
    private long flag;
    private String limitId;

    public ZkCmdExecuteBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, long, string, long, long, long,
     * string. A field added to only one side shifts every later read to the wrong value.
     */
    protected ZkCmdExecuteBean(final Parcel in) {
        cmdId = in.readString();
        createTime = in.readLong();
        functionId = in.readString();
        executeTime = in.readLong();
        imme = in.readLong();
        flag = in.readLong();
        limitId = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(cmdId);
        dest.writeLong(createTime);
        dest.writeString(functionId);
        dest.writeLong(executeTime);
        dest.writeLong(imme);
        dest.writeLong(flag);
        dest.writeString(limitId);
    }

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public long getImme() {
        return imme;
    }

    public void setImme(long imme) {
        this.imme = imme;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public String getLimitId() {
        return limitId;
    }

    public void setLimitId(String limitId) {
        this.limitId = limitId;
    }
}
