/*
 * Holds a server response whose payload is a single DataBean describing a subscription order, on
 * top of the shared BaseResponse fields. DataBean is a plain holder with getters and setters and
 * no checks, so any field left unset keeps its Java default (0 or null).
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

public class SubOrderBean extends BaseResponse {

    /**
     * Stays null until setData is called, so readers must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * have_sub and is_sub are plain int values; nothing here limits them to particular values.
         */
        private int have_sub;
        private int is_sub;
        private int sub_id;
        private String buy_name;
        /**
         * Price and end time are kept as strings, so no parsing or formatting happens in this
         * class.
         */
        private String buy_price;
        private String endtime;
        private String sub_info;

        public String getBuy_name() {
            return buy_name;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getHave_sub() {
            return have_sub;
        }

        public int getIs_sub() {
            return is_sub;
        }

        public int getSub_id() {
            return sub_id;
        }

        public String getSub_info() {
            return sub_info;
        }

        public void setBuy_name(String buy_name) {
            this.buy_name = buy_name;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setHave_sub(int have_sub) {
            this.have_sub = have_sub;
        }

        public void setIs_sub(int is_sub) {
            this.is_sub = is_sub;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public void setSub_info(String sub_info) {
            this.sub_info = sub_info;
        }
    }
}
