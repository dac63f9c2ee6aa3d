/*
 * Holds a code and a list of DataEntity, each carrying only a description string. Because data is
 * a list, a caller that needs one entry must pick it, for example at index 0, and must handle a
 * null or empty list.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Detail of one banner: data holds its entry, whose description is HTML.
 */
public class BannerDetailBean {

    private String code;
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * description is kept as raw text and no parsing is done here.
         */
        private String description;

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
