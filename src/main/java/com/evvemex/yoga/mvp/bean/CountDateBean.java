/*
 * Lists the analysed days in the order received, each as a name and a day text; data is null if
 * the reply has no list, so check it before iterating.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The days on which the user has face analyses.
 */
public class CountDateBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String day;

        public String getName() {
            return name;
        }

        public String getDay() {
            return day;
        }
    }
}
