/*
 * Describes the default offer under data, with the card texts nested in andData; every level is
 * read-only.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The default VIP offer: its id, price and the texts of the offer card.
 */
public class DefaultPayBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * Price is text, so turning it into a number needs parsing, e.g. new BigDecimal("19.90")
         * keeps both decimals exactly, where a double may not.
         */
        private String price;
        private AndDataBean andData;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public AndDataBean getAndData() {
            return andData;
        }

        public static class AndDataBean {

            private String title;
            private String content;
            private String info;
            /**
             * Null when the key is absent; its strings keep the order they arrived in.
             */
            private List<String> list;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getInfo() {
                return info;
            }

            public List<String> getList() {
                return list;
            }
        }
    }
}
