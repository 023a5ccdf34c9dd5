/*
 * Plain response holder: membership fields sit on DataBean, and each offer is one ListBean. Fields
 * are private with getters only and no setters, so values arrive only by reflection. Missing
 * Strings and lists stay null and ints stay 0.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP offers, with the user's membership state.
 */
public class VipOrderBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int, so a missing flag reads as 0.
         */
        private int is_member;
        /**
         * A raw String; no date parsing happens here, and it may be null.
         */
        private String endtime;
        private List<String> ledBanner;
        /**
         * getList() returns this list itself, so sorting or editing it changes the bean for later
         * readers. Each item's weigh is an int, and nothing here orders the list by it.
         */
        private List<ListBean> list;

        public int getIs_member() {
            return is_member;
        }

        public String getEndtime() {
            return endtime;
        }

        public List<String> getLedBanner() {
            return ledBanner;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String title;
            private String shorts;
            private String depict;
            private String lable;
            private String sign;
            private int weigh;
            private String time_type;
            /**
             * price, ave_price and popaveprice are Strings, while int_price and pre_price are
             * ints. They are separate fields with no conversion between them, so they can
             * disagree.
             */
            private String price;
            private String marktext;
            private String popbuttontext;
            private String ave_price;
            private String ave_price_unit;
            private int int_price;
            private int pre_price;
            /**
             * underline and popunderline are plain ints read 0 when missing; nothing here limits
             * their range.
             */
            private int underline;
            private String popaveprice;
            private String popbuttitle;
            private int popunderline;
            /**
             * May be null when absent, like every String field in this item.
             */
            private String agreementexplain;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getShorts() {
                return shorts;
            }

            public String getDepict() {
                return depict;
            }

            public String getLable() {
                return lable;
            }

            public String getSign() {
                return sign;
            }

            public int getWeigh() {
                return weigh;
            }

            public String getTime_type() {
                return time_type;
            }

            public String getPrice() {
                return price;
            }

            public String getMarktext() {
                return marktext;
            }

            public String getPopbuttontext() {
                return popbuttontext;
            }

            public String getAve_price() {
                return ave_price;
            }

            public String getAve_price_unit() {
                return ave_price_unit;
            }

            public int getInt_price() {
                return int_price;
            }

            public int getPre_price() {
                return pre_price;
            }

            public int getUnderline() {
                return underline;
            }

            public String getPopaveprice() {
                return popaveprice;
            }

            public String getPopbuttitle() {
                return popbuttitle;
            }

            public int getPopunderline() {
                return popunderline;
            }

            public String getAgreementexplain() {
                return agreementexplain;
            }
        }
    }
}
