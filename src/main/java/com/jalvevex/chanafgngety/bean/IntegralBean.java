/*
 * Holds one page of the points bill as a code plus a DataEntity with totalRecord and the rows.
 * Values pass through setters and getters unchanged, and nothing is summed or checked here.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 积分账单(user/pointsMoneyRecords)的一页:每条有类型、时间、变动后的积分余额和变动积分。
 */
public class IntegralBean {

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
         * The list is null until set, so a caller must guard it before iterating.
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

            /**
             * type is free text describing the kind of change, and the bean does not map it to any
             * fixed set.
             */
            private String type;
            private String create_time;
            /**
             * balance and points are ints, unlike the string amounts of the bonus list, so they
             * can be used in arithmetic without parsing. Both default to 0 if absent.
             */
            private int balance;
            private int points;

            public void setType(String type) {
                this.type = type;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getType() {
                return type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getBalance() {
                return balance;
            }

            public int getPoints() {
                return points;
            }
        }
    }
}
