/*
 * Holds the reply of ApiService.getUserFace, which Gson fills field by field from the JSON keys of
 * the same names.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * A face photo stored for the user.
 */
public class UserFaceBean extends BaseResponse implements Serializable {

    /**
     * Stays null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String face_image;
        private String createtime;

        public String getFace_image() {
            return face_image;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
