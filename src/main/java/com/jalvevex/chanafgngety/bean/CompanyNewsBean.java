/*
 * Holds one page of company news: a code, then a DataEntity with totalRecord and the rows, each of
 * which is an id and a title. Values only pass through setters and getters.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged company news: data holds totalRecord and the news rows.
 */
public class CompanyNewsBean {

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
         * totalRecord is the count reported by the reply. It defaults to 0 when the reply leaves
         * it out.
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
             * This is the numeric id of the row, and it is 0 if the reply omitted it.
             */
            private int id;
            private String title;

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
