/*
 * Holds home face-yoga groups as a list under data; each group carries an id, texts, an is_vip int
 * and a nested list of that week's courses, all read-only.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Home face-yoga groups, each with its week's courses.
 */
public class HomeFaceBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String content;
        private String image;
        private int is_vip;
        /**
         * Null when the key is absent, so check before iterating; course order is kept as
         * received.
         */
        private List<WeekCourseBean> weekCourse;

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

        public List<WeekCourseBean> getWeekCourse() {
            return weekCourse;
        }

        public static class WeekCourseBean {

            private String name;
            /**
             * Duration is text, e.g. "10", and needs Integer.parseInt for arithmetic, which throws
             * NumberFormatException on null; collection is an int that reads 0 when absent.
             */
            private String duration;
            private int collection;

            public String getName() {
                return name;
            }

            public String getDuration() {
                return duration;
            }

            public int getCollection() {
                return collection;
            }
        }
    }
}
