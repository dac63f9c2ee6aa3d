/*
 * Holds the fruits reply as a code plus a list of DataEntity, each holding an image string and a
 * name.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 水果列表: 每项图片和名称
 */
public class FruitsBean {

    private String code;
    /**
     * data is a plain list rather than a paged wrapper, so it carries no total count. It is null
     * until set.
     */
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

        private String img;
        private String name;

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
