package com.evvemex.yoga.base;

import java.io.Serializable;

/**
 * Envelope of every server reply: {code, msg, data}; code 1 means success. Each bean declares its own data.
 */
public class BaseResponse implements Serializable {

    /**
     * 1 means success. Any other code comes with msg, which the presenters show as a toast.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
