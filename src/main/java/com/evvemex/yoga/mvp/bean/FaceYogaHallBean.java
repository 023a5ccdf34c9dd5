/*
 * Holds a hall page under data: a type code, a wish flag and the list of courses shown. Each
 * course entry is mutable through setters and Serializable, so a caller can build or change a
 * course and pass it on by itself through Java serialization. The list keeps the order received
 * and is null if the reply has none.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Courses of the face yoga hall (all, one category or the user's favourites).
 */
public class FaceYogaHallBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * type and is_wish are read-only ints; an absent key leaves each at 0.
         */
        private int type;
        private int is_wish;
        private List<ListBean> list;

        public int getType() {
            return type;
        }

        public int getIs_wish() {
            return is_wish;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String name;
            /**
             * Duration is text here, while AddTrainBean's DetailBean holds it as an int, so
             * filling this entry from that class needs String.valueOf, e.g. 600 becomes "600", and
             * reading it back as a number needs Integer.parseInt.
             */
            private String duration;
            private int collection;
            private int study_num;
            private String suggest;
            private String share_image;
            private String effect;
            private String video_url;
            private String image;
            private int is_vip;
            private int train_collection_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDuration() {
                return duration;
            }

            /**
             * collection and study_num are ints, so an absent key reads as 0.
             */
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

            public String getImage() {
                return image;
            }

            public int getIs_vip() {
                return is_vip;
            }

            /**
             * Setters store each argument as given with no check, so null strings and 0 ids are
             * accepted; fields that no setter touches stay at their defaults until a mapper fills
             * them.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public void setStudy_num(int study_num) {
                this.study_num = study_num;
            }

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setTrain_collection_id(int train_collection_id) {
                this.train_collection_id = train_collection_id;
            }
        }
    }
}
