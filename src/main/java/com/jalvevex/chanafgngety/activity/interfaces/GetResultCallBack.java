/*
 * Passes a string result plus an int tag to the implementer.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

/**
 * 解析数据完之后，返回解析后的数据
 */
public interface GetResultCallBack {
	void getResult(String result, int tag);
}
