package com.quanetia.biocv.lib_common.model;

import java.util.List;

/**
 * News list from the CMS news API (Gson). A code of 0 means success.
 */
public class NewsArticleResponse {
    private int code;
    private List<NewsArticle> data;

    public int getCode() {
        return code;
    }

    public List<NewsArticle> getData() {
        return data;
    }

    public static class NewsArticle {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
