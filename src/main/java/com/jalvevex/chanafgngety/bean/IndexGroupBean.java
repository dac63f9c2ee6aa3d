/*
 * Holds one grouped entry: a group title, a goods id, an image and a type, all set together by the
 * constructor and changeable later through separate setters.
 */
package com.jalvevex.chanafgngety.bean;

public class IndexGroupBean {

    private String group_title;
    private int goods_id;
    private String img;
    private String type;

    /**
     * There is no no-argument constructor, so every instance starts with all four values supplied
     * by the caller.
     */
    public IndexGroupBean(String group_title, int goods_id, String img, String type) {
        this.group_title = group_title;
        this.goods_id = goods_id;
        this.img = img;
        this.type = type;
    }

    public void setGroup_title(String group_title) {
        this.group_title = group_title;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroup_title() {

        return group_title;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
