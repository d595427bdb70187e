/*
 * Switches the owner's control panel between its shown and hidden state as the profile scrolls,
 * sharing isPanelShown with LayoutHeightListener.
 */
package com.zalsabex.ui.view.profile;

import com.zalsabex.R;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBProfileScroller;
import com.veltenex.ui.control.OnProfileScrollListener;

final class ProfileScrollListener implements OnProfileScrollListener {

	private ProfileScrollListener(BTBaseUserInfoView owner) {
		this.owner = owner;
	}

	ProfileScrollListener(BTBaseUserInfoView owner, byte marker) {
		this(owner);
	}

	final BTBaseUserInfoView owner;

	@Override
	public final void onScrolled(BBProfileScroller v, int dy) {
		// The panel counts as shown when the root layout's height is at most the scroller's height
		// plus dy. Example: root 2000, scroller 1200 and dy 900 give 2100, so shown; dy 500 gives
		// 1700, so hidden.
		if (owner.rootLayout.getHeight() <= v.getHeight() + dy) {
			// Work happens only when the state flips, so it runs once per crossing. Becoming shown
			// starts the fade to alpha 0, or on pre-Honeycomb devices sets a transparent
			// background.
			if (!owner.isPanelShown) {
				owner.isPanelShown = true;
				//API level checking for Reverse()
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
		} else {
			// Becoming hidden reverses the fade back toward alpha 68, or on older devices sets the
			// overlapping panel colour.
			if (owner.isPanelShown) {
				owner.isPanelShown = false;
				//API level checking for Reverse()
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
		}
	}
}
