/*
 * Holds a selection-list entry whose four values are set only by its constructor. Only the name
 * has a getter, and id, pid and level are stored without one.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * 选择列表的一项(如提现方式:支付宝、银行卡),SelectLableAdapter 显示它的名称。
 */
public class CategoryBean {

    public static class DataEntity {

        private int id;
        private int pid;
        private String name;
        private int level;

        public DataEntity(int id, int pid, String name, int level) {
            this.id = id;
            this.pid = pid;
            this.name = name;
            this.level = level;
        }

        public String getName() {
            return name;
        }
    }
}
