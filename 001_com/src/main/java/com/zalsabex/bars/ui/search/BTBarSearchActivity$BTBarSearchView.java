/*
 * Builds the search screen. The action bar shows a search field whose typed text and cancellation
 * are forwarded to a tab host of result tabs held in a GTabView. onViewInit subscribes to UI bus
 * events that set the search hint, push a keyword into both the field and the tabs, and show or
 * hide a progress indicator. It then creates the adapter and initialises the tab view. Show, hide
 * and destroy are passed on to the tab view, and hiding also closes the soft keyboard.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.SearchQueryListener;
import com.ixtefen.android.uikit.tab.GTabView;

class BTBarSearchActivity$BTBarSearchView extends BTBarBaseView implements SearchQueryListener
{
	private GTabView tabView;
	BTBarSearchTabHost adapter;
	
	public BTBarSearchActivity$BTBarSearchView(Context context)
	{
		super(context);
		
		m_actionBar.setTitleVisible(false);
		m_actionBar.showSearchView();
		m_actionBar.setQueryChangedListener(this);
		
		m_actionBar.setSearchIgnoreCase(false);
	}
	
	@Override
	protected View _createContentView(Context context)
	{
		// tabView is assigned only here and is used by onViewInit, onShowView, onHideView and
		// onDestroy, so those need this call to have run first.
		tabView = new GTabView(context);
		return tabView;
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
	}

	@Override
	public void onViewInit()
	{
		super.onViewInit();
		
		register("search_tab_switched", new MainThreadListener() {
			@Override
			public void onEvent(BusEvent event) {
				if (event.data instanceof Integer) {
					m_actionBar.setSearchHint((Integer)event.data);
				}
			}
		}, BusType.UI_BUS);
		
		register("search_keyword_updated", new MainThreadListener() {
			@Override
			public void onEvent(BusEvent event) {
				if (event.data instanceof String) {
					String keyword = (String)event.data;
					m_actionBar.setSearchText(keyword);
					// A keyword from the bus reaches the tabs directly here, alongside the text
					// shown in the field.
					adapter.setKeyword(keyword);
				}			
			}
		}, BusType.UI_BUS);
		
		register("search_show_spinner", new MainThreadListener() {
			@Override
			public void onEvent(BusEvent event) {
				_displayOp("", false);
			}
		}, BusType.UI_BUS);
		
		register("search_hide_spinner", new MainThreadListener() {
			@Override
			public void onEvent(BusEvent event) {
				_hideOp();
			}
		}, BusType.UI_BUS);
		
		// The adapter is created after the listeners are registered; onQueryTextChange,
		// onQueryCancelled and the keyword event all dereference it, so they rely on onViewInit
		// having run.
		adapter = new BTBarSearchTabHost();
		tabView.setAdapter(adapter);
		tabView.init();		
	}

	@Override
	public void onShowView()
	{
		super.onShowView();
		tabView.show();
	}

	@Override
	public void onQueryTextChange(String keyword)
	{
		adapter.setKeyword(keyword);
	}

	@Override
	public void onQueryCancelled()
	{
		// Null is passed to each created tab as the cleared search.
		adapter.setKeyword(null);
	}
	
	@Override
	public void onHideView()
	{
		super.onHideView();
		KeyboardUtils.hideSoftInput(this);  
		tabView.hide();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		tabView.destroy();
	}
}
