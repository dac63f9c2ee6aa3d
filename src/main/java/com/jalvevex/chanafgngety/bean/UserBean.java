package com.jalvevex.chanafgngety.bean;

/**
 * Reply of the server login: a String code ("000" on success) and in data the user's id, or the
 * message of a refusal.
 */
public class UserBean {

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
