/*
 * Holds the detail reply of one order: an outer code and a DataEntity that gathers three parts
 * side by side. These are a list of GoodsInfoEntity for the goods, one AddressInfoEntity for
 * delivery, and one OrderInfoEntity for codes, money and shipping. The parts do not refer to each
 * other, so a screen reads each through its own getter, and any part left unset stays null. No
 * value is computed here; totals and discounts are kept exactly as set.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Detail of one order: its goods, the delivery address and the order info. The amounts in
 * order_info are text.
 */
public class OrderDetailBean2 {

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

    /**
     * Not paged: unlike the list beans, it has no totalRecord and holds a single order.
     */
    public static class DataEntity {

        /**
         * setGoods_info stores the list reference as given.
         */
        private List<GoodsInfoEntity> goods_info;
        private AddressInfoEntity address_info;
        private OrderInfoEntity order_info;

        public void setGoods_info(List<GoodsInfoEntity> goods_info) {
            this.goods_info = goods_info;
        }

        public void setAddress_info(AddressInfoEntity address_info) {
            this.address_info = address_info;
        }

        public void setOrder_info(OrderInfoEntity order_info) {
            this.order_info = order_info;
        }

        public List<GoodsInfoEntity> getGoods_info() {
            return goods_info;
        }

        public AddressInfoEntity getAddress_info() {
            return address_info;
        }

        public OrderInfoEntity getOrder_info() {
            return order_info;
        }

        /**
         * goods_id is an int and reads 0 when unset, while the other goods fields are text. For
         * example, a line total of count "3" times price "5.00" = 15.00 needs both parsed first.
         */
        public static class GoodsInfoEntity {

            private int goods_id;
            private String speces;
            private String title;
            private String price;
            private String count;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getCount() {
                return count;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setSpeces(String speces) {
                this.speces = speces;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getSpeces() {
                return speces;
            }
        }

        /**
         * The delivery address of the order, as three text fields. Because mobile is text, leading
         * zeros or a plus sign are kept as given.
         */
        public static class AddressInfoEntity {

            private String name;
            private String mobile;
            private String address;

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * All money fields, including total_money, freight, voucher_money and other_discount, are
         * text, and none is checked against another. Any sum a screen shows, such as 100.00 plus
         * 10.00 freight less 5.00 voucher and 2.00 discount giving 103.00, is computed outside
         * this class.
         */
        public static class OrderInfoEntity {

            /**
             * This is separate from the outer OrderDetailBean2.code field, although both are named
             * code.
             */
            private String code;
            private String create_time;
            private String remark;
            private String pay_method;
            /**
             * total_points is text and sits beside total_money, so points and money are two
             * separate amounts kept apart.
             */
            private String total_points;
            private String total_money;
            private String freight;
            private String voucher_money;
            private String other_discount;
            /**
             * logistics_company and logistics_no stay null until set, so a caller must test them
             * before showing tracking.
             */
            private String logistics_company;
            private String logistics_no;

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setPay_method(String pay_method) {
                this.pay_method = pay_method;
            }

            public void setTotal_points(String total_points) {
                this.total_points = total_points;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setVoucher_money(String voucher_money) {
                this.voucher_money = voucher_money;
            }

            public void setOther_discount(String other_discount) {
                this.other_discount = other_discount;
            }

            public void setLogistics_company(String logistics_company) {
                this.logistics_company = logistics_company;
            }

            public void setLogistics_no(String logistics_no) {
                this.logistics_no = logistics_no;
            }

            public String getCode() {
                return code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRemark() {
                return remark;
            }

            public String getPay_method() {
                return pay_method;
            }

            public String getTotal_points() {
                return total_points;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getFreight() {
                return freight;
            }

            public String getVoucher_money() {
                return voucher_money;
            }

            public String getOther_discount() {
                return other_discount;
            }

            public String getLogistics_company() {
                return logistics_company;
            }

            public String getLogistics_no() {
                return logistics_no;
            }
        }
    }
}
