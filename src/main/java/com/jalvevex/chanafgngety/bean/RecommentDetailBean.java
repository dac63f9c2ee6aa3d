/*
 * Models one page of the persons the user invited, with each entry's mobile number, nickname and
 * registration time. The outer code sits beside a DataEntity that holds the total record count
 * over all pages and the list for the current page. Every entry field is plain text with a setter
 * and a getter.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 我的推荐(分页): 我邀请的人的手机、昵称、注册时间
 */
public class RecommentDetailBean {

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
         * Total across every page, separate from datas.size(), which counts only this page.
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

            private String mobile;
            private String nickname;
            /**
             * Kept as the reply's text; nothing here parses or formats it as a date.
             */
            private String create_time;

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
