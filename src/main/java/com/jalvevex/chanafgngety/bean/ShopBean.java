/*
 * Holds one page of shop listings: a string code wraps a DataEntity holding paging counters and a
 * list of DatasEntity shop rows. Each level is filled through setters and read back unchanged
 * through getters. The counters are stored as given and never derived from one another or checked
 * against the list size. A DatasEntity has no no-argument constructor, so each row starts from
 * shop id, name, image and address, optionally distance, with other fields set afterwards.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

public class ShopBean {

    private String code;
    /**
     * Null until setData is called; readers must check it before reaching the page.
     */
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

    /**
     * A different class from RefundStatusBean's nested DataEntity despite the same simple name.
     */
    public static class DataEntity {

        /**
         * Nothing here computes totalPage: with pageSize 10 and totalRecord 25, ceiling division
         * gives 3, but that value only appears if setTotalPage(3) is called.
         */
        private int pageSize;
        private int pageNumber;
        private int totalRecord;
        private int totalPage;
        /**
         * The setter keeps the passed reference and the getter returns it without copying, so
         * changes made through either are seen by both; it is null until set, so iterating it
         * needs a null check.
         */
        private List<DatasEntity> datas;

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        /**
         * Declares two constructors, so Java provides no implicit no-argument one.
         */
        public static class DatasEntity {

            private int monthly_sales;
            private String ps_time;
            private String runningStatus;
            /**
             * Both mark and money are doubles and default to 0.0 when unset.
             */
            private double mark;
            private String img;
            private String shopname;
            private double money;
            private int shop_id;
            private String discount_label;
            private String address;
            /**
             * Kept as a String; it remains null when the four-argument constructor is used.
             */
            private String distance;

            /**
             * For example, new DatasEntity(7, "A", "p", "x") gives getDistance() null, getMark()
             * 0.0 and getMonthly_sales() 0 until their setters are called.
             */
            public DatasEntity(int shop_id, String shopname, String img, String address) {
                this.shop_id = shop_id;
                this.shopname = shopname;
                this.img = img;
                this.address = address;
            }

            /**
             * Same as the four-argument form plus distance; the other seven fields still start at
             * null or zero.
             */
            public DatasEntity(int shop_id, String shopname, String img, String address, String distance) {
                this.shop_id = shop_id;
                this.shopname = shopname;
                this.img = img;
                this.address = address;
                this.distance = distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setRunningStatus(String runningStatus) {
                this.runningStatus = runningStatus;
            }

            public void setDiscount_label(String discount_label) {
                this.discount_label = discount_label;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMark(double mark) {
                this.mark = mark;
            }

            public void setPs_time(String ps_time) {
                this.ps_time = ps_time;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public void setMonthly_sales(int monthly_sales) {
                this.monthly_sales = monthly_sales;
            }

            public String getDistance() {
                return distance;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getAddress() {
                return address;
            }

            public String getRunningStatus() {
                return runningStatus;
            }

            public String getDiscount_label() {
                return discount_label;
            }

            public double getMoney() {
                return money;
            }

            public String getImg() {
                return img;
            }

            public double getMark() {
                return mark;
            }

            public String getPs_time() {
                return ps_time;
            }

            public String getShopname() {
                return shopname;
            }

            public int getMonthly_sales() {
                return monthly_sales;
            }
        }
    }
}
