/*
 * Describes one goods line of an order as a single flat object. It holds identity (id, goods_id),
 * display text (title, img, labels, attrs), money as text (price, market_price, freight) and state
 * (status, over_time, points). It is made through the 14-argument constructor and then changed
 * through setters; no value is checked or derived.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * One goods of an order as the order lists show it. price and mark are text.
 */
public class OrderGoodsBean {

    /**
     * id and goods_id are two separate ints, and both are 0 when unset.
     */
    private int id;
    private String title;
    private String price;
    private int count;
    private String market_price;
    private String feature_labels;
    private int goods_id;
    private String freight;
    private String img;
    private String price_label;
    /**
     * mark is a String here, while OrderAllBean and MyCollectListBean keep it as a double, so
     * copying between them needs String.valueOf or Double.parseDouble.
     */
    private String mark;
    private String status;
    private String attrs;
    private String over_time;
    /**
     * points is the only field the constructor does not take, so it stays null until setPoints is
     * called.
     */
    private String points;

    /**
     * The arguments are positional and mostly Strings, so swapping neighbours such as price_label
     * and mark still compiles and stores text in the wrong field. The order is id, title, price,
     * count, market_price, feature_labels, goods_id, freight, img, price_label, mark, status,
     * attrs, over_time.
     */
    public OrderGoodsBean(int id, String title, String price, int count, String market_price, String feature_labels, int goods_id, String freight, String img, String price_label, String mark, String status, String attrs, String over_time) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.count = count;
        this.market_price = market_price;
        this.feature_labels = feature_labels;
        this.goods_id = goods_id;
        this.freight = freight;
        this.img = img;
        this.price_label = price_label;
        this.mark = mark;
        this.status = status;
        this.attrs = attrs;
        this.over_time = over_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setFeature_labels(String feature_labels) {
        this.feature_labels = feature_labels;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice_label(String price_label) {
        this.price_label = price_label;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getFeature_labels() {
        return feature_labels;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getFreight() {
        return freight;
    }

    public String getImg() {
        return img;
    }

    public String getPrice_label() {
        return price_label;
    }

    public String getMark() {
        return mark;
    }

    public String getStatus() {
        return status;
    }

    public String getAttrs() {
        return attrs;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPoints() {
        return points;
    }
}
