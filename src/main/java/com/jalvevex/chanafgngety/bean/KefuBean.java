/*
 * Wraps the customer-service reply as a code and a single data string, read through plain getters.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Customer-service reply: data is the phone number.
 */
public class KefuBean {

    private String code;
    /**
     * data is text, so the number keeps any leading zeros.
     */
    private String data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
