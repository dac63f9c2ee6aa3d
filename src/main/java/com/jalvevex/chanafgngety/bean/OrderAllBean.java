/*
 * Holds a paged reply whose rows are order goods. The outer code and DataEntity wrap totalRecord
 * and a list of DatasEntity. Each DatasEntity pairs one goods (title, price, count, image, labels,
 * attributes) with fields of its order, such as order_code, pay_code, total_money and pay_status.
 * Rows can be built field by field through setters or all at once through the 19-argument
 * constructor. No method derives or checks anything, so every value stays exactly as it was set.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged order goods rows: one row per goods, carrying the id and totals of its order.
 */
public class OrderAllBean {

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
         * Defaults to 0 when never set. Nothing here keeps it in step with the size of datas.
         */
        private int totalRecord;
        /**
         * setDatas stores the reference it is given, not a copy.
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

        /**
         * There is no no-argument constructor, so the only way to make a row directly is the
         * 19-argument constructor below.
         */
        public static class DatasEntity {

            private int id;
            private String title;
            /**
             * price and total_money are doubles, while market_price, freight and the status fields
             * are text. OrderGoodsBean keeps price as a String, so moving a row across needs a
             * conversion such as String.valueOf(price).
             */
            private double price;
            /**
             * count is an int here, while the goods rows of OrderAllSingleBean carry their count
             * as text.
             */
            private int count;
            private String market_price;
            private String feature_labels;
            private int goods_id;
            private String freight;
            private String img;
            private String price_label;
            /**
             * status and pay_status are two independent text fields; setting one leaves the other
             * as it was.
             */
            private String status;
            private String pay_code;
            private String order_code;
            /**
             * mark is a double here but a String in OrderGoodsBean. An unset mark reads 0.0.
             */
            private double mark;
            private double total_money;
            private String is_fanxian;
            private String pay_status;
            private String attrs;
            private String over_time;
            private String points;

            /**
             * The arguments are positional and many neighbouring ones are Strings, so swapping two
             * of them still compiles and silently stores values in the wrong fields. Keep call
             * sites in the exact order: id, title, price, count, market_price, feature_labels,
             * goods_id, freight, img, price_label, status, pay_code, order_code, mark,
             * total_money, is_fanxian, pay_status, attrs, over_time.
             */
            public DatasEntity(int id, String title, double price, int count, String market_price, String feature_labels, int goods_id, String freight, String img, String price_label, String status, String pay_code, String order_code, double mark, double total_money, String is_fanxian, String pay_status, String attrs, String over_time) {
                this.id = id;
                this.title = title;
                this.price = price;
                this.count = count;
                this.market_price = market_price;
                this.feature_labels = feature_labels;
                this.goods_id = goods_id;
                this.freight = freight;
                this.img = img;
                this.price_label = price_label;
                this.status = status;
                this.pay_code = pay_code;
                this.order_code = order_code;
                this.mark = mark;
                this.total_money = total_money;
                this.is_fanxian = is_fanxian;
                this.pay_status = pay_status;
                this.attrs = attrs;
                this.over_time = over_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setFeature_labels(String feature_labels) {
                this.feature_labels = feature_labels;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPrice_label(String price_label) {
                this.price_label = price_label;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public void setMark(double mark) {
                this.mark = mark;
            }

            public void setTotal_money(double total_money) {
                this.total_money = total_money;
            }

            public void setIs_fanxian(String is_fanxian) {
                this.is_fanxian = is_fanxian;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setAttrs(String attrs) {
                this.attrs = attrs;
            }

            public void setOver_time(String over_time) {
                this.over_time = over_time;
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

            public int getCount() {
                return count;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getFeature_labels() {
                return feature_labels;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getFreight() {
                return freight;
            }

            public String getImg() {
                return img;
            }

            public String getPrice_label() {
                return price_label;
            }

            public String getStatus() {
                return status;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getOrder_code() {
                return order_code;
            }

            public double getMark() {
                return mark;
            }

            public double getTotal_money() {
                return total_money;
            }

            public String getIs_fanxian() {
                return is_fanxian;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getAttrs() {
                return attrs;
            }

            public String getOver_time() {
                return over_time;
            }

            public String getPoints() {
                return points;
            }
        }
    }
}
