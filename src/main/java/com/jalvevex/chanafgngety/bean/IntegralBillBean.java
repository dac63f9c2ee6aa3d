/*
 * Holds one page of a single kind of points bill as a code plus a DataEntity with totalRecord and
 * the rows. Each row carries the change together with the balances of three separate kinds of
 * points. As a result, one row shows the state of all kinds after the change.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 某一种积分的账单(user/pointsMoneyRecords?recordType=...)的一页:每条有说明、时间、变动积分和变动后各种积分的余额。
 */
public class IntegralBillBean {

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
         * datas holds only this page's rows and is null until set.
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
             * remark is free text and is shown as received.
             */
            private String remark;
            private String create_time;
            /**
             * points is this row's change, kept apart from the three balances that follow.
             */
            private int points;
            /**
             * usable_points, share_points and wait_points are independent ints. None is derived
             * from another here, and each defaults to 0 if absent, so 0 may also mean the value
             * was missing.
             */
            private int usable_points;
            private int share_points;
            private int wait_points;

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setUsable_points(int usable_points) {
                this.usable_points = usable_points;
            }

            public void setShare_points(int share_points) {
                this.share_points = share_points;
            }

            public void setWait_points(int wait_points) {
                this.wait_points = wait_points;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getPoints() {
                return points;
            }

            public int getUsable_points() {
                return usable_points;
            }

            public int getShare_points() {
                return share_points;
            }

            public int getWait_points() {
                return wait_points;
            }
        }
    }
}
