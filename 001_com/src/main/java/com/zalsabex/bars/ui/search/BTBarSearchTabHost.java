/*
 * Supplies a tab view with three result tabs whose headers and kinds follow the order of names.
 * Content views are created lazily on first request and cached per index. setKeyword passes a
 * keyword to the tabs created so far.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BTBarSearchTabHost extends TabAdapter
{
	private final static int names[] = new int[] {R.string.bt_bar_threads, R.string.bt_bar_posts, R.string.bt_bar_forums};
	private BTBarTabContent[] tabs;

	public BTBarSearchTabHost()
	{
		super();
		// Slots start null and are filled one by one by getContentItem.
		tabs = new BTBarTabContent[names.length];
	}

	@Override
	public int getTabCount()
	{
		return names.length;
	}

	@Override
	public GBaseTabHeaderView getHeaderItem(Context context, int index)
	{
		BTBarTabHeader header = new BTBarTabHeader(context);
		header.setTitle(ResourceUtil.getString(names[index]));
		return header;
	}

	@Override
	public GBaseTabContentView getContentItem(Context context, int index)
	{
		if (tabs[index] == null) {
			BTBarTabContent.Type type;
			// Index 0 maps to THREAD, 1 to POST, and any other index, here 2, to BAR, matching the
			// header order in names.
			switch (index) {
			case 0:
				type = BTBarTabContent.Type.THREAD;
				break;
			case 1:
				type = BTBarTabContent.Type.POST;
				break;
			default:
				type = BTBarTabContent.Type.BAR;
				break;
			}
			
			tabs[index] = new BTBarTabContent(context, type);
		}
		return tabs[index];
	}

	public void setKeyword(String keyword)
	{
		// Tabs not yet created are skipped, so a keyword set before a tab's first request does not
		// reach it through this call.
		for (BTBarTabContent tab : tabs) {
			if (tab != null) {
				tab.setGlobalKeyword(keyword);
			}
		}
	}

	@Override
	public View getDividerView(Context context) {
		return null;
	}
}
