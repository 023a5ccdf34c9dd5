/*
 * Lists face regions under data, each with an id, a name, a background image and a course count,
 * read-only and in received order.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Face regions (training categories) and how many courses each holds.
 */
public class RegionBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String bg_image;
        /**
         * nums is an int, so a missing count reads 0 and can't be told apart from an empty region.
         */
        private int nums;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBg_image() {
            return bg_image;
        }

        public int getNums() {
            return nums;
        }
    }
}
