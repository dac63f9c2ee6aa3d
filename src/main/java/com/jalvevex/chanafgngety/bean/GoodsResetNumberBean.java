/*
 * Holds the stock reply as a code plus a list of DataEntity, each holding one remaining count.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Stock of a goods: each DataEntity holds the remaining number.
 */
public class GoodsResetNumberBean {

    private String code;
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * rest_num defaults to 0 when the reply omits it, so a zero stock cannot be told apart
         * from a missing value.
         */
        private int rest_num;

        public void setRest_num(int rest_num) {
            this.rest_num = rest_num;
        }

        public int getRest_num() {
            return rest_num;
        }
    }
}
