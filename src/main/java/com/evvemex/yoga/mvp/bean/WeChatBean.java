/*
 * Holds the order returned by ApiService.getWeChatPay and createWeChatOrder; Gson fills the six
 * string fields of DataBean from JSON keys of the same names.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * WeChat pay order: the fields of the SDK's PayReq.
 */
public class WeChatBean extends BaseResponse implements Serializable {

    /**
     * Null when the reply has no data object, so check it before reading the order fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
