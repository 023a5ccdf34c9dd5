/*
 * Models a paged reply listing practice records. DataBanX holds the paging figures (current_page,
 * last_page, per_page, total) next to that page's DataBean records. Nothing checks that the
 * figures agree with each other or with the list size. Each record joins a video's id, url, name
 * and image with study details, and every field is stored exactly as set.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Description:我的足迹
 */
public class PracticeFootprintsBean extends BaseResponse implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Current page number, with no check that it lies between 1 and last_page.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        /**
         * Stored, not computed: total 45 with per_page 20 implies three pages, yet last_page keeps
         * whatever was set, and data may hold fewer than per_page items on the final page.
         */
        private int total;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBean {
            private String action;
            /**
             * Plain int, not converted to any date type here. Its unit is not shown.
             */
            private int createtime;
            private String duration;
            private String effect;
            private String image;
            private String name;
            private int study_num;
            /**
             * video_id and video_url are separate fields with no link enforced, so one can be set
             * without the other.
             */
            private int video_id;
            private String video_url;

            public String getAction() {
                return action;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getDuration() {
                return duration;
            }

            public String getEffect() {
                return effect;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getStudy_num() {
                return study_num;
            }

            public int getVideo_id() {
                return video_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStudy_num(int study_num) {
                this.study_num = study_num;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
