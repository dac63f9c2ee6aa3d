/*
 * Draws a numeric password box as six equal cells on a white background, with one filled dot for
 * each character typed. The constructor limits input to password-style digits, caps the length at
 * six with a length filter, and hides the cursor and the default background. onDraw rebuilds the
 * whole picture from the current text length on every pass, so no drawing state is kept between
 * frames.
 */
package com.jalvevex.chanafgngety.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支付密码输入框：6个方格，每输入一位在对应方格画一个圆点，不显示明文
 */
public class PasswordInputView extends EditText {

	/**
	 * Sets both the number of cells drawn and the maximum text length, so the dot count can never
	 * exceed the number of cells.
	 */
	private static final int PASSWORD_LENGTH = 6;

	private Paint borderPaint;
	private Paint dotPaint;
	private float borderWidth;
	private float dotRadius;

	public PasswordInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sizes are given in dp and multiplied by the screen density; at density 2 the border is 2
		// px wide and each dot has a 10 px radius.
		float density = getResources().getDisplayMetrics().density;
		borderWidth = 1 * density;
		dotRadius = 5 * density;

		setBackgroundDrawable(null);
		setCursorVisible(false);
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setColor(Color.parseColor("#CCCCCC"));

		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setColor(Color.BLACK);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// onDraw never calls super.onDraw, so EditText's own text is never rendered and only the
		// cells and dots appear.
		int width = getWidth();
		int height = getHeight();
		// A stroke is centered on its path, so insetting the rectangle by half the stroke width
		// keeps the whole outer border inside the view.
		float half = borderWidth / 2;

		// 白底和外框
		borderPaint.setStyle(Paint.Style.FILL);
		// borderPaint is shared by the fill and the outline, so its style and color are switched
		// back to stroke and the border color before the outline and dividers are drawn.
		borderPaint.setColor(Color.WHITE);
		canvas.drawRect(0, 0, width, height, borderPaint);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.parseColor("#CCCCCC"));
		canvas.drawRect(new RectF(half, half, width - half, height - half), borderPaint);

		// 方格分隔线
		float cellWidth = (float) width / PASSWORD_LENGTH;
		// With a width of 300 px each cell is 50 px wide and dividers fall at x = 50, 100, 150,
		// 200 and 250, which gives five lines for six cells.
		for (int i = 1; i < PASSWORD_LENGTH; i++) {
			float x = cellWidth * i;
			canvas.drawLine(x, 0, x, height, borderPaint);
		}

		// 已输入的位数画成圆点
		int length = getText().length();
		for (int i = 0; i < length; i++) {
			// Dot i sits at the center of cell i; with 50 px cells the third dot (i = 2) is at x =
			// 125.
			float cx = cellWidth * i + cellWidth / 2;
			canvas.drawCircle(cx, height / 2f, dotRadius, dotPaint);
		}
	}
}
