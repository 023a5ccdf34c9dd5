/*
 * Holds recommended trainings as a list under data. Unlike most reply classes here, each entry has
 * setters, so callers can build or edit entries as well as read them.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended trainings.
 */
public class FaceRecommendBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable on its own, so a single recommended training can go through Java serialization
     * without the rest of the reply.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String title;
        private String content;
        private String image;
        private int is_vip;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getIs_vip() {
            return is_vip;
        }

        /**
         * Each setter only overwrites its field with no check, so an id of 0 or a null title is
         * stored as given.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
