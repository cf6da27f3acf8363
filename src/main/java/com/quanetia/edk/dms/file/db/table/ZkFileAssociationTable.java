package com.quanetia.edk.dms.file.db.table;

/**
 * Links a downloaded file, by the SHA-256 of its url, to a play list (table FILE_ASSOCIATION).
 */
public class ZkFileAssociationTable {
    // ID
    private long id;

    // HASH_ID
    private String hashId;

    // PLAY_LIST_ID
    private String playListId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHashId() {
        return hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getPlayListId() {
        return playListId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }
}
