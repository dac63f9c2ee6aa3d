package com.jalvevex.chanafgngety.bean;

/**
 * 空行数据: 列表适配器在没有数据时由 getItem 返回
 */
public class Balance {
}
