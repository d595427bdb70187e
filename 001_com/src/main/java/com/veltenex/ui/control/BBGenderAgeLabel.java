/*
 * Shows a gender icon and an age as white text on a rounded background colored by gender. onDraw
 * decides visibility: the label is hidden when there is no age and gender is 2. No background is
 * painted for gender 2. setGender swaps the icon, and setAge sets the text, the icon padding and
 * the hasAge flag.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.veltenex.log.Dimens;
import com.veltenex.log.ProfileUtils;

public class BBGenderAgeLabel extends AppCompatTextView {
	/**
	 * 2 is the value for which no background is drawn.
	 */
	int gender = 2;
	/**
	 * 1 when a positive age is shown, otherwise 0.
	 */
	int hasAge = 0;
	private RectF backgroundRect = new RectF(0, 0, 0, 0);
	private Paint backgroundPaint = new Paint();
	
	public BBGenderAgeLabel(Context context) {
		super(context);
		init();
	}
	
	public BBGenderAgeLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public BBGenderAgeLabel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		Drawable drawable = ProfileUtils.getGenderLargeIcon(gender);
		setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		setTextColor(0xFFFFFFFF);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (hasAge == 0 && gender == 2) {
			// INVISIBLE keeps the label's layout space; setAge with a positive age makes it
			// visible again directly.
			this.setVisibility(INVISIBLE);
		} else {
			this.setVisibility(VISIBLE);
		}
		if (gender != 2) {
			backgroundPaint.setColor(ProfileUtils.getGenderBgColor(gender));
			backgroundRect.set(0, 0, getWidth(), getHeight());
			// The background is painted before super.onDraw so the icon and text land on top of
			// it.
			canvas.drawRoundRect(backgroundRect, Dimens.cornerRadius, Dimens.cornerRadius, backgroundPaint);
		}
		super.onDraw(canvas);
	}
	
	public void setGender(int gender) {
		this.gender = gender;
		Drawable drawable = ProfileUtils.getGenderLargeIcon(gender);
		setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
	
	public void setAge(int age) {
		// An age of 0 or below clears the text and removes the gap between icon and text.
		if(age > 0) {
            setCompoundDrawablePadding(6);
			hasAge = 1;
			setVisibility(VISIBLE);
			setText(age + "");
		}else {
            hasAge = 0;
            setCompoundDrawablePadding(0);
			setText("");
		}
	}
}
