/*
 * Wraps an outer code and a DataEntity whose two values are read back through getters; nothing is
 * checked or derived.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Reply of a new order: its id and its pay code.
 */
public class OrderCodeBean {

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
         * order_id is an int that reads 0 when never set, so this field alone cannot tell 0 from a
         * missing id. pay_code stays null instead.
         */
        private int order_id;
        private String pay_code;

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPay_code() {
            return pay_code;
        }
    }
}
