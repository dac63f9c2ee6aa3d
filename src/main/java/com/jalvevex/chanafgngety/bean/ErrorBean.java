package com.jalvevex.chanafgngety.bean;

/**
 * Refusal reply of the server: a code and the message in data.
 */
public class ErrorBean {

    private String code;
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
