/*
 * Holds server switches under data: the int fields act as flags or counts and the String fields as
 * texts, each read back unchanged.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Server switches and texts that decide what the app shows.
 */
public class SettingSwitchBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An absent int key leaves 0, so any code that treats a switch as on only for a non-zero
         * value reads a missing switch as off.
         */
        private int andCanSeeNum;
        private int sub_open;
        private int wxPay;
        private int aliPay;
        /**
         * String settings stay null when absent, so check them before showing them.
         */
        private String faceContent;
        private String indexContent;
        private int isActiveEnd;
        private String firstVipImg;
        private String qqContent;

        public int getAndCanSeeNum() {
            return andCanSeeNum;
        }

        public int getSub_open() {
            return sub_open;
        }

        public int getWxPay() {
            return wxPay;
        }

        public int getAliPay() {
            return aliPay;
        }

        public String getFaceContent() {
            return faceContent;
        }

        public String getIndexContent() {
            return indexContent;
        }

        public int getIsActiveEnd() {
            return isActiveEnd;
        }

        public String getFirstVipImg() {
            return firstVipImg;
        }

        public String getQqContent() {
            return qqContent;
        }
    }
}
