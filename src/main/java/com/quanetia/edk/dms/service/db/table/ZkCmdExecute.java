/*
 * Plain data holder for one command record: its id, creation time in milliseconds, command type,
 * execution time, an immediate-run flag (0 or 1), a status flag and a limit id. Every accessor
 * reads or writes its field directly, with no checks, defaults or derived values.
 */
package com.quanetia.edk.dms.service.db.table;

public class ZkCmdExecute {

    private static final long serialVersionUID = 20007847501L;

    // 命令id
    private String cmdId;

    // 创建时间，毫秒数
    private long createTime;

    // 命令类型
    private String functionId;

    // 命令执行时间
    private long executeTime;

    // 是否立即执行 0=false，1=true
    private int imme;

    // 命令执行状态：0=DEFAULT 等待执行，1=RUNNING 正在执行，2=FINISHED 已完成
    private int flag;

    private String limitId;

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

    public int getImme() {
        return imme;
    }

    public void setImme(int imme) {
        this.imme = imme;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Any int is accepted; only 0 (waiting), 1 (running) and 2 (finished) carry the meaning given
     * in the field comment.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLimitId() {
        return limitId;
    }

    public void setLimitId(String limitId) {
        this.limitId = limitId;
    }
}
