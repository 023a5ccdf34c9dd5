/*
 * Carries one total per face problem across all analyses, wrapped in data; each getter returns its
 * field untouched.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Per-problem counts over all of the user's face analyses, as text.
 */
public class CountAllBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every count is a String, so parse before adding: "3" + "4" concatenates to "34", while
         * Integer.parseInt of each gives 7. parseInt throws NumberFormatException on null or
         * non-numeric text, and null is what an absent key leaves here.
         */
        private String nasolabial_fold_num;
        private String pores_num;
        private String eye_pouch_num;
        private String forehead_wrinkle_num;
        private String skin_spot_num;
        private String acne_num;
        private String blackhead_num;

        public String getNasolabial_fold_num() {
            return nasolabial_fold_num;
        }

        public String getPores_num() {
            return pores_num;
        }

        public String getEye_pouch_num() {
            return eye_pouch_num;
        }

        public String getForehead_wrinkle_num() {
            return forehead_wrinkle_num;
        }

        public String getSkin_spot_num() {
            return skin_spot_num;
        }

        public String getAcne_num() {
            return acne_num;
        }

        public String getBlackhead_num() {
            return blackhead_num;
        }
    }
}
