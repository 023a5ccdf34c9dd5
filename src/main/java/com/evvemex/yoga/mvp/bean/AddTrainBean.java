/*
 * Holds the reply to adding a course: data wraps a type code and the added course's detail, so
 * course fields sit three levels below the reply. Nothing in these classes assigns a field, so
 * each stays 0 or null unless a reflective mapper fills it. Read-only getters keep callers from
 * changing a received reply.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply to adding a course to the user's training: the kind of addition and the added course.
 */
public class AddTrainBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean and DetailBean are Serializable like the outer class, so the whole reply, or one
     * course detail, can go through Java serialization.
     */
    public static class DataBean implements Serializable {

        private int type;
        private DetailBean detail;

        public int getType() {
            return type;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {

            private String name;
            /**
             * Duration is an int here, unlike the text durations of the other course classes, so
             * copying it into those needs String.valueOf, e.g. 600 becomes "600".
             */
            private int duration;
            private int collection;
            private int study_num;
            private String suggest;
            private String share_image;
            private String effect;
            private int id;
            private int train_collection_id;
            private String video_url;
            private String image;

            public String getName() {
                return name;
            }

            public int getDuration() {
                return duration;
            }

            public int getCollection() {
                return collection;
            }

            public int getStudy_num() {
                return study_num;
            }

            public String getSuggest() {
                return suggest;
            }

            public String getShare_image() {
                return share_image;
            }

            public String getEffect() {
                return effect;
            }

            public int getId() {
                return id;
            }

            public int getTrain_collection_id() {
                return train_collection_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
