/*
 * Carries the order-for-payment reply through setters and getters only, and no amount is computed
 * here.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Reply of placing an order for payment (type 243): the pay code, the order codes and the amount
 * still to pay.
 */
public class CalcBean {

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

        private String pay_code;
        /**
         * A single pay code sits beside a list of order codes, so one payment can refer to several
         * orders. The list is null until set.
         */
        private List<String> order_codes;
        /**
         * need_pay is text, so parse it before any arithmetic.
         */
        private String need_pay;

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

        public void setOrder_codes(List<String> order_codes) {
            this.order_codes = order_codes;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getPay_code() {
            return pay_code;
        }

        public List<String> getOrder_codes() {
            return order_codes;
        }

        public String getNeed_pay() {
            return need_pay;
        }
    }
}
