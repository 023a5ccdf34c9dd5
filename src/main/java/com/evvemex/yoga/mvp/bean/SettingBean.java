/*
 * Wraps one text setting as data.content; content is null if the reply omits it, and data is null
 * if the reply has no data object.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * A text setting (user agreement, privacy policy...).
 */
public class SettingBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
