/*
 * Holds one page of the goods list: a code, then a DataEntity with totalRecord and the rows. Each
 * row is a set of plain fields filled through setters. No values are derived or checked, so
 * anything the reply leaves out stays 0 or null.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged goods list: data holds totalRecord and the goods rows. points is text, for example
 * "100".
 */
public class GoodsCategoryBean {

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
             * Each row keeps two separate ids. Code that opens a goods must choose id or goods_id
             * on purpose, since both default to 0 when missing.
             */
            private int id;
            private int goods_id;
            private String title;
            private String img;
            /**
             * The labels arrive as one string, and splitting them into separate labels is left to
             * the caller.
             */
            private String feature_labels;
            /**
             * mark is a double here but a String in the goods detail, so copying it between the
             * two needs a conversion.
             */
            private double mark;
            /**
             * price, points and market_price are all text. Compare or add them only after parsing,
             * for example "9.90" against "12.00".
             */
            private String price;
            private String points;
            private String market_price;
            /**
             * monthly_sales is an int count that defaults to 0.
             */
            private int monthly_sales;

            public void setId(int id) {
                this.id = id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setFeature_labels(String feature_labels) {
                this.feature_labels = feature_labels;
            }

            public void setMark(double mark) {
                this.mark = mark;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setMonthly_sales(int monthly_sales) {
                this.monthly_sales = monthly_sales;
            }

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getFeature_labels() {
                return feature_labels;
            }

            public double getMark() {
                return mark;
            }

            public String getPrice() {
                return price;
            }

            public String getPoints() {
                return points;
            }

            public String getMarket_price() {
                return market_price;
            }

            public int getMonthly_sales() {
                return monthly_sales;
            }
        }
    }
}
