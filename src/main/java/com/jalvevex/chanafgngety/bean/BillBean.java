/*
 * Holds one page of balance bills: a code, then a DataEntity with totalRecord and the list datas.
 * Each row has a type, a create_time, the balance and the money, all Strings. The class only
 * stores values through plain getters and setters, and unset fields read as null, or 0 for
 * totalRecord.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 余额账单(payAccount/bills)的一页:每条有类型、时间、变动后的余额和变动金额。
 */
public class BillBean {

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
         * totalRecord is separate from datas and can differ from datas.size().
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

            private String type;
            private String create_time;
            /**
             * balance and money are text, so any arithmetic or comparison needs parsing them
             * first.
             */
            private String balance;
            private String money;

            public void setType(String type) {
                this.type = type;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getType() {
                return type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getBalance() {
                return balance;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
