/*
 * Tab adapter for the sticker picker that builds every tab from the owner's parallel lists: the
 * count from tabTitles, the header icon from tabIconKeys and the content from stickerGroups, all
 * by index.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

final class StickerTabAdapter extends TabAdapter { 
	
	final BTStickerSelectionView view;
	
	public StickerTabAdapter(BTStickerSelectionView view) {
		this.view = view;
	}
	
	@Override public final int getTabCount() { 
    	// Reports one tab per entry in tabTitles.
    	return this.view.tabTitles.size(); 
   
	} 
 
	@Override public final View getDividerView(Context context) { 
    	return null; 
   
	} 
 
	@Override public final GBaseTabHeaderView getHeaderItem(Context context, int index) {
        return new StickerTabHeaderView(context, this.view.tabIconKeys.get(index)); 
   
	} 
 
	@Override public final GBaseTabContentView getContentItem(Context context, int position) {
		// A new grid page is built on each call; nothing is cached here.
		return new StickerGridTabContent(this.view, context, position);
    } 
}
