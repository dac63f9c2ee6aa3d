package com.jalvevex.chanafgngety.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Two uses: the category-list reply (code and a list of DataEntity), and one chosen spec or
 * order line built with (id, name). It goes through Intent extras, so it is Serializable.
 */
public class LableBean implements Serializable {

    private String code;
    private List<DataEntity> data;
    private String id;
    private String name;

    public LableBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class DataEntity implements Serializable {

        private String id;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
