/*
 * Holds the reply of ApiService.getVideoFinish, a JSON array that Gson maps by key name onto the
 * id and name of each DataBean.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The lessons the user finished today.
 */
public class VideoFinishBean extends BaseResponse implements Serializable {

    /**
     * Null, not empty, when the reply lacks a data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
