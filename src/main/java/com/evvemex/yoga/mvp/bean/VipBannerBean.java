/*
 * Holds the reply of ApiService.getVipBanner: two int flags and a list of banners, each an image
 * and the address it opens; Gson fills every field by its JSON key name.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * VIP page banners and the reward state.
 */
public class VipBannerBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both flags arrive as ints; an absent key reads as 0.
         */
        private int is_get;
        private int is_expire;
        /**
         * Null when the reply omits list, so check it before iterating.
         */
        private List<ListBean> list;

        public int getIs_get() {
            return is_get;
        }

        public int getIs_expire() {
            return is_expire;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String image;
            private String jump_url;

            public String getImage() {
                return image;
            }

            public String getJump_url() {
                return jump_url;
            }
        }
    }
}
