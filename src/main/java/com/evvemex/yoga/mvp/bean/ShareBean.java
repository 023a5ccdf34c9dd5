/*
 * Holds share content under data: title, text, link and image strings plus an is_look int, all
 * read-only.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * What to share: title, text, link and image.
 */
public class ShareBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * Null when absent, so check the link and image before building a share; is_look reads 0
         * if missing.
         */
        private String share_url;
        private String image;
        private int is_look;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getImage() {
            return image;
        }

        public int getIs_look() {
            return is_look;
        }
    }
}
