/*
 * Holds a paged reply of whole orders. The outer code and DataEntity wrap totalRecord and a list
 * of DatasEntity. Each DatasEntity is one order, and its goods sit in its goods_info list of
 * GoodsInfoEntity. Data nests one way, from reply to order to goods, and no method crosses levels
 * or derives a value, so an order's total_money is never checked against its goods. All fields are
 * mutable and unchecked, and they stay null (or 0 for totalRecord) until set.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged orders: each DatasEntity is one order with its goods in goods_info. The goods counts,
 * prices and points are text.
 */
public class OrderAllSingleBean {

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
         * Nothing ties this count to the size of datas. It defaults to 0 when never set.
         */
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
             * Every order field is text, including id, freight and total_money. A caller that
             * needs numbers must parse them, for example with Double.parseDouble on total_money,
             * and must handle null or malformed text.
             */
            private String id;
            private String pay_code;
            private String remark;
            private String address_id;
            private String freight;
            private String total_money;
            /**
             * status, refund_status and review_status are three separate fields. Each is set on
             * its own, and none is derived from another.
             */
            private String status;
            private String refund_status;
            private String review_status;
            /**
             * setGoods_info stores the list reference as given; the field is null until set.
             */
            private List<GoodsInfoEntity> goods_info;

            public void setId(String id) {
                this.id = id;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRefund_status(String refund_status) {
                this.refund_status = refund_status;
            }

            public void setReview_status(String review_status) {
                this.review_status = review_status;
            }

            public void setGoods_info(List<GoodsInfoEntity> goods_info) {
                this.goods_info = goods_info;
            }

            public String getId() {
                return id;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getRemark() {
                return remark;
            }

            public String getAddress_id() {
                return address_id;
            }

            public String getFreight() {
                return freight;
            }

            public String getTotal_money() {
                return total_money;
            }

            public String getStatus() {
                return status;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public String getReview_status() {
                return review_status;
            }

            public List<GoodsInfoEntity> getGoods_info() {
                return goods_info;
            }

            /**
             * One goods line of an order. Unlike the rows of OrderAllBean, it carries no order id
             * or pay fields, only what the goods itself shows.
             */
            public static class GoodsInfoEntity {

                private String img;
                private String title;
                /**
                 * speces is a free String with no parsing here.
                 */
                private String speces;
                private String points;
                private String price;
                /**
                 * count, price and points are text. For example, a count of "2" and a price of
                 * "9.90" must be parsed before multiplying to a line total of 19.8.
                 */
                private String count;
                /**
                 * This goods-level status is separate from the order's own status field. The two
                 * can differ, because neither is set from the other.
                 */
                private String status;

                public void setImg(String img) {
                    this.img = img;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setSpeces(String speces) {
                    this.speces = speces;
                }

                public void setPoints(String points) {
                    this.points = points;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getSpeces() {
                    return speces;
                }

                public String getPoints() {
                    return points;
                }

                public String getPrice() {
                    return price;
                }

                public String getCount() {
                    return count;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
