package com.jalvevex.chanafgngety.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge cards on sale: each card's id and the money it is sold for. A card is handed to the
 * buying screen as a Serializable extra.
 */
public class RechargeCardBean {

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

    public static class DataEntity implements Serializable {

        private int id;
        private String money;

        public void setId(int id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }
}
