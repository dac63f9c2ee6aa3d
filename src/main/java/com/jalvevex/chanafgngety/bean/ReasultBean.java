package com.jalvevex.chanafgngety.bean;

/**
 * Common reply: a String code ("000" on success) and a String message or value in data.
 */
public class ReasultBean {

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
