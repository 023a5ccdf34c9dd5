package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Upload reply: data.url is the stored file's path, relative to the image host.
 */
public class CommonBean extends BaseResponse implements Serializable {

    /**
     * getData() returns null when the reply has no data object, so check it before reading url.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
