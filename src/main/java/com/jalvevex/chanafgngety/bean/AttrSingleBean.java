/*
 * Holds the specs of one goods: a String code and a list of DataEntity, each with an int id, a
 * String title and a double price. The numeric fields read 0 and 0.0 when never set, while title
 * and code stay null.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * The attributes (specs) of one goods: each DataEntity has an id, a title and the price of that
 * spec.
 */
public class AttrSingleBean {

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
        private String title;
        /**
         * price is a double, so it can carry binary rounding error and needs formatting before it
         * is shown as money.
         */
        private double price;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }
    }
}
