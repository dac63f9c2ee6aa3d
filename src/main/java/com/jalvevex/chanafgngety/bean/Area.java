package com.jalvevex.chanafgngety.bean;

/**
 * The stored area of the user. It carries no values of its own.
 */
public class Area {
}
