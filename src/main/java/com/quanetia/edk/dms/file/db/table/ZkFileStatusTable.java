package com.quanetia.edk.dms.file.db.table;

/**
 * Download state of one file (table FILE_STATUS), keyed by the SHA-256 of its url.
 * status: 0 new, 1 downloading, 2 done, 3 failed.
 */
public class ZkFileStatusTable {
    // HASH_ID, primary key
    private String hashId;

    // STATUS
    private int status;

    // FILE_PATH
    private String filePath;

    // URL
    private String url;

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
