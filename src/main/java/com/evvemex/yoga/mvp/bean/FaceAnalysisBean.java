package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply to a face analysis request: the id of the stored analysis, as text.
 */
public class FaceAnalysisBean extends BaseResponse implements Serializable {

    /**
     * data is null when the reply has none, so check it before reading id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is text, not a number; it is passed on as received.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
