/*
 * Holds one PLAY_LAYOUT row: its layout id, the PLAY_NUM it belongs to, and one string per corner
 * area. It links to a play list only through playListId.
 */
package com.quanetia.biocv.zkdigimaxapp.db.table;

/**
 * One layout of a play list (table PLAY_LAYOUT) and the four corner areas it fills.
 */
public class PlayLayoutTable {
    // ID
    private long id;

    // LAYOUT_ID
    private String layoutId;

    // PLAY_NUM
    private String playListId;

    // LEFT_TOP
    private String leftTop;

    // RIGHT_TOP
    private String rightTop;

    // LEFT_DOWN
    private String leftDown;

    // RIGHT_DOWN
    private String rightDown;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * The PLAY_NUM that links this layout to its play list; nothing here checks that the play list
     * exists.
     */
    public String getPlayListId() {
        return playListId;
    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    /**
     * Each corner is a plain string and may be null when that area is left empty.
     */
    public String getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public String getRightTop() {
        return rightTop;
    }

    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    public String getLeftDown() {
        return leftDown;
    }

    public void setLeftDown(String leftDown) {
        this.leftDown = leftDown;
    }

    public String getRightDown() {
        return rightDown;
    }

    public void setRightDown(String rightDown) {
        this.rightDown = rightDown;
    }
}
