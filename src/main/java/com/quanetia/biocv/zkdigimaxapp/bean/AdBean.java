package com.quanetia.biocv.zkdigimaxapp.bean;

import java.io.Serializable;

/**
 * 广告片段：一个场景的资源
 */
public class AdBean implements Serializable {

    /**
     * sort : 1
     * duration : 10
     * url : /sdcard/CMSMedia/a.jpg
     * resourcesId : 1001
     */

    /**
     * Play order within the list, a numeric string.
     */
    private String sort;
    /**
     * Scene length in seconds.
     */
    private String duration;
    /**
     * Local path of an image or video, or the JSON of a page.
     */
    private String url;
    private String resourcesId;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResourcesId() {
        return resourcesId;
    }

    public void setResourcesId(String resourcesId) {
        this.resourcesId = resourcesId;
    }

    @Override
    public String toString() {
        return "AdBean{" +
                "sort='" + sort + '\'' +
                ", duration='" + duration + '\'' +
                ", url='" + url + '\'' +
                ", resourcesId='" + resourcesId + '\'' +
                '}';
    }
}
