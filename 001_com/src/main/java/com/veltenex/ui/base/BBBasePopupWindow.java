/*
 * PopupWindow whose show methods, when singleInstance is set, use the app state's passcode-enabled
 * flag as a guard: if the flag is already set, the call logs and returns without showing;
 * otherwise the flag is set first. Each show replaces the framework dismiss listener with one
 * built on this window. Callers register an ActionCallback through setDismissListener instead,
 * because a listener set through the deprecated setOnDismissListener is overwritten by the next
 * show.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.veltenex.manager.AppStateManager;
import com.veltenex.log.Logger;

public class BBBasePopupWindow extends PopupWindow {
	ActionCallback dismissListener;
	/**
	 * False by default, so the flag check is skipped unless code in this package or a subclass
	 * sets it.
	 */
	boolean singleInstance = false;
	
	public BBBasePopupWindow() {
		super();
	}

	public BBBasePopupWindow(Context context) {
		super(context, null);
	}

	public BBBasePopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBBasePopupWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BBBasePopupWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}
	
	
	@Override
	public @Deprecated 
	void setOnDismissListener(OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}
	public final
	void setDismissListener(ActionCallback listener) {
		this.dismissListener = listener;
	}
	
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		if (this.singleInstance) {
			if (AppStateManager.getInstance().isPasscodeEnabled()) {
				Logger.d("popup already showing");
				return;
			}
			AppStateManager.getInstance().setPasscodeEnabled(true);
		}

		super.setOnDismissListener(new PopupWindowDismissListener(this));
		super.showAsDropDown(anchor, xoff, yoff);
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
			if (this.singleInstance) {
				if (AppStateManager.getInstance().isPasscodeEnabled()) {
					Logger.d("popup already showing");
					return;
				}
				AppStateManager.getInstance().setPasscodeEnabled(true);
			}
			
			// This path installs a PopupWindowDismissHandler, where showAsDropDown installs a
			// PopupWindowDismissListener.
			super.setOnDismissListener(new PopupWindowDismissHandler(this));
			super.showAtLocation(parent, gravity, x, y);
	
	}
}
