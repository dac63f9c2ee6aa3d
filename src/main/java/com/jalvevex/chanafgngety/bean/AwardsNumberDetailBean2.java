/*
 * Holds an award summary with three levels of nesting. DataEntity has a double sum, an int count
 * and a BodyEntity. BodyEntity has a totalRecord and the list datas of rows, each with a mobile, a
 * double money and a create_time. sum and count sit beside the body rather than being computed
 * from its rows, so nothing here keeps them equal to the rows' totals.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Award summary of the user's team: data holds the award sum, the number of persons and a body
 * with the paged award rows.
 */
public class AwardsNumberDetailBean2 {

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
         * sum is a double and reads 0.0 when never set.
         */
        private double sum;
        /**
         * count is an int and reads 0 when never set. It is stored separately from totalRecord.
         */
        private int count;
        private BodyEntity body;

        public void setSum(double sum) {
            this.sum = sum;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setBody(BodyEntity body) {
            this.body = body;
        }

        public double getSum() {
            return sum;
        }

        public int getCount() {
            return count;
        }

        public BodyEntity getBody() {
            return body;
        }

        public static class BodyEntity {

            /**
             * totalRecord is stored separately from datas, so it need not equal datas.size().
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

                private String mobile;
                /**
                 * money is a double here, so formatting it as currency is left to the caller.
                 */
                private double money;
                private String create_time;

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getMobile() {
                    return mobile;
                }

                public double getMoney() {
                    return money;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
