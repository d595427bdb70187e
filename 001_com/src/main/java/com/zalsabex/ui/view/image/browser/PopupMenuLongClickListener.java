/*
 * Long-press handler on a page. It builds a fullscreen popup menu wired to the browser's
 * popupMenuListener and shows it anchored to the browser. It offers forward (0), post (2) and save
 * (1), but not share (3). Returning true consumes the long press.
 */
package com.zalsabex.ui.view.image.browser;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.PopupMenu;

final class PopupMenuLongClickListener implements View.OnLongClickListener {
    final BBImageBrowserView view;

    PopupMenuLongClickListener(BBImageBrowserView v) {
        view = v;
    }
	
	@Override
    public final boolean onLongClick(View arg0) {
    	PopupMenu menu = new PopupMenu(view.getContext());
        menu.setMenuListener(view.popupMenuListener);
		menu.addItemWithTitle(R.string.bt_forward, -999, 0);
		menu.addItemWithTitle(R.string.label_post_to_buzz, -999, 2);
    	menu.addItemWithTitle(R.string.bt_photos_save_phone, -999, 1);
    	menu.buildFullscreenMenu();
    	menu.showAnchored(view);
        return true;
    }
}
