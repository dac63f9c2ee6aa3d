/*
 * Holds one shop's cart calculation values: voucher id, shop id, freight, voucher amount, remark
 * and an optional total. It has getters, setters and a toString that lists every field as
 * name=value pairs.
 */
package com.jalvevex.chanafgngety.bean;

public class CartCalcBean {

    private int voucherId;
    private int shopId;
    /**
     * The money fields are boxed Doubles, so they can be null, and unboxing a null one into a
     * double throws NullPointerException.
     */
    private Double freight;
    private Double voucherMoney;
    private String remark;
    private Double total;

    public CartCalcBean(int voucherId, int shopId, Double freight, Double voucherMoney, String remark, Double total) {
        this.voucherId = voucherId;
        this.shopId = shopId;
        this.freight = freight;
        this.voucherMoney = voucherMoney;
        this.remark = remark;
        this.total = total;
    }

    /**
     * Leaves total null until setTotal is called; toString then prints total=null.
     */
    public CartCalcBean(int voucherId, int shopId, Double freight, Double voucherMoney, String remark) {
        this.voucherId = voucherId;
        this.shopId = shopId;
        this.freight = freight;
        this.voucherMoney = voucherMoney;
        this.remark = remark;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public Double getVoucherMoney() {
        return voucherMoney;
    }

    public void setVoucherMoney(Double voucherMoney) {
        this.voucherMoney = voucherMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "voucherId=" + voucherId + ",shopId=" + shopId + ",freight=" + freight + ",voucherMoney=" + voucherMoney + ",remark=" + remark+",total="+total;
    }
}
