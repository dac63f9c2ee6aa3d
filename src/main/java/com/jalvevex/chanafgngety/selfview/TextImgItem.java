/*
 * A horizontal row with a label that takes all the remaining width and a fixed down-arrow glyph at
 * the right end; the label starts from the layout's android:text attribute, and setText replaces
 * it later.
 */
package com.jalvevex.chanafgngety.selfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;

/**
 * 可点击的选择行:左边是选中项的文字(布局里的 android:text 为初始文字),右边是一个向下的箭头。
 */
public class TextImgItem extends LinearLayout {

	private TextView textView;

	public TextImgItem(Context context, AttributeSet attrs) {
		// attrs is read directly below, so this view must be built from XML, which supplies a
		// non-null attribute set.
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		textView = new TextView(context);
		textView.setTextSize(15);
		textView.setTextColor(getResources().getColor(R.color.text_font_black));
		// A resource reference returns a nonzero id and is resolved through setText(int); a
		// literal string returns 0 and is read as raw text instead.
		int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
		if (textRes != 0) {
			textView.setText(textRes);
		} else {
			textView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
		}
		// A width of 0 with weight 1 lets the label fill whatever space the arrow leaves, which
		// pushes the arrow to the right edge.
		addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		TextView arrow = new TextView(context);
		arrow.setText("▼");
		arrow.setTextColor(getResources().getColor(R.color.text_font_gray));
		addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(String text) {
		textView.setText(text);
	}
}
