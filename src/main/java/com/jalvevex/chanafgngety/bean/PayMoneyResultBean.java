/*
 * Holds a reply made of a status code and a nested DataEntity that carries the order's total money
 * as text. If data was never set, getData() returns null, and calling getTotal_money() on that
 * null throws.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Reply before a money payment: the total money of the order.
 */
public class PayMoneyResultBean {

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
         * Kept as a String, so any sum or comparison needs parsing first; it stays null until its
         * setter runs.
         */
        private String total_money;

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
