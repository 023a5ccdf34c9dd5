/*
 * Models a reply whose DataBean holds four int counters and flags: finish_count, is_finish,
 * today_user_photo and video_count. Values are stored as set, and nothing checks that finish_count
 * stays within video_count.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Description:演示视频
 */
public class ShowVideoBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int finish_count;
        /**
         * An int, not a boolean, so callers compare its value themselves.
         */
        private int is_finish;
        private int today_user_photo;
        private int video_count;

        public int getFinish_count() {
            return finish_count;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public int getToday_user_photo() {
            return today_user_photo;
        }

        public int getVideo_count() {
            return video_count;
        }

        public void setFinish_count(int finish_count) {
            this.finish_count = finish_count;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public void setToday_user_photo(int today_user_photo) {
            this.today_user_photo = today_user_photo;
        }

        public void setVideo_count(int video_count) {
            this.video_count = video_count;
        }

        /**
         * Lists all four fields, in an order that differs from their declaration order. Handy for
         * logging, but the format is not built to be parsed back.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "today_user_photo=" + today_user_photo +
                    ", video_count=" + video_count +
                    ", finish_count=" + finish_count +
                    ", is_finish=" + is_finish +
                    '}';
        }
    }
}
