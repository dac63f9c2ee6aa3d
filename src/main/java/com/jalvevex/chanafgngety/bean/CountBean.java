package com.jalvevex.chanafgngety.bean;

/**
 * New quantity of one cart entry: the cart id and the count.
 */
public class CountBean {

    private int cartId;
    private int num;

    public CountBean(int cartId, int num) {
        this.cartId = cartId;
        this.num = num;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCartId() {
        return cartId;
    }

    public int getNum() {
        return num;
    }
}
