/*
 * Wraps an outer code and a DataEntity, which holds the tracking fields and a list of InfosEntity
 * steps. Every field is plain mutable state behind getters and setters with no checks, so anything
 * unset stays null and a reader must test data and infos before use.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * Tracking of one parcel: the number, the company and the steps, each with its time and station.
 */
public class LogisticsDetailBean {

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

        private String no;
        private String company;
        /**
         * setInfos stores the list reference it is given, so later changes to that list show
         * through getInfos.
         */
        private List<InfosEntity> infos;

        public void setNo(String no) {
            this.no = no;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setInfos(List<InfosEntity> infos) {
            this.infos = infos;
        }

        public String getNo() {
            return no;
        }

        public String getCompany() {
            return company;
        }

        public List<InfosEntity> getInfos() {
            return infos;
        }

        public static class InfosEntity {

            private String acceptTime;
            private String acceptStation;

            /**
             * This is the only constructor, so each step is built with its time and its station
             * together; the setters can replace either value later.
             */
            public InfosEntity(String acceptTime, String acceptStation) {
                this.acceptTime = acceptTime;
                this.acceptStation = acceptStation;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }
        }
    }
}
