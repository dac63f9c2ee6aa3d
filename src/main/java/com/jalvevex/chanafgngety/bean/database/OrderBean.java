/*
 * Row type for the local orders table. It holds an order's owner, order number, consignee, price,
 * address, description, contact, voucher and goods image, all as text, under a Long key.
 * OrdersDaoImp looks rows up by user_id and checks for an existing order by order_id, so those two
 * columns drive the queries.
 */
package com.jalvevex.chanafgngety.bean.database;

/**
 * 本地订单(greenDAO 表 ORDER_BEAN, 见 OrderBeanDao),由 OrderConfirmActivity 写入。
 */
public class OrderBean {

    /**
     * The row key, distinct from order_id; OrdersDaoImp.insertOrder returns this key for the new
     * row.
     */
    private Long id;
    /**
     * OrdersDaoImp.getAllOrders matches this by equality. It must be stored in exactly the form
     * later used to query it.
     */
    private String user_id;
    /**
     * OrdersDaoImp.isOrderExist counts rows with this value. The type itself does not enforce
     * uniqueness, so that check is the place to test before inserting.
     */
    private String order_id;
    private String shouhuoren;
    private String price;
    private String address;
    private String desc;
    private String constact;
    /**
     * The voucher is kept as text, in whatever form the caller supplies.
     */
    private String youhuiquan;
    private String goods_img;

    /**
     * Takes the ten columns in field order, key first. Swapping two of the many String arguments
     * still compiles, so match each argument to its position.
     */
    public OrderBean(Long id, String user_id, String order_id, String shouhuoren, String price,
            String address, String desc, String constact, String youhuiquan, String goods_img) {
        this.id = id;
        this.user_id = user_id;
        this.order_id = order_id;
        this.shouhuoren = shouhuoren;
        this.price = price;
        this.address = address;
        this.desc = desc;
        this.constact = constact;
        this.youhuiquan = youhuiquan;
        this.goods_img = goods_img;
    }

    /**
     * Leaves every column null, to be filled through the setters.
     */
    public OrderBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShouhuoren() {
        return this.shouhuoren;
    }

    public void setShouhuoren(String shouhuoren) {
        this.shouhuoren = shouhuoren;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getConstact() {
        return this.constact;
    }

    public void setConstact(String constact) {
        this.constact = constact;
    }

    public String getYouhuiquan() {
        return this.youhuiquan;
    }

    public void setYouhuiquan(String youhuiquan) {
        this.youhuiquan = youhuiquan;
    }

    public String getGoods_img() {
        return this.goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }
}
