/*
 * Plain holder for one address with six String fields, nested two levels deep as
 * DataEntity.DatasEntity; the two outer classes hold nothing. Each field is read and written only
 * through its own getter and setter, and an unset field reads as null.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * Holder of the stored current address: DataEntity.DatasEntity carries the same fields as
 * AddressListBean.DataEntity (id, name, mobile, address, lat, lng), all text.
 */
public class AddressBean {

    public static class DataEntity {

        public static class DatasEntity {

            private String id;
            private String name;
            private String mobile;
            private String address;
            /**
             * lat and lng are stored as text, so any numeric use requires parsing them.
             */
            private String lat;
            private String lng;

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
        }
    }
}
