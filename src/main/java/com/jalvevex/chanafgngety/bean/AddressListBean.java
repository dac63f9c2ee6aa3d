/*
 * Holds one address-list response: a String code and a list of DataEntity rows, each with seven
 * String fields accessed through plain getters and setters. No field has a default, so code, data
 * and every row field stay null until set. The list is stored as given and not copied.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * The user's address list: a String code and a list of DataEntity rows. status is "默认" on the
 * default address.
 */
public class AddressListBean {

    /**
     * code is a String, so checks against it must compare text rather than numbers.
     */
    private String code;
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

        private String id;
        private String name;
        private String mobile;
        private String address;
        private String lat;
        private String lng;
        /**
         * status is free text and not a flag, so a default address can only be recognised by
         * comparing the string.
         */
        private String status;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getStatus() {
            return status;
        }
    }
}
