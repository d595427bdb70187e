/*
 * A radio button that hides the standard indicator and draws its own image, chosen by state and
 * centered horizontally, over its content. The normal and focused images come from styled
 * attributes. The one-argument constructor reads no attributes, so stateDrawable stays null and
 * the button draws as a plain radio button.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StyleableRes;

public class BBHighlightedImageRadioButton extends RadioButton {
	
	private Drawable stateDrawable;

	public BBHighlightedImageRadioButton(Context context) {
		super(context);
	}
	
	public BBHighlightedImageRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0);
	}
	
	public BBHighlightedImageRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
	}
	
	@SuppressWarnings("deprecation")
	private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.BBHighlightedImageRadioButton, defStyle, 0);
		if (a != null) {
			Drawable normalDrawable = a.getDrawable(StyleableRes.BBHighlightedImageRadioButton_normalDrawable);
			Drawable focusedDrawable = a.getDrawable(StyleableRes.BBHighlightedImageRadioButton_focusedDrawable);
			
			// StateListDrawable uses the first entry whose states all match, so the four
			// focused-image entries take priority over the enabled-only normal entry, and a
			// disabled button matches none of them and draws no image.
			StateListDrawable stateDrawable = new StateListDrawable();
			
			stateDrawable.addState(
					new int[] {
							android.R.attr.state_enabled, 
							android.R.attr.state_focused
					}, focusedDrawable);
			
			stateDrawable.addState(
					new int[] {
							android.R.attr.state_checked, 
							android.R.attr.state_enabled
					}, focusedDrawable);
			
			stateDrawable.addState(
					new int[] {
							android.R.attr.state_enabled, 
							android.R.attr.state_pressed
					}, focusedDrawable);
			
			stateDrawable.addState(
					new int[] {
							android.R.attr.state_enabled, 
							android.R.attr.state_selected
					}, focusedDrawable);
			
			stateDrawable.addState(
					new int[] {
							android.R.attr.state_enabled
					}, normalDrawable);
			
			this.stateDrawable = stateDrawable;
			// A transparent indicator hides the built-in circle, leaving stateDrawable as the only
			// visible mark.
			setButtonDrawable(DrawableRes.zalsabex_common_buzz_transparent_bg);
			// The TypedArray is recycled after both drawables have been read from it.
			a.recycle();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (stateDrawable != null) {
			// The state is synced on every draw so the image follows checked, pressed and focus
			// changes.
			stateDrawable.setState(getDrawableState());
			int top = 0;
			// Top or no vertical gravity leaves top at 0; for example, with a height of 100 and an
			// image 40 tall, CENTER_VERTICAL gives 30 and BOTTOM gives 60.
			int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
			int height = stateDrawable.getIntrinsicHeight();
			
			switch (verticalGravity) {
			case Gravity.CENTER_VERTICAL:
				top = (getHeight() - height) / 2;
				break;
			case Gravity.BOTTOM:
				top = getHeight() - height;
				break;
			}
			
			int width = stateDrawable.getIntrinsicWidth();
			// Horizontal placement ignores gravity; for example, a width of 200 and an image 40
			// wide gives a left edge of 80.
			int left = (getWidth() - width) / 2;
			stateDrawable.setBounds(left, top, left + width, top + height);
			stateDrawable.draw(canvas);
		}
	}
}
