package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * How many trainings the user has done, and whether the user is a member.
 */
public class UserTrainNumBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both read 0 when the key is missing, so an absent is_member looks the same as a zero
         * value.
         */
        private int is_member;
        private int train_nums;

        public int getIs_member() {
            return is_member;
        }

        public int getTrain_nums() {
            return train_nums;
        }
    }
}
