/*
 * Carries the booking-time reply as plain fields: a code plus a DataEntity whose three time
 * strings and slot length are read through getters. No parsing or validation happens here, so the
 * strings keep whatever form the reply had.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Pick-up booking times: the server's current time, today's opening and closing time
 * ("yyyy-MM-dd HH:mm") and the slot length in hours.
 */
public class BookingTimeBean {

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
         * These times are Strings, not date objects, so comparing or adding slots needs parsing
         * with the stated pattern first.
         */
        private String curTime;
        private String beginTime;
        private String endTime;
        /**
         * space is an int that defaults to 0 if never set, so a caller dividing a time span by it
         * must guard against zero.
         */
        private int space;

        public void setCurTime(String curTime) {
            this.curTime = curTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSpace(int space) {
            this.space = space;
        }

        public String getCurTime() {
            return curTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSpace() {
            return space;
        }
    }
}
