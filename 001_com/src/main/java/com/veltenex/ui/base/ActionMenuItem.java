/*
 * Action-bar item that shows the menu icon for the image browser. Tapping it opens the browser's
 * popup menu, anchored at the tapped view, and then removes the browser's delayHide task from the
 * LoopScheduler.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.ui.control.BadgeItem;

final class ActionMenuItem extends BadgeItem {

	final BBBaseImageBrowserView imageBrowser;

	ActionMenuItem(BBBaseImageBrowserView imageBrowser) {
		super();
		this.imageBrowser = imageBrowser;
	}

	@Override
	public final int getDrawable()
	{
		return DrawableRes.titlebar_ic_menu_a;
	}

	@Override
	public final void doAction(View view)
	{
		imageBrowser.showPopupMenu(imageBrowser.getContext(), view);
		LoopScheduler.getInstance().removeTask(imageBrowser.delayHide);
	}
}
