/*
 * Holds a reply whose data is a plain list of DataEntity, each holding one goodsName text, read
 * and written through getters and setters.
 */
package com.jalvevex.chanafgngety.bean;

import java.util.List;

/**
 * 订单的商品名称: 每个订单一项,商品名以空格分隔
 */
public class OrderPartNameBean {

    private String code;
    /**
     * A bare List with no totalRecord wrapper, unlike the paged beans. It is null until set.
     */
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

    public static class DataEntity {

        private String goodsName;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
