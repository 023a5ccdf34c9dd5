/*
 * Holds one day's analysis under data: identifying and user fields first, then one int per face
 * problem, all read back unchanged through getters. Nothing here assigns a field, so values exist
 * only if a reflective mapper fills them.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * The user's face analysis of one day.
 */
public class CountDayDataBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int facepp_id;
        private String createtime;
        private int age;
        private int score;
        private String userimage;
        private String username;
        private String useridcard;
        private String remark;
        /**
         * Problem fields are ints, so an absent key reads as 0 and cannot be told apart from a
         * real zero. Unlike the String totals of CountAllBean, these can be compared or summed
         * directly, e.g. acne 2 plus pores 3 gives 5.
         */
        private int blackhead;
        private int acne;
        private int skin_spot;
        private int forehead_wrinkle;
        private int nasolabial_fold;
        private int pores;
        private int eye_pouch;

        public int getFacepp_id() {
            return facepp_id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getAge() {
            return age;
        }

        public int getScore() {
            return score;
        }

        public String getUserimage() {
            return userimage;
        }

        public String getUsername() {
            return username;
        }

        public String getUseridcard() {
            return useridcard;
        }

        public String getRemark() {
            return remark;
        }

        public int getBlackhead() {
            return blackhead;
        }

        public int getAcne() {
            return acne;
        }

        public int getSkin_spot() {
            return skin_spot;
        }

        public int getForehead_wrinkle() {
            return forehead_wrinkle;
        }

        public int getNasolabial_fold() {
            return nasolabial_fold;
        }

        public int getPores() {
            return pores;
        }

        public int getEye_pouch() {
            return eye_pouch;
        }
    }
}
