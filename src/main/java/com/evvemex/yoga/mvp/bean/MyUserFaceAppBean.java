/*
 * Models a server reply whose one payload, DataBean, carries a headline block (title, content,
 * image, is_vip) and a list of ResBean groups, each with a week label and its ListBean entries.
 * Every class is a plain mutable holder: getters return exactly the reference the setter stored,
 * so a caller that edits a returned list edits the bean's own list. Reply fields inherited from
 * BaseResponse sit beside data. Field names are snake_case, so any binder that maps by field or
 * setter name expects those exact keys.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyUserFaceAppBean extends BaseResponse implements Serializable {

    /**
     * Stays null until setData runs, so reading getData().getRes() needs a null check at both
     * levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private String image;
        /**
         * Stored as an int, not a boolean, so any VIP test is a numeric comparison the caller
         * writes; no value is given a meaning here.
         */
        private int is_vip;
        /**
         * May be null or empty when never set. Its order is whatever the setter received, since
         * nothing here sorts or groups entries.
         */
        private List<ResBean> res;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public String getTitle() {
            return title;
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

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One week's group: the label in week and the entries under it in list, with no check that
         * entries match the label.
         */
        public static class ResBean {
            private List<ListBean> list;
            private String week;

            public List<ListBean> getList() {
                return list;
            }

            public String getWeek() {
                return week;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public static class ListBean {
                /**
                 * Held as an int; nothing here treats it as a flag or a count.
                 */
                private int collection;
                private String day;
                /**
                 * Kept as text rather than a number, so any arithmetic on it needs parsing by the
                 * caller.
                 */
                private String duration;
                /**
                 * first_num, real_num and study_num are three independent counters; nothing here
                 * keeps them in any relation.
                 */
                private int first_num;
                private int id;
                private String name;
                private int real_num;
                /**
                 * Ready-made display text, stored as given and never derived from the numeric
                 * fields.
                 */
                private String status_text;
                private int study_num;

                public int getCollection() {
                    return collection;
                }

                public String getDay() {
                    return day;
                }

                public String getDuration() {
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

                public void setDay(String day) {
                    this.day = day;
                }

                public void setDuration(String duration) {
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
}
