/*
 * Holds one page of goods sales records: a code, then a DataEntity with totalRecord and rows of
 * plain strings read through getters. Nothing is parsed or checked here.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 商品成交记录(分页): 买家手机、商品名、成交时间
 */
public class GoodsSalesBean {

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
         * totalRecord defaults to 0, and datas stays null until set, so callers must handle both.
         */
        private int totalRecord;
        private List<DatasEntity> datas;

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {

            /**
             * The buyer's mobile is passed through unchanged, and any masking before display is
             * left to the caller.
             */
            private String mobile;
            private String title;
            /**
             * create_time is a string, so sorting or comparing rows by time needs parsing first.
             */
            private String create_time;

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
