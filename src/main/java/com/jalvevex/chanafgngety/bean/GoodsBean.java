/*
 * Holds one cart-list row as plain fields filled through setters, and nothing is computed from
 * them.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * A goods row of a cart list: picture, name, price text and count.
 */
public class GoodsBean {

    private String pic;
    private String name;
    private String price;
    /**
     * count is an int defaulting to 0, while price stays text, so a row total needs price parsed
     * first.
     */
    private int count;

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
