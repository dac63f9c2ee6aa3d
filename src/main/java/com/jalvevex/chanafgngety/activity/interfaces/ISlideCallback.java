/*
 * Callbacks to close or open details, each given a full flag.
 */
package com.jalvevex.chanafgngety.activity.interfaces;

public interface ISlideCallback {
	void closeDetails(boolean full);
	void openDetails(boolean full);
}
