/*
 * Describes one screen layout: an id, a play number, four region strings named by corner, and a
 * ResourcesDTO listing its AdBean ads. Regions are kept as comma-separated text, and parsing them
 * into numbers is left to callers. toString nests the resources' own toString for logging.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 模式类
 */
public class LayoutBean implements Serializable {

    /**
     * layoutId : 777777
     * playNum : 1
     * leftTop : 0,0,940,768
     * rightTop : 940,0,940,768
     * rightDown : 940,768,940,768
     * leftDown : 0,768,940,768
     */

    private String layoutId;
    /**
     * A string even when numeric, such as "1" in the sample.
     */
    private String playNum;
    /**
     * Four comma-separated numbers per region. In the sample the first two shift by 940 and 768
     * between corners, while the last two stay 940,768.
     */
    private String leftTop;
    private String rightTop;
    private String rightDown;
    private String leftDown;
    private ResourcesDTO resources;

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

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

    public String getRightDown() {
        return rightDown;
    }

    public void setRightDown(String rightDown) {
        this.rightDown = rightDown;
    }

    public String getLeftDown() {
        return leftDown;
    }

    public void setLeftDown(String leftDown) {
        this.leftDown = leftDown;
    }

    public ResourcesDTO getResources() {
        return resources;
    }

    public void setResources(ResourcesDTO resources) {
        this.resources = resources;
    }

    @Override
    public String toString() {
        // Null fields print as "null". A non-null resources prints through ResourcesDTO.toString,
        // which lists every ad, so the output grows with the ad count.
        return "LayoutBean{" +
                "layoutId='" + layoutId + '\'' +
                ", playNum='" + playNum + '\'' +
                ", leftTop='" + leftTop + '\'' +
                ", rightTop='" + rightTop + '\'' +
                ", rightDown='" + rightDown + '\'' +
                ", leftDown='" + leftDown + '\'' +
                ", resources=" + resources +
                '}';
    }

    /**
     * Distinct from ProgramBean.PlayListDTO.ResourcesDTO, which adds a programs list beside adses.
     */
    public static class ResourcesDTO implements Serializable {

        private List<AdBean> adses;

        public List<AdBean> getAdses() {
            return adses;
        }

        public void setAdses(List<AdBean> adses) {
            this.adses = adses;
        }

        @Override
        public String toString() {
            return "ResourcesDTO{" +
                    "adses=" + adses +
                    '}';
        }
    }

}
