/*
 * Holds a paged favourites reply. An outer code wraps a DataEntity, whose totalRecord counts
 * favourites and whose datas holds the rows of the page at hand. Each row, a DatasEntity, carries
 * one goods with its id, image, title, labels, mark and prices. Fields are plain mutable state
 * with getters and setters and no checks, and nothing is derived from them.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged favourites: data holds totalRecord and the favourite goods rows.
 */
public class MyCollectListBean {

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
         * Defaults to 0 when never set, so this field alone cannot tell an unset count from a
         * count of zero.
         */
        private int totalRecord;
        /**
         * setDatas stores the reference it is given. Nothing here ties the list's size to
         * totalRecord: for example, totalRecord can be 25 while this page holds 10 rows.
         */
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

            private String goods_id;
            private String img;
            private String title;
            private String feature_labels;
            /**
             * mark is a double while the prices beside it are text, so the two need different
             * handling when shown. A mark left unset reads 0.0.
             */
            private double mark;
            private String price_label;
            private String price;
            private String market_price;

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setFeature_labels(String feature_labels) {
                this.feature_labels = feature_labels;
            }

            public void setMark(double mark) {
                this.mark = mark;
            }

            public void setPrice_label(String price_label) {
                this.price_label = price_label;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getFeature_labels() {
                return feature_labels;
            }

            public double getMark() {
                return mark;
            }

            public String getPrice_label() {
                return price_label;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket_price() {
                return market_price;
            }
        }
    }
}
