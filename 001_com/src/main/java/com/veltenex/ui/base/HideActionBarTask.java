/*
 * Runnable that hides the image browser's action bar and then fires the action-bar visibility
 * event with View.GONE. When m_actionBar is null it does nothing and no event fires.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.veltenex.manager.registry.ManagerRegistry;

final class HideActionBarTask implements Runnable {

	final BBBaseImageBrowserView imageBrowser;
	
	HideActionBarTask(BBBaseImageBrowserView imageBrowser)
	{
		super();
		this.imageBrowser = imageBrowser;
	}
	
	@Override
	public final void run()
	{
		if(imageBrowser.m_actionBar != null)
		{
			imageBrowser.m_actionBar.setVisibility(View.GONE);
			ManagerRegistry.getInstance().getActionBarVisibilityEvent().fire(Integer.valueOf(View.GONE));
		}
	}
}
