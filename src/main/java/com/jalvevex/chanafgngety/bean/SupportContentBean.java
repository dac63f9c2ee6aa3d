/*
 * Plain holder for one crowdfunding support option. It carries the price, supporter count,
 * description, planting, management and yield text, picture, cycle length in days and a delivery
 * note. It has no status-code wrapper and no nested types. Every field except day is text and
 * stays null until set.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * 众筹支持项: 价格、支持人数、说明、种植/管理/产量(基地)或发货说明(果园)、图片、周期天数
 */
public class SupportContentBean {

    private String price;
    /**
     * The supporter count is kept as text, so it must be parsed before any arithmetic.
     */
    private String person;
    private String descrip;
    private String plant;
    private String manager;
    private String yield;
    private String pic;
    /**
     * The only numeric field; an unset value reads as 0 rather than null.
     */
    private int day;
    private String deliver;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public String getPrice() {
        return price;
    }

    public String getPerson() {
        return person;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getPlant() {
        return plant;
    }

    public String getManager() {
        return manager;
    }

    public String getYield() {
        return yield;
    }

    public String getPic() {
        return pic;
    }

    public int getDay() {
        return day;
    }

    public String getDeliver() {
        return deliver;
    }
}
