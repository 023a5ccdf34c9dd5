/*
 * Holds a response wrapping one DataBean with an id, title, content text, image link, a vip flag
 * and a list of WeekCourseBean entries. Each entry is a flat record of an id, name, duration,
 * several int counters and a status text. Every member is a private field read and written through
 * a plain getter and setter with no checks, copying or derived values; unset ints read as 0, and
 * unset Strings and lists read as null.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyFaceAppBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id ;
        private String title;
        private String content;
        private String image;
        /**
         * An int, not a boolean, so any value can be stored; unset it reads 0.
         */
        private int is_vip;
        /**
         * Null when unset, and setWeekCourse keeps the caller's list rather than a copy, so later
         * edits to that list show through getWeekCourse.
         */
        private List<WeekCourseBean> weekCourse;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getTitle() {
            return title;
        }

        public List<WeekCourseBean> getWeekCourse() {
            return weekCourse;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeekCourse(List<WeekCourseBean> weekCourse) {
            this.weekCourse = weekCourse;
        }

        public static class WeekCourseBean {

            private int id ;
            private String name;
            /**
             * An int, matching the entries in HomeRecommendBean, while HomeMyTrainBean keeps
             * duration as a String.
             */
            private int duration;
            private int study_num;
            private int real_num;
            private int first_num;
            private int collection;
            /**
             * The only text field besides name; there is no separate status field in this type.
             */
            private String status_text;

            public int getCollection() {
                return collection;
            }

            public int getDuration() {
                return duration;
            }

            public int getFirst_num() {
                return first_num;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getReal_num() {
                return real_num;
            }

            public String getStatus_text() {
                return status_text;
            }

            public int getStudy_num() {
                return study_num;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setFirst_num(int first_num) {
                this.first_num = first_num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setReal_num(int real_num) {
                this.real_num = real_num;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setStudy_num(int study_num) {
                this.study_num = study_num;
            }
        }
    }
}
