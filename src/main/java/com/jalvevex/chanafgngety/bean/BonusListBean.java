/*
 * Holds one parsed reply of the bonus-detail request as plain setters and getters. code is the
 * reply code as text, and data wraps the total count and the rows of the current page. Nothing is
 * checked or computed here, so each field stays null or 0 until a parser or caller sets it.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 奖励明细(user/backDetail)的一页:每条有单号、金额、变动后的奖励余额和时间。
 */
public class BonusListBean {

    /**
     * The reply code is a String, so callers must compare it with equals and not with ==.
     */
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
        /**
         * The list is null until setDatas is called, so callers have to handle both null and an
         * empty list.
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

            private String code;
            /**
             * money and balance stay as text, so any sum or comparison needs explicit parsing by
             * the caller.
             */
            private String money;
            private String balance;
            private String create_time;

            public void setCode(String code) {
                this.code = code;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCode() {
                return code;
            }

            public String getMoney() {
                return money;
            }

            public String getBalance() {
                return balance;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
