/*
 * Row type for the local goods table. It has a nullable Long key, the goods number in good_id, and
 * title, price, image and type as text. The full constructor sets every column; the empty one plus
 * the setters build a row field by field.
 */
package com.jalvevex.chanafgngety.bean.database;

/**
 * 本地商品(greenDAO 表 GOODS_BEAN, 见 GoodsBeanDao),首次启动时由 MainActivity 写入。
 * img 存的是 R.drawable 的 id(字符串)。
 */
public class GoodsBean {

    /**
     * The database key, separate from good_id, which is the column GoodsDaoImp.getOneGoods
     * searches by.
     */
    private Long id;
    /**
     * Matched by exact string equality in GoodsDaoImp.getOneGoods.
     */
    private String good_id;
    private String title;
    private String price;
    /**
     * A drawable id stored as text, so it must be parsed to an int before use as a resource id.
     */
    private String img;
    private String type;

    public GoodsBean(Long id, String good_id, String title, String price, String img, String type) {
        this.id = id;
        this.good_id = good_id;
        this.title = title;
        this.price = price;
        this.img = img;
        this.type = type;
    }

    public GoodsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGood_id() {
        return this.good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
