/*
 * Holds one page of after-sale records. It carries a code and a DataEntity with totalRecord and
 * the list datas, in which each row has four String fields. totalRecord is stored separately from
 * datas, so nothing in this class ties it to datas.size().
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged after-sale records: data holds totalRecord and the rows, each with its code, creation
 * time, content and status.
 */
public class AfterSaleBean {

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
         * totalRecord is an int and reads 0 when never set, whereas datas stays null.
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

            private String code;
            private String create_time;
            private String content;
            /**
             * status is a String, so a caller compares it as text.
             */
            private String status;

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCode() {
                return code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
