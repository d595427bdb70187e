/*
 * Animation that changes a view's width by widthDelta, starting from its measured width, and sets
 * the layout width on each frame. For example, a start of 100 and an argument of 50 give 125 at
 * interpolatedTime 0.5. The constructor argument is a change, not a final width.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class WidthAnimation extends Animation {
	private int  startWidth;
	private int  widthDelta;
	private View view;

	public WidthAnimation(View view, int targetWidth) {
		this.view = view;
		this.widthDelta = targetWidth;
		// Measuring with two zero specs (UNSPECIFIED) takes the view's natural width as the start,
		// rather than its current laid-out width.
		this.view.measure(0, 0);
		startWidth = view.getMeasuredWidth();
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		int newWidth = startWidth + (int)(widthDelta * interpolatedTime);
		view.getLayoutParams().width = newWidth;
		view.requestLayout();
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
