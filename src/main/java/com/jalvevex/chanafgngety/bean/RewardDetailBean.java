/*
 * Models one page of the user's reward details. Each row covers one order placed by an invited
 * person, with that person's phone, the order status, the reward amount and the order date. A
 * status code wraps a DataEntity with the overall record count and the current page's list of
 * DatasEntity rows, each a set of text fields.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 我的奖励明细(分页): 被邀请人手机、订单状态、奖励金额、下单日期
 */
public class RewardDetailBean {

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
         * Number of records over all pages; only this page's rows are in datas.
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

            private String inviterPhone;
            /**
             * The status arrives as text rather than a number or an enum, so any check against it
             * must use string equality.
             */
            private String orderStatus;
            /**
             * The amount is text too, so it must be parsed before summing. For example, "2.50" and
             * "1.00" give 3.5 only after parsing; joined as strings they give "2.501.00".
             */
            private String rewardMoney;
            private String orderDate;

            public void setInviterPhone(String inviterPhone) {
                this.inviterPhone = inviterPhone;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setRewardMoney(String rewardMoney) {
                this.rewardMoney = rewardMoney;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public String getInviterPhone() {
                return inviterPhone;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getRewardMoney() {
                return rewardMoney;
            }

            public String getOrderDate() {
                return orderDate;
            }
        }
    }
}
