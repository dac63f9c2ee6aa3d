/*
 * Wraps a status code and a list of vouchers; each has an int id and two double amounts, so no
 * parsing is needed to compare them.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * The user's vouchers: each DataEntity has an id, the amount needed to use it and its value.
 */
public class VoucherBean {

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

        private int id;
        /**
         * Reads as 0.0 when unset. Deciding whether an order qualifies is left to callers; for
         * example, an order total of 80.0 against a need of 100.0 falls short.
         */
        private double need;
        /**
         * As a double, a value such as 0.1 is a binary approximation, so summing several can leave
         * tiny rounding differences.
         */
        private double value;

        public void setId(int id) {
            this.id = id;
        }

        public void setNeed(double need) {
            this.need = need;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public double getNeed() {
            return need;
        }

        public double getValue() {
            return value;
        }
    }
}
