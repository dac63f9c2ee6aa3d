/*
 * Passes a value of type T plus an int type tag.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

/**
 * 解析数据完之后，返回解析后的数据
 */
public interface GetBeanCallBack<T> {
	void getResult(T result, int type);
}
