/*
 * Holds one row of the comprehensive-inquiry table as fourteen strings. They are set once through
 * the constructor and read through getters. There are no setters, so changing a row means building
 * a new object.
 */
package com.jalvevex.chanafgngety.bean;

/**
 * 综合查询表格的一行(单号、编号、类别、品名、规格、数量、单位、单价、单位、品牌、单位名称、仓库、经办人、时间)。
 */
public class ComprehensiveInquiryBean {

    private String type;
    private String serial_number;
    private String category;
    private String goods_name;
    private String standard;
    private String number;
    /**
     * In the constructor's argument order, units1 comes right after number and units2 comes right
     * after price.
     */
    private String units1;
    private String price;
    private String units2;
    private String brand;
    private String business;
    private String warehouse;
    private String operator;
    private String time;

    /**
     * All fourteen arguments are Strings in the same order as the fields, so the compiler cannot
     * catch two swapped arguments. For example, passing price where number belongs silently stores
     * the price in number.
     */
    public ComprehensiveInquiryBean(String type, String serial_number, String category, String goods_name, String standard, String number, String units1, String price, String units2, String brand, String business, String warehouse, String operator, String time) {
        this.type = type;
        this.serial_number = serial_number;
        this.category = category;
        this.goods_name = goods_name;
        this.standard = standard;
        this.number = number;
        this.units1 = units1;
        this.price = price;
        this.units2 = units2;
        this.brand = brand;
        this.business = business;
        this.warehouse = warehouse;
        this.operator = operator;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getCategory() {
        return category;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getStandard() {
        return standard;
    }

    public String getNumber() {
        return number;
    }

    public String getUnits1() {
        return units1;
    }

    public String getPrice() {
        return price;
    }

    public String getUnits2() {
        return units2;
    }

    public String getBrand() {
        return brand;
    }

    public String getBusiness() {
        return business;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getOperator() {
        return operator;
    }

    public String getTime() {
        return time;
    }
}
