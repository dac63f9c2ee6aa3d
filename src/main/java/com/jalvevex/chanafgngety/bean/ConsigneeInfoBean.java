/*
 * Carries the consignee reply as a code plus a DataEntity with contact, mobile and address
 * strings, passed through plain setters and getters.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Where returned goods go: the contact, phone number and address of the consignee.
 */
public class ConsigneeInfoBean {

    private String code;
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String contact;
        /**
         * mobile is text, so leading zeros or a plus sign are kept exactly as received.
         */
        private String mobile;
        private String address;

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
