/*
 * Serves only as a namespace: the outer class and DataEntity have no fields. The data-holding
 * classes are nested inside DataEntity and are reached as
 * OrderDetailBean.DataEntity.LogisticsEntity and so on.
 */
package com.jalvevex.chanafgngety.bean;

import java.io.Serializable;

/**
 * Holder of order detail parts: GoodsEntity (one goods, passed through Intent extras, so
 * Serializable) and LogisticsEntity (one delivery step).
 */
public class OrderDetailBean {

    public static class DataEntity {

        public static class GoodsEntity implements Serializable {
        }

        public static class LogisticsEntity {

            /**
             * Four text fields set and read one by one with no checks. time is kept as text, so
             * ordering steps by time requires parsing first.
             */
            private String status;
            private String name;
            private String mobile;
            private String time;

            public void setStatus(String status) {
                this.status = status;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
