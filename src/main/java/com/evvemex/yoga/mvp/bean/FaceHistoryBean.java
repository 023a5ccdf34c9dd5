/*
 * Holds the analysis history as a list under data, one entry per analysis with an id, photo, time,
 * score and age, kept in the order the reply gives them.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's face analyses, newest first.
 */
public class FaceHistoryBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String photo;
        private String time;
        /**
         * Score and age are ints, so a missing key reads as 0.
         */
        private int score;
        private int age;

        public int getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTime() {
            return time;
        }

        public int getScore() {
            return score;
        }

        public int getAge() {
            return age;
        }
    }
}
