/*
 * Wraps the rules-page reply as a code plus a DataEntity with one description string.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Rules page of new products and cash back: data.description holds its HTML.
 */
public class CrowdfundingRulesBean {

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
         * The markup is a plain String, so it needs an HTML-aware view to be shown as formatted
         * text.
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
