package com.jalvevex.chanafgngety.bean;

/**
 * Reply of one picture upload: data is the URL of the stored picture.
 */
public class ImageBeanForOrder {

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
