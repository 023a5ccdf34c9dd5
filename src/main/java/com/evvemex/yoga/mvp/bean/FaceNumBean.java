package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * How many face photos the user has had analysed.
 */
public class FaceNumBean extends BaseResponse implements Serializable {

    /**
     * Null until filled, so reading the count needs a check on getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int userPhotoNum;

        public int getUserPhotoNum() {
            return userPhotoNum;
        }
    }
}
