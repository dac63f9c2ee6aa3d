/*
 * Holds a paged orders reply: an outer code, then a DataEntity with totalRecord and a list of
 * DatasEntity rows. Each row gives one order's code, creation time and status as text. All fields
 * are plain mutable state behind getters and setters with no checks.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 我的订单(分页): 订单号、下单时间、状态(已关闭、待付款、待收货、已完成)
 */
public class MyOrderBean {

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
             * This is a separate field from the outer MyOrderBean.code. Both are named code but
             * sit on different classes, so getCode on a row and getCode on the reply return
             * different values.
             */
            private String code;
            private String create_time;
            private String status;

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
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

            public String getStatus() {
                return status;
            }
        }
    }
}
