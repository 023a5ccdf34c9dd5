package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Home banner reply: the banner images plus the greeting, wish state and last score line shown above them.
 */
public class BannerBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int is_wish;
        private String hello_time;
        private String username;
        private String msgX; //the score line under the greeting, which the backend sends under the key msgX
        private String bannerTitle;
        private String bannerTitleBtn;

        public List<ListBean> getList() {
            return list;
        }

        public int getIs_wish() {
            return is_wish;
        }

        public String getHello_time() {
            return hello_time;
        }

        public String getUsername() {
            return username;
        }

        public String getMsgX() {
            return msgX;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public String getBannerTitleBtn() {
            return bannerTitleBtn;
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
