/*
 * Holds a response with one DataBean of two counters, days and total, and a list of ListBean
 * entries, each an id, an image link, a text timestamp and a checked flag. All members are read
 * and written directly through getter and setter pairs, and total is not tied to the list size.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MagicBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int days;

        private List<ListBean> list;
        private int total;
        public int getDays() {
            return days;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            private int id ;
            private String face_image;//：AI脸图片
            private String createtime;//：创建时间
            /**
             * Defaults to false; only setChecked changes it, and its accessors take the isChecked
             * and setChecked form rather than following the field name.
             */
            private boolean isChecked;

            public String getCreatetime() {
                return createtime;
            }

            public String getFace_image() {
                return face_image;
            }

            public int getId() {
                return id;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setFace_image(String face_image) {
                this.face_image = face_image;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
