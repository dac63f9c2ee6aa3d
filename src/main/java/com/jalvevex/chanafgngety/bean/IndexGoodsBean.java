package com.jalvevex.chanafgngety.bean;

/**
 * A goods of a home group. It carries no values of its own.
 */
public class IndexGoodsBean {
}
