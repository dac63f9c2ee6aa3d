/*
 * Models one page of the user's recommended persons. The outer object pairs a status code with a
 * DataEntity, which holds the total number of records across all pages and the list of entries on
 * this page. Each DatasEntity can be filled through its setters or built at once with its
 * four-argument constructor.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Paged list of the persons the user recommended.
 */
public class RecommendDetailBean {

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

        /**
         * Counts records over all pages, not the size of datas. A caller can compare it with the
         * number loaded so far to tell whether more pages remain.
         */
        private int totalRecord;
        private List<DatasEntity> datas;

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {

            /**
             * A boxed Double, so it can be null when filled through the setter. The constructor
             * takes a primitive double and autoboxes it. Unboxing a null from getSerialNumber()
             * into a double throws NullPointerException.
             */
            private Double serialNumber;
            private String code_name;
            private String name;
            private String phone;

            /**
             * Declaring this constructor removes the implicit no-argument one. For example,
             * passing 3 for serialNumber stores the Double 3.0.
             */
            public DatasEntity(double serialNumber, String code_name, String name, String phone) {
                this.serialNumber = serialNumber;
                this.code_name = code_name;
                this.name = name;
                this.phone = phone;
            }

            public void setSerialNumber(Double serialNumber) {
                this.serialNumber = serialNumber;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Double getSerialNumber() {
                return serialNumber;
            }

            public String getCode_name() {
                return code_name;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
