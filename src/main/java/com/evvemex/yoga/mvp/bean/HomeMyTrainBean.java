/*
 * Holds a response whose payload is a list of training entries, each a flat DataBean of ids,
 * counts, image and video links and text fields. The outer object keeps only that list, and each
 * DataBean keeps every value in its own private field, reached through a plain getter and setter
 * pair with no validation, copying or derivation. Unset int fields read as 0, and unset String
 * fields and the list read as null, so a caller must check data before iterating and check each
 * text or link before using it.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HomeMyTrainBean extends BaseResponse implements Serializable {


    /**
     * Null when never assigned, which is distinct from an empty list; setData keeps the caller's
     * list reference, so later changes to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nothing ties one field to another: setting video_ids does not change first_video_url or
     * video_url, and setting first_image does not change image, so each value must be filled on
     * its own.
     */
    public static class DataBean {

        private int id;


        private String collection_image;
        /**
         * Held as an int here, while HomeRecommendAllBean.DataBean keeps a field of the same name
         * as a String, so moving the value between the two needs a conversion.
         */
        private int createtime;//：创建时间

        private String first_image; //封面图

        private String plan_image; //；计划背景图

        private String share_image; //	分享图片

        private int first_num ;//：封面图播放数

        private String suggest;//：训练建议


        /**
         * Any int is accepted; left unset it stays 0.
         */
        private int is_plan_finish; //：是否完整计划
        /**
         * Kept as one raw String; nothing here splits or parses it, so a caller must split it and
         * allow for null or empty text.
         */
        private String video_ids;//：视频ids（分隔）

        private String name;
        private String effect;
        /**
         * status and status_text are stored separately, and setting one leaves the other
         * unchanged.
         */
        private String status;
        private String duration;
        private String status_text;
        private String image;

        /**
         * No set of allowed values is enforced; an unset type reads 0, so code that branches on it
         * needs a default case.
         */
        private int type;
        /**
         * These ints carry no range check; negative values are kept as given.
         */
        private int collection;
        private int real_num; //：播放数
        private int study_num;//：学习人数



        private int is_vip;//：是否vip
        private String first_video_url; //封面视频
        private String video_url;


        /**
         * These ints read 0 when unset, so a zero id cannot be told apart from a missing one.
         */
        private int train_id;
        private int train_collection_id;
        private int weigh;
        private int is_train;

        public int getCollection() {
            return collection;
        }

        public String getCollection_image() {
            return collection_image;
        }

        public int getCreatetime() {
            return createtime;
        }



        public String getFirst_image() {
            return first_image;
        }

        public int getFirst_num() {
            return first_num;
        }

        public int getId() {
            return id;
        }

        public int getIs_plan_finish() {
            return is_plan_finish;
        }

        public int getIs_train() {
            return is_train;
        }

        public String getName() {
            return name;
        }

        public String getPlan_image() {
            return plan_image;
        }

        public int getReal_num() {
            return real_num;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getSuggest() {
            return suggest;
        }

        public int getStudy_num() {
            return study_num;
        }

        public int getTrain_collection_id() {
            return train_collection_id;
        }

        public String getVideo_ids() {
            return video_ids;
        }

        public int getWeigh() {
            return weigh;
        }


        public int getIs_vip() {
            return is_vip;
        }

        public String getStatus() {
            return status;
        }

        public String getDuration() {
            return duration;
        }

        public String getFirst_video_url() {
            return first_video_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getTrain_id() {
            return train_id;
        }

        public int getType() {
            return type;
        }
        public String getEffect() {
            return effect;
        }

        public String getStatus_text() {
            return status_text;
        }
        public String getImage() {
            return image;
        }



        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setFirst_video_url(String first_video_url) {
            this.first_video_url = first_video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setTrain_id(int train_id) {
            this.train_id = train_id;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public void setCollection_image(String collection_image) {
            this.collection_image = collection_image;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }



        public void setFirst_image(String first_image) {
            this.first_image = first_image;
        }

        public void setFirst_num(int first_num) {
            this.first_num = first_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_plan_finish(int is_plan_finish) {
            this.is_plan_finish = is_plan_finish;
        }

        public void setIs_train(int is_train) {
            this.is_train = is_train;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlan_image(String plan_image) {
            this.plan_image = plan_image;
        }

        public void setReal_num(int real_num) {
            this.real_num = real_num;
        }


        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setStudy_num(int study_num) {
            this.study_num = study_num;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public void setTrain_collection_id(int train_collection_id) {
            this.train_collection_id = train_collection_id;
        }

        /**
         * Replaces the whole id String; nothing is appended or merged with the earlier value.
         */
        public void setVideo_ids(String video_ids) {
            this.video_ids = video_ids;
        }

        /**
         * Only stores the number; the outer list is not reordered when weigh changes.
         */
        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }

    }
}
