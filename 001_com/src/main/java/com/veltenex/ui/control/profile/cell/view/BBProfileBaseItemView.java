package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base of the profile rows. Each constructor builds the row through onCreate. A row registers its
 * listeners in installNotifications while it is attached to a window and removes them in
 * uninstallNotifications when it is detached.
 */
public class BBProfileBaseItemView extends RelativeLayout {

	public BBProfileBaseItemView(Context context) {
		super(context);
		onCreate(context);
	}

	public BBProfileBaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		onCreate(context);
	}

	public BBProfileBaseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		onCreate(context);
	}

	/** Inflates or adds the row's content. */
	protected void onCreate(Context context) {
	}

	public void installNotifications() {
	}

	public void uninstallNotifications() {
	}

	/** Called when the row's page is shown. */
	public void onShowView() {
	}

	/** Called when the row's page is destroyed. */
	public void onDestroy() {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		installNotifications();
	}

	@Override
	protected void onDetachedFromWindow() {
		uninstallNotifications();
		super.onDetachedFromWindow();
	}
}
