/*
 * After one global layout, marks the owner's panel as shown if the root view is no taller than the
 * screen, then removes itself.
 */
package com.zalsabex.ui.view.profile;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalsabex.R;
import com.veltenex.app.AppConfig;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ResourceUtil;

final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final BTBaseUserInfoView owner;
	final View rootView;

	LayoutHeightListener(BTBaseUserInfoView owner, View rootView) {
		this.owner = owner;
		this.rootView = rootView;
	}

	@Override
	public final void onGlobalLayout() {
		// Example: a screen of 1920 and a root of 1800 mark the panel shown and start the fade to
		// alpha 0 on Honeycomb or later, or set a transparent background on older devices. A root
		// of 2400 changes nothing.
		if (AppConfig.screenHeight >= rootView.getHeight()) {
			owner.isPanelShown = true;
			if (DeviceUtil.hasHoneycomb()) {
				if (!owner.isPanelShown) {
					owner.alphaAnimator.reverse();
				} else {
					owner.alphaAnimator.start();
				}
			} else {
				if (!owner.isPanelShown) {
					owner.controlPanel.setBackgroundColor(ResourceUtil
							.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
				} else {
					owner.controlPanel.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_color_transparent));
				}
			}
		}
		ViewTreeObserver obs = rootView.getViewTreeObserver();
		// API 16 renamed the removal method, so older devices need the deprecated name.
		if (Build.VERSION.SDK_INT >= 16) {
			obs.removeOnGlobalLayoutListener(this);
		} else {
			obs.removeGlobalOnLayoutListener(this);
		}
	}
}
