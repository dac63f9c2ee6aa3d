/*
 * Wraps a status code and a DataEntity with the latest version's download address and its comment
 * text. There is no version-number field, so only url and comment can be read.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Newest app version: the download URL and its comment.
 */
public class UpdataVersionBean {

    private String code;
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Null until set. Also, getData() itself returns null if data was never set, so check it
         * before reading the url.
         */
        private String url;
        private String comment;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getUrl() {
            return url;
        }

        public String getComment() {
            return comment;
        }
    }
}
