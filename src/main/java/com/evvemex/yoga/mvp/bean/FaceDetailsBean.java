/*
 * Groups a training's lessons: data is a list of groups, each with a name, a duration text and its
 * own lesson list, so a lesson is reached through data, then its group, then that group's list.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Course groups of a training, each with its list of lessons.
 */
public class FaceDetailsBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String duration;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getDuration() {
            return duration;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String action;
            /**
             * Stored as text; Integer.parseInt("45") gives 45, but a null or non-numeric value
             * throws NumberFormatException, so guard before adding lesson times.
             */
            private String duration;

            public String getName() {
                return name;
            }

            public String getAction() {
                return action;
            }

            /** Seconds. */
            public String getDuration() {
                return duration;
            }
        }
    }
}
