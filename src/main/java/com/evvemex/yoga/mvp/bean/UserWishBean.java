/*
 * Models a reply whose DataBean combines the user's profile (UserInfoBean), a more string and a
 * list of SingleBean entries that each hold one content string. The profile pairs int time fields
 * with ready-made _text forms, which are set independently, so nothing keeps each pair in step.
 * Every value is stored and returned exactly as set, and lists are shared by reference.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Description:许愿池
 */
public class UserWishBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean user_info;
        /**
         * A single string, separate from the single list, and not derived from it.
         */
        private String more;
        /**
         * Null or empty when never set, so callers must check before iterating.
         */
        private List<SingleBean> single;

        public String getMore() {
            return more;
        }

        public List<SingleBean> getSingle() {
            return single;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public void setSingle(List<SingleBean> single) {
            this.single = single;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Time fields come in int and text pairs (jointime, prevtime, logintime), but wishtime has
         * only the int form, so any display text for it must be built by the caller.
         */
        public static class UserInfoBean {
            private int id;
            private String username;
            private int age;
            private int jointime;
            private String jointime_text;
            private int prevtime;
            private String prevtime_text;
            private int logintime;
            private String logintime_text;
            /**
             * No _text companion exists, unlike the other time fields.
             */
            private int wishtime;

            public int getAge() {
                return age;
            }

            public int getId() {
                return id;
            }

            public int getJointime() {
                return jointime;
            }

            public String getJointime_text() {
                return jointime_text;
            }

            public int getLogintime() {
                return logintime;
            }

            public String getLogintime_text() {
                return logintime_text;
            }

            public int getPrevtime() {
                return prevtime;
            }

            public String getPrevtime_text() {
                return prevtime_text;
            }

            public String getUsername() {
                return username;
            }

            public int getWishtime() {
                return wishtime;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJointime(int jointime) {
                this.jointime = jointime;
            }

            public void setJointime_text(String jointime_text) {
                this.jointime_text = jointime_text;
            }

            public void setLogintime(int logintime) {
                this.logintime = logintime;
            }

            public void setLogintime_text(String logintime_text) {
                this.logintime_text = logintime_text;
            }

            public void setPrevtime(int prevtime) {
                this.prevtime = prevtime;
            }

            public void setPrevtime_text(String prevtime_text) {
                this.prevtime_text = prevtime_text;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setWishtime(int wishtime) {
                this.wishtime = wishtime;
            }
        }

        /**
         * One entry in the single list, holding only a content string.
         */
        public static class SingleBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
