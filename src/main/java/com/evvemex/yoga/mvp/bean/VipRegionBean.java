/*
 * Holds the reply of ApiService.getVipRegion: a list of regions, each with an id, a name and its
 * own list of sub-regions of the same id-and-name shape, filled by Gson from matching key names.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Regions of the VIP page with their sub-regions.
 */
public class VipRegionBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Null when a region's JSON has no son array.
         */
        private List<SonBean> son;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {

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
}
