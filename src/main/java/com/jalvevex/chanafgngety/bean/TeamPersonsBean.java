/*
 * Holds the members of one level of the user's team. A status code sits beside a DataEntity whose
 * body list carries each member's nickname, mobile number and join time, all as text. Unlike the
 * paged reply types, it has no total record count, so the list is the whole result.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 我的成员(spreadAwards/memberList):某一级的全部成员,每人有昵称、手机号和加入时间。
 */
public class TeamPersonsBean {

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
         * Null until set, so a caller that iterates getBody() must check for null first.
         */
        private List<BodyEntity> body;

        public void setBody(List<BodyEntity> body) {
            this.body = body;
        }

        public List<BodyEntity> getBody() {
            return body;
        }

        public static class BodyEntity {

            private String nickname;
            private String mobile;
            /**
             * The join time as received; nothing here parses it.
             */
            private String create_time;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
