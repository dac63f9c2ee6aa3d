/*
 * Wraps a list of ImageBeanForOrder entries, keeping the caller's list reference rather than a
 * copy.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

public class ImgBean {

    private List<ImageBeanForOrder> data;

    public ImgBean(List<ImageBeanForOrder> data) {
        this.data = data;
    }

    public List<ImageBeanForOrder> getData() {
        return data;
    }

    public void setData(List<ImageBeanForOrder> data) {
        this.data = data;
    }
}
