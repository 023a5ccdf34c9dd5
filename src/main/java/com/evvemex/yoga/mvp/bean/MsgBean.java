/*
 * Holds the message list under data together with a top-level read flag; each message carries its
 * own id, text, time and read flag.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's messages and whether all of them were read.
 */
public class MsgBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is_look and the one in each ListBean are independent ints; nothing here derives one
         * from the others, and an absent key reads 0.
         */
        private int is_look;
        private List<ListBean> list;

        public int getIs_look() {
            return is_look;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String msgX;
            private String createtime;
            private int is_look;

            public int getId() {
                return id;
            }

            public String getMsgX() {
                return msgX;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getIs_look() {
                return is_look;
            }
        }
    }
}
