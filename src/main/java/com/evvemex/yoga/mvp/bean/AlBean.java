package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Alipay order reply; data is the signed order string handed to the Alipay SDK.
 */
public class AlBean extends BaseResponse implements Serializable {

    /**
     * Passed on exactly as received; any change to the string breaks its signature.
     */
    private String data;

    public String getData() {
        return data;
    }
}
