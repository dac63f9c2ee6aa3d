package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * One company news item: data is a list of HTML texts, the first of which is shown.
 */
public class CompanyInfoDetailBean {

    private String code;
    private List<String> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
