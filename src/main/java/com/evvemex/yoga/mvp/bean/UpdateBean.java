/*
 * Models a version-update reply whose DataBean describes one release: its numeric version_code,
 * the version_name shown to users, a version_type with its display text, release notes in
 * version_content, and a download url. Fields are stored as set. Any comparison with the installed
 * version is done by the caller, not here.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Description:版本更新
 */
public class UpdateBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int createtime;
        private int id;
        /**
         * Numeric, so comparing it with another version_code is safe where names are not: 12 > 9
         * numerically, yet "1.12" sorts before "1.9" as a string.
         */
        private int version_code;
        private String version_content;
        private String version_name;
        /**
         * version_type and version_type_text are set independently, so nothing keeps the text in
         * step with the type.
         */
        private String version_type;
        private String version_type_text;
        /**
         * Stored as given; this class neither checks nor fetches the address.
         */
        private String version_url;

        public int getCreatetime() {
            return createtime;
        }

        public int getId() {
            return id;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_content() {
            return version_content;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getVersion_type() {
            return version_type;
        }

        public String getVersion_type_text() {
            return version_type_text;
        }

        public String getVersion_url() {
            return version_url;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public void setVersion_content(String version_content) {
            this.version_content = version_content;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public void setVersion_type(String version_type) {
            this.version_type = version_type;
        }

        public void setVersion_type_text(String version_type_text) {
            this.version_type_text = version_type_text;
        }

        public void setVersion_url(String version_url) {
            this.version_url = version_url;
        }
    }
}
