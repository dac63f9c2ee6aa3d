/*
 * Describes one line to order, DataEntity.DatasEntity, with a goods id, title, price, quantity,
 * image and extra text fields. The outer classes only nest it and carry no data of their own. The
 * two constructors fill different field sets. One sets points and speces. The other turns a
 * numeric mark into text and sets market_price and feature_labels. Any field a constructor does
 * not set stays null until its setter is called.
 */
package com.jalvevex.chanafgngety.bean;

import java.io.Serializable;

/**
 * Holder of cart entries: DataEntity.DatasEntity is one entry to order. Lists of it go through
 * Intent extras, so it is Serializable. id is the cart id (-1 when not from the cart).
 */
public class ShopCartBean {

    /**
     * Has no fields; it only scopes DatasEntity, so ShopCartBean.DataEntity.DatasEntity is the
     * full name to import.
     */
    public static class DataEntity {

        /**
         * No serialVersionUID is declared, so the runtime computes one from the class's shape.
         * Adding or removing a field changes that computed value.
         */
        public static class DatasEntity implements Serializable {

            private int id;
            private String title;
            private String price;
            /**
             * Quantity as an int, while price is text. A line total therefore needs the price
             * parsed first; for example, "12.5" with count 2 gives 25.0.
             */
            private int count;
            private int goods_id;
            private String img;
            private String mark;
            private String points;
            private String speces;
            private String market_price;
            private String feature_labels;

            /**
             * Fills points and speces; market_price and feature_labels stay null, so code that
             * reads them must allow for that.
             */
            public DatasEntity(int id, String title, String price, int count, int goods_id, String img, String mark, String points, String speces) {
                this.id = id;
                this.title = title;
                this.price = price;
                this.count = count;
                this.goods_id = goods_id;
                this.img = img;
                this.mark = mark;
                this.points = points;
                this.speces = speces;
            }

            /**
             * Takes mark as a double instead of a String. It fills market_price and feature_labels
             * and leaves points and speces null.
             */
            public DatasEntity(int id, String title, String price, int count, int goods_id, String img, double mark, String market_price, String feature_labels) {
                this.id = id;
                this.title = title;
                this.price = price;
                this.count = count;
                this.goods_id = goods_id;
                this.img = img;
                // String.valueOf on a double always gives a decimal form. For example, 5 becomes
                // "5.0" and 0.1 stays "0.1", so mark holds that text rather than any formatting of
                // the caller's own.
                this.mark = String.valueOf(mark);
                this.market_price = market_price;
                this.feature_labels = feature_labels;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public void setSpeces(String speces) {
                this.speces = speces;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setFeature_labels(String feature_labels) {
                this.feature_labels = feature_labels;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getImg() {
                return img;
            }

            public String getMark() {
                return mark;
            }

            public String getPoints() {
                return points;
            }

            public String getSpeces() {
                return speces;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getFeature_labels() {
                return feature_labels;
            }
        }
    }
}
