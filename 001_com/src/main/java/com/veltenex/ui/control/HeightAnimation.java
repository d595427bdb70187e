package com.veltenex.ui.control;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the layout height of a view from one value to another.
 */
final class HeightAnimation extends Animation {
	private final BBCoverControl control;
	private final View view;
	private final int fromHeight;
	private final int toHeight;

	HeightAnimation(BBCoverControl control, View view, int fromHeight, int toHeight) {
		this.control = control;
		this.view = view;
		this.fromHeight = fromHeight;
		this.toHeight = toHeight;
		setDuration(300);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
		view.setLayoutParams(params);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
