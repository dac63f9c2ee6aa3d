/*
 * Carries the certification reply as a code plus a DataEntity holding the status text and the
 * reason.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * The user's certification state: status (e.g. "待审核", "审核通过", "审核不通过") and the reason.
 */
public class CertificationStatusBean {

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
         * status is plain text, so a caller matching it against fixed strings must use equals.
         * Both fields stay null until set.
         */
        private String status;
        private String reason;

        public void setStatus(String status) {
            this.status = status;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
