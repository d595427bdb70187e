/*
 * Toolbar visibility listener: it applies the fired Integer visibility value directly to the
 * gallery button.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.notify.Listener;

final class ToolbarVisibilityListener implements Listener {
    final BBImageBrowserView view;

    ToolbarVisibilityListener(BBImageBrowserView v) {
        view = v;
    }
	
	@Override
    public final void fire(Object data) {
		int visibility = (Integer)data;
		view.galleryButton.setVisibility(visibility);
	}
}
