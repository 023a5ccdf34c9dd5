/*
 * Holds a recommendation response whose payload is a list of groups; each DataBean group carries
 * its name, images, status, weigh and a raw id String, plus its own list of CollectionVipListBean
 * entries. Each entry is a flat record of ids, counters, links and text. Every member is a private
 * field with a matching getter and setter that read and write it directly, with no validation,
 * copies or derived values, so the two levels agree only as far as whoever fills them makes them
 * agree. Unset ints read as 0, and unset Strings and lists read as null.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendBean extends BaseResponse implements Serializable {

    /**
     * Null when never assigned; setData keeps the caller's list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * collection_vip_ids and collection_vip_list are separate fields; for example, an id String
     * naming three ids can sit beside a list of two entries, since nothing here checks one against
     * the other.
     */
    public static class DataBean {

        private int id ;
        private String name;
        private String bg_image;
        private String status;
        private String status_text;
        private String title_image;
        private int weigh;
        private String collection_vip_ids;//：对应合集vipids（逗号分隔）
        /**
         * Text here, while each entry's createtime is an int.
         */
        private String createtime;

        /**
         * Null when unset, not empty, so a caller must check it before iterating.
         */
        private List<CollectionVipListBean> collection_vip_list;

        public String getBg_image() {
            return bg_image;
        }

        public String getCollection_vip_ids() {
            return collection_vip_ids;
        }

        public List<CollectionVipListBean> getCollection_vip_list() {
            return collection_vip_list;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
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
         * Keeps the reference it is given, so later edits to the passed list show through
         * getCollection_vip_list.
         */
        public void setCollection_vip_list(List<CollectionVipListBean> collection_vip_list) {
            this.collection_vip_list = collection_vip_list;
        }

        /**
         * Takes any String; no date parsing happens here.
         */
        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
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
         * Has the same field names and types as HomeRecommendAllBean.DataBean.ListBean but is a
         * distinct type, so an item of one cannot go into a list of the other without copying each
         * field across.
         */
        public static class CollectionVipListBean {
            private int id;
            private String name;
            private String effect;
            /**
             * An int, unlike the String duration in HomeMyTrainBean; zero and negative values are
             * kept as given.
             */
            private int duration;
            private int weigh;
            private int study_num;
            private int real_num;
            private int first_num;
            private String first_image;
            private String first_video_url;
            private String image;
            private int collection;
            private String status;
            /**
             * No allowed values are enforced; unset it reads 0.
             */
            private int type;
            /**
             * Any int is kept; unset it reads 0.
             */
            private int is_vip;
            private int train_collection_id;
            private String share_image;//	分享图片
            private String plan_image;//；计划背景图
            private String collection_image;//：合集图片
            /**
             * 0 when unset, so a zero id and a missing one look the same.
             */
            private int region_id;
            private String suggest;//：训练建议
            /**
             * Both id lists are single raw Strings; nothing here splits them, and either may be
             * null.
             */
            private String effect_ids;
            private String video_ids;
            private String video_url;
            private String status_text;
            /**
             * An int here, while the enclosing DataBean holds createtime as a String.
             */
            private int createtime;

            public int getCollection() {
                return collection;
            }

            public String getCollection_image() {
                return collection_image;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getDuration() {
                return duration;
            }

            public String getEffect() {
                return effect;
            }

            public String getEffect_ids() {
                return effect_ids;
            }

            public String getFirst_image() {
                return first_image;
            }

            public int getFirst_num() {
                return first_num;
            }

            public String getFirst_video_url() {
                return first_video_url;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIs_vip() {
                return is_vip;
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

            public int getRegion_id() {
                return region_id;
            }

            public String getShare_image() {
                return share_image;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public int getStudy_num() {
                return study_num;
            }

            public String getSuggest() {
                return suggest;
            }

            public int getTrain_collection_id() {
                return train_collection_id;
            }

            public int getType() {
                return type;
            }

            public String getVideo_ids() {
                return video_ids;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getWeigh() {
                return weigh;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public void setCollection_image(String collection_image) {
                this.collection_image = collection_image;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            /**
             * Accepts any int with no range check or unit conversion.
             */
            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public void setEffect_ids(String effect_ids) {
                this.effect_ids = effect_ids;
            }

            public void setFirst_image(String first_image) {
                this.first_image = first_image;
            }

            public void setFirst_num(int first_num) {
                this.first_num = first_num;
            }

            public void setFirst_video_url(String first_video_url) {
                this.first_video_url = first_video_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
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

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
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

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Replaces the whole String; nothing is merged with the earlier value.
             */
            public void setVideo_ids(String video_ids) {
                this.video_ids = video_ids;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * Only stores the number; the enclosing collection_vip_list is not reordered.
             */
            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }
        }
    }
}
