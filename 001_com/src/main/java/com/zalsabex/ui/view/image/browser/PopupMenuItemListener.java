/*
 * Menu listener that unboxes the clicked item's Integer id and passes it to the browser's popup
 * item handler.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.ui.control.OnMenuItemClickListener;

final class PopupMenuItemListener implements OnMenuItemClickListener {
    final BBImageBrowserView view;

    PopupMenuItemListener(BBImageBrowserView v) {
        view = v;
    }
	
	@Override
	public final void onMenuItemClick(Object data) {
		int action = (Integer)data;
		view.onPopupMenuItemClicked(action);
	}
}
