/*
 * Holds one refund record as a response pair: a string code plus a nested DataEntity carrying the
 * record's fields. Callers fill both levels through setters and read them back through getters.
 * Nothing here validates, converts or links the values, so each getter returns exactly what its
 * setter last stored, or null for Strings and 0 for ints if that setter was never called. Reading
 * any record field means calling getData() first and checking it for null.
 */
package com.jalvevex.chanafgngety.bean;

public class RefundStatusBean {

    private String code;
    /**
     * Stays null until setData is called, because the only constructor is the implicit no-argument
     * one.
     */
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

    /**
     * Static, so it can be created without a RefundStatusBean instance; ShopBean also declares a
     * nested class named DataEntity, so code using both must qualify one of them.
     */
    public static class DataEntity {

        /**
         * A single String, not a list; any splitting into several images is left to the caller.
         */
        private String imgs;
        /**
         * Unset ints read as 0, so an unset count, id, order_id, user_id or money cannot be told
         * apart from a real 0.
         */
        private int count;
        private String status;
        private String wuliu_no;
        private String reason;
        private String remark;
        /**
         * Times are kept as raw Strings with no parsing or format check, so sorting or comparing
         * them means parsing first.
         */
        private String refund_time;
        private String type;
        private int order_id;
        /**
         * Separate from reason; setting one never changes the other.
         */
        private String reasons;
        private String contact;
        private String confirm_user;
        private int id;
        private String address;
        private String company;
        private String create_time;
        /**
         * An int, so it holds no fractional part, unlike the double money in ShopBean's shop rows;
         * mixing the two needs an explicit conversion.
         */
        private int money;
        private int user_id;
        private String audit_user;
        /**
         * Stored independently of status; nothing keeps the two consistent.
         */
        private String logistics_status;
        private String mobile;

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWuliu_no(String wuliu_no) {
            this.wuliu_no = wuliu_no;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setConfirm_user(String confirm_user) {
            this.confirm_user = confirm_user;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAudit_user(String audit_user) {
            this.audit_user = audit_user;
        }

        public void setLogistics_status(String logistics_status) {
            this.logistics_status = logistics_status;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImgs() {
            return imgs;
        }

        public int getCount() {
            return count;
        }

        public String getStatus() {
            return status;
        }

        public String getWuliu_no() {
            return wuliu_no;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getType() {
            return type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getReasons() {
            return reasons;
        }

        public String getContact() {
            return contact;
        }

        public String getConfirm_user() {
            return confirm_user;
        }

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getMoney() {
            return money;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAudit_user() {
            return audit_user;
        }

        public String getLogistics_status() {
            return logistics_status;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
