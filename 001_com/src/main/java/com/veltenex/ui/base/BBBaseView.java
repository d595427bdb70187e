package com.veltenex.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Root LinearLayout for app views. It fills its parent and records whether it is currently shown.
 */
public class BBBaseView extends LinearLayout implements ViewLifecycle {
	private boolean isShowView;

	public BBBaseView(Context context) {
		super(context);
		__postCall(context);
	}

	public BBBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);

		__postCall(context);
	}

	private void __postCall(Context context) {
		// MATCH_PARENT in both directions. A parent that adds this view with its own params
		// replaces these.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		this.setLayoutParams(lp);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public void onViewInit() {
		// hook for sub-classes
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onDestroy() {
		// Clears the background so the view no longer references its drawable after destroy.
		this.setBackgroundDrawable(null);
	}

	@Override
	public void onShowView() {
		isShowView = true;
	}

	@Override
	public void onHideView() {
		isShowView = false;
	}
	
	// only when a view is a "hidden" view, or a member of "discardable"
	// container, the view itself is able to use this function to know if it's
	// shown
	public boolean isShowView() {
		// Returns false until onShowView has been called.
		return isShowView;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
