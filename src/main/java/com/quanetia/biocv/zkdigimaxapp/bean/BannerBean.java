/*
 * A plain serializable holder for one banner page, carrying only its image path through a getter
 * and setter.
 */
package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

/**
 * 轮播图的一页
 */
public class BannerBean implements Serializable {

    /**
     * Local path of the image.
     */
    private String imgSrc;

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }
}
