/*
 * Holds one detail response as a tree of plain mutable objects: the outer object wraps a single
 * DataBean, which carries summary counts and text, an optional BgBean with one image link and one
 * video link, and a list of ListBean items. Every member is a private field with a getter that
 * returns it and a setter that assigns it, with no checks, copies or derived values, so whatever
 * is set is exactly what is read back. Unset int fields read as 0, and unset String, object and
 * list fields read as null, so callers must test bg, list and any text for null before use.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FaceYogaHallDetailsBean extends BaseResponse implements Serializable {

    /**
     * Null when never assigned; getData hands back this same DataBean instance, so edits made
     * through it change this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field here is computed from another, so total, curr_count and finish_count need not agree
     * with list.size(); for example, total can read 5 while the list holds 3 items, unless whoever
     * fills them keeps them in step.
     */
    public static class DataBean {
        private int total ;
        private BgBean bg;
        private String duration;
        private String effect;

        private int curr_count;//：当前增加的合集数

        private int finish_count;//：已完成的训练计划



        /**
         * As an int it accepts any value, not just 1 or 0; left unset it stays 0, which the scale
         * beside it reads as not collected.
         */
        private int is_collection; //是否收藏 1、是 0、否

        private String share_image;



        /**
         * Items stay in the order the list was built in; nothing here sorts them by each item's
         * position field.
         */
        private List<ListBean> list;

        public BgBean getBg() {
            return bg;
        }

        public int getCurr_count() {
            return curr_count;
        }

        public String getDuration() {
            return duration;
        }

        public String getEffect() {
            return effect;
        }

        public int getFinish_count() {
            return finish_count;
        }

        public int getIs_collection() {
            return is_collection;
        }

        /**
         * Returns null, not an empty list, when no list was ever set, so a caller that iterates it
         * must check first.
         */
        public List<ListBean> getList() {
            return list;
        }

        public String getShare_image() {
            return share_image;
        }

        public int getTotal() {
            return total;
        }

        public void setBg(BgBean bg) {
            this.bg = bg;
        }

        public void setCurr_count(int curr_count) {
            this.curr_count = curr_count;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public void setFinish_count(int finish_count) {
            this.finish_count = finish_count;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Stores the caller's list reference without copying, so later adds or removes on that
         * list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The image and the video link are set independently, so either can be null while the
         * other is present, and nothing here prefers one over the other.
         */
        public static class BgBean {

            private int id ;
            private String image;
            private String video_url;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }

        /**
         * Implements Serializable on its own and holds only int and String fields, so a single
         * item can go through standard Java serialization apart from its enclosing DataBean.
         */
        public static class ListBean implements Serializable{

            private int id;

            private String effect;
            private String duration;
            private String image;
            private int study_num;
            private String name;

            private String action;
            private int createtime;
            private int position; //：排序位置
            private String video_url;
            private int is_read;// ：是否已阅读 1、是 0、否
            /**
             * No range is enforced; any int passed to setProgress, negative or above any maximum,
             * is kept as given.
             */
            private int progress;

            public String getAction() {
                return action;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getDuration() {
                return duration;
            }

            public String getEffect() {
                return effect;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIs_read() {
                return is_read;
            }

            public String getName() {
                return name;
            }

            public int getPosition() {
                return position;
            }

            public int getProgress() {
                return progress;
            }

            public int getStudy_num() {
                return study_num;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setEffect(String effect) {
                this.effect = effect;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public void setStudy_num(int study_num) {
                this.study_num = study_num;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
