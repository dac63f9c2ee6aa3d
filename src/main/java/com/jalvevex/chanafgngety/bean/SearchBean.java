/*
 * Carries one search-result item as a Serializable value, filled mainly through one of three
 * constructors, each setting a different subset of the fourteen fields. Whatever a constructor
 * skips stays null, or 0 for stars, until its setter is called, and getters return stored values
 * unchanged. The first two constructors suit items with stars and sale; the third takes shopName
 * instead and leaves stars, delivery and sale unset.
 */
package com.jalvevex.chanafgngety.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure and changing
 * the members changes it; there is also no no-argument constructor, so callers must pick one of
 * the three below.
 */
public class SearchBean implements Serializable {
    private String id;
    private String pic;
    private String name;
    private String descrip;
    /**
     * The only numeric field; price, sale and distance are Strings, so arithmetic on them requires
     * parsing by the caller.
     */
    private int stars;
    private String lable1;
    private String price;
    private String overdue;
    private String lable2;
    private String delivery;
    private String sale;
    private String address;
    private String distance; //距离
    private String shopName; //外卖商品所需shopname

    /**
     * Parameter order differs from field order: sale comes last, after address and distance, and
     * since all three are Strings a swapped argument still compiles. Leaves shopName null.
     */
    public SearchBean(String id, String pic, String name, String descrip, int stars, String lable1, String price, String overdue, String lable2, String delivery, String address, String distance, String sale) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        this.descrip = descrip;
        this.stars = stars;
        this.lable1 = lable1;
        this.price = price;
        this.overdue = overdue;
        this.lable2 = lable2;
        this.delivery = delivery;
        this.address = address;
        this.distance = distance;
        this.sale = sale;
    }

    /**
     * Sets nine fields; for an item made here, getAddress(), getDistance(), getLable2(),
     * getDelivery() and getShopName() all return null.
     */
    public SearchBean(String id, String pic, String name, String descrip, int stars, String lable1, String price, String overdue,  String sale) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        this.descrip = descrip;
        this.stars = stars;
        this.lable1 = lable1;
        this.price = price;
        this.overdue = overdue;
        this.sale = sale;
    }

    /**
     * Sets shopName but not stars, delivery or sale, so an item made here returns 0 from
     * getStars() and null from getSale().
     */
    public SearchBean(String id, String pic, String name, String descrip, String lable1, String price, String overdue, String lable2, String shopName, String address, String distance) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        this.descrip = descrip;
        this.lable1 = lable1;
        this.price = price;
        this.overdue = overdue;
        this.lable2 = lable2;
        this.shopName = shopName;
        this.address = address;
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getLable1() {
        return lable1;
    }

    public void setLable1(String lable1) {
        this.lable1 = lable1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getLable2() {
        return lable2;
    }

    public void setLable2(String lable2) {
        this.lable2 = lable2;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
