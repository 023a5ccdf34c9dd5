/*
 * Holds a plan's lessons under data.detail, one DetailBean per lesson in received order. Each
 * lesson is Serializable, so it can be passed on alone through Java serialization.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A training plan: the lessons to play in order.
 */
public class PlanBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {

            private int id;
            /**
             * position is its own int, not the list index; nothing here keeps the two equal, and
             * an absent key reads 0, so code that orders lessons by it must handle repeats of 0.
             */
            private int position;
            private String name;
            private String action;
            /**
             * Duration is text, so parse it before summing lesson times.
             */
            private String duration;
            private String image;
            private String video_url;

            public int getId() {
                return id;
            }

            public int getPosition() {
                return position;
            }

            public String getName() {
                return name;
            }

            public String getAction() {
                return action;
            }

            public String getDuration() {
                return duration;
            }

            public String getImage() {
                return image;
            }

            public String getVideo_url() {
                return video_url;
            }
        }
    }
}
