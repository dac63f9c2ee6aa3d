package com.jalvevex.chanafgngety.bean;

/**
 * 列表适配器在没有数据时由 getItem 返回的空对象
 */
public class Balance {
}
