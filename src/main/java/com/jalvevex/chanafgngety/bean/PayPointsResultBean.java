/*
 * Holds a reply made of a status code and a nested DataEntity that carries the order's total
 * points as text. If data was never set, getData() returns null, and calling getTotal_points() on
 * that null throws.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Reply before a points payment: the total points of the order.
 */
public class PayPointsResultBean {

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
         * Kept as a String, so it must be parsed before any arithmetic; it stays null until its
         * setter runs.
         */
        private String total_points;

        public void setTotal_points(String total_points) {
            this.total_points = total_points;
        }

        public String getTotal_points() {
            return total_points;
        }
    }
}
