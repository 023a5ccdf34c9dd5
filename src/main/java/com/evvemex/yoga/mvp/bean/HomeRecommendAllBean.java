/*
 * Holds one recommendation response: the outer object wraps a single DataBean describing a group,
 * with its name, images, status and weigh, plus a list of ListBean entries. Each entry is a flat
 * record of ids, counters, image and video links, and text such as effect and suggest. Every
 * member is a private field paired with a getter that returns it and a setter that assigns it,
 * with no checks, copying or conversion between fields. Unset ints read as 0, and unset Strings
 * and the list read as null.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendAllBean extends BaseResponse implements Serializable {


    /**
     * Null when never assigned; getData returns this same instance rather than a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * collection_vip_ids is a raw String and list is a separate field; nothing here builds one
     * from the other, so they can differ in count or order.
     */
    public static class DataBean {

        private String bg_image;//：练法列表背景图
        private String collection_vip_ids;//：对应合集vipids（逗号分隔）
        /**
         * Held as a String in this DataBean, while each ListBean keeps its own createtime as an
         * int, so the two cannot be compared without a conversion.
         */
        private String createtime;//：创建时间
        private int id;
        private String name;
        /**
         * Null rather than empty when unset; setList stores the caller's reference without
         * copying.
         */
        private List<ListBean> list;
        private String status;
        private String status_text;

        private String title_image;
        /**
         * Only stored; nothing here sorts list or anything else by it.
         */
        private int weigh;


        public String getBg_image() {
            return bg_image;
        }

        public String getCollection_vip_ids() {
            return collection_vip_ids;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getTitle_image() {
            return title_image;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }

        public void setCollection_vip_ids(String collection_vip_ids) {
            this.collection_vip_ids = collection_vip_ids;
        }

        /**
         * Takes any String as given; no date parsing or format check happens here.
         */
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }

        /**
         * Carries both a single video_url and a video_ids String, and both first_image and image;
         * each is set on its own and none is derived from another.
         */
        public static class ListBean {

            private int id;

            private int train_collection_id;//：我的合集id
            /**
             * As an int it can hold values other than the two listed; left unset it reads 0, which
             * matches neither, so code branching on it needs a default case.
             */
            private int type;//：类型 1、训练方案 2、循环训练


            private String share_image;//	分享图片

            private String first_video_url;

            private String video_url;//：训练视频

            private String plan_image;//：计划背景图

            /**
             * Any int is kept; left unset it reads 0.
             */
            private int is_vip;//：是否vip

            private String suggest;//：训练建议



            private int real_num;//：播放数
            private String effect;
            /**
             * 0 when unset, so a zero region id and a missing one look the same.
             */
            private int region_id;//；所属面部区域
            private int study_num;//：学习人数

            /**
             * One raw String; callers must split it themselves and allow for null.
             */
            private String video_ids;//：视频ids（分隔）

            private String first_image;//：封面图
            private int first_num ;//：封面图播放数
            /**
             * An int here, whereas HomeMyTrainBean and FaceYogaHallDetailsBean keep duration as a
             * String, so values from those types need a conversion before being set here.
             */
            private int duration; //：训练时长
            private String name;
            /**
             * Like video_ids, stored unsplit as one String.
             */
            private String effect_ids;//对应练法功效ids（分隔）
            private String image;
            private String status;
            private String collection_image;//：合集图片
            private int collection;
            private int weigh;

             /**
              * Stored apart from status; changing one leaves the other unchanged.
              */
             private String status_text;


            private int createtime;


            public String getFirst_video_url() {
                return first_video_url;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getTrain_collection_id() {
                return train_collection_id;
            }

            public int getType() {
                return type;
            }

            public String getShare_image() {
                return share_image;
            }

            public String getPlan_image() {
                return plan_image;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getSuggest() {
                return suggest;
            }

            /**
             * Does not touch video_url; the two links are independent.
             */
            public void setFirst_video_url(String first_video_url) {
                this.first_video_url = first_video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public void setTrain_collection_id(int train_collection_id) {
                this.train_collection_id = train_collection_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setPlan_image(String plan_image) {
                this.plan_image = plan_image;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }


            public String getCollection_image() {
                return collection_image;
            }

            public String getEffect_ids() {
                return effect_ids;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getVideo_ids() {
                return video_ids;
            }

            public void setEffect_ids(String effect_ids) {
                this.effect_ids = effect_ids;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public void setVideo_ids(String video_ids) {
                this.video_ids = video_ids;
            }

            public void setCollection_image(String collection_image) {
                this.collection_image = collection_image;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getWeigh() {
                return weigh;
            }

            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getFirst_num() {
                return first_num;
            }

            public void setFirst_num(int first_num) {
                this.first_num = first_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getEffect() {
                return effect;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public int getStudy_num() {
                return study_num;
            }

            public void setStudy_num(int study_num) {
                this.study_num = study_num;
            }

            public String getFirst_image() {
                return first_image;
            }

            public void setFirst_image(String first_image) {
                this.first_image = first_image;
            }

            public int getReal_num() {
                return real_num;
            }

            public void setReal_num(int real_num) {
                this.real_num = real_num;
            }

            public int getDuration() {
                return duration;
            }

            /**
             * Accepts any int, including zero or negative values; no unit conversion is done.
             */
            public void setDuration(int duration) {

                this.duration = duration;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCreatetime() {
                return createtime;
            }

            /**
             * Takes an int, unlike the String form of createtime on the enclosing DataBean.
             */
            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }
        }
    }
}
