/*
 * Holds the reply of ApiService.getUserInfo; Gson fills each private field from the JSON key of
 * the same name, so renaming a field leaves it at null or 0 without any error.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * The signed-in user's account and membership.
 */
public class UserInfoBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;
        /**
         * A missing key leaves this at 0, the same as the server sending 0.
         */
        private int ismember;
        private String endtime;
        private String member_name;
        /**
         * Kept as text, unlike the int counters around it, so it must be parsed before any
         * arithmetic.
         */
        private String login_days;
        private int play_nums;
        private int collection_nums;

        public String getMobile() {
            return mobile;
        }

        public int getIsmember() {
            return ismember;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getLogin_days() {
            return login_days;
        }

        public int getPlay_nums() {
            return play_nums;
        }

        public int getCollection_nums() {
            return collection_nums;
        }
    }
}
