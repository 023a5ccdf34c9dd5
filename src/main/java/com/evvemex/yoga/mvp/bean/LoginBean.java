/*
 * Holds the login result under data: id, token, mobile and ismember appear at the top level and
 * again in the nested userinfo object.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Login reply: the signed-in user (flat, and again under userinfo).
 */
public class LoginBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These four fields and their userinfo twins are separate fields; nothing here keeps the
         * two copies equal, so read the copy that the reply actually fills.
         */
        private int id;
        private String token;
        private String mobile;
        private int ismember;
        /**
         * Null when the reply omits userinfo, so getUserinfo().getToken() needs a null check that
         * getToken() does not.
         */
        private UserinfoBean userinfo;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsmember() {
            return ismember;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {

            private int id;
            private String token;
            private String mobile;
            private int ismember;

            public int getId() {
                return id;
            }

            public String getToken() {
                return token;
            }

            public String getMobile() {
                return mobile;
            }

            public int getIsmember() {
                return ismember;
            }
        }
    }
}
