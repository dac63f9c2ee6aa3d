package com.jalvevex.chanafgngety.bean;

/**
 * Reply of the verification-code requests: a String code and a String message or value in data.
 */
public class CodeBean {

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
