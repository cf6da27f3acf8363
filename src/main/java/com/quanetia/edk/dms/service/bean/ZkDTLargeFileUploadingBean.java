/*
 * Gson model of one segment of a chunked file upload: the file id, the segment offset and its
 * content as base64 text.
 */
package com.quanetia.edk.dms.service.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * description：文件片段上传内容<br>
 */
public class ZkDTLargeFileUploadingBean implements Serializable {
    /**
     * file_id : xxxxxxxxx
     * offset : 0
     * content : string（base64）
     */

    @SerializedName(value = "file_id")
    private String fileId;
    /**
     * Offset is text, so callers must parse it before doing any arithmetic.
     */
    @SerializedName(value = "offset")
    private String offset;
    /**
     * Base64 uses four characters per three bytes, so a 3072-byte segment becomes 4096 characters.
     */
    @SerializedName(value = "content")
    private String content;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
