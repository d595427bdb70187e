/*
 * Search screen body: a tab view whose adapter receives the text typed in the action bar's search
 * field. onViewInit registers handlers for four search events, then creates and attaches the
 * adapter. The tab view is told of init, show, hide and destroy in turn through its a, b, c and d
 * calls.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.r.a.e;
import com.veltenex.ui.control.br;
import com.veltenex.ui.control.ei;
import com.ixtefen.android.uikit.tab.GTabView;

class BTBarSearchActivity$BTBarSearchView extends BTBarBaseView implements ei
	
	{
	
	BTBarSearchTabHost adapter;
	private GTabView tabView;


	public BTBarSearchActivity$BTBarSearchView(Context context) {
		super(context);
		
		m_actionBar.a(false);
		
		// Query callbacks reach adapter, which is created only in onViewInit, so they must not
		// arrive before it.
		m_actionBar.setQueryChangedListener(this);
		m_actionBar.j();
		m_actionBar.setSearchIgnoreCase(false);
		
	}
	@Override
	protected View _createContentView(Context context) {
		tabView = new GTabView(context);
		return tabView;
	}

	

	@Override
	public void onViewInit() {
		super.onViewInit();
		this.register("search_tab_switched", new BTBarSearchActivity$BTBarSearchView$1(this), e.b);
		this.register("search_keyword_updated", new BTBarSearchActivity$BTBarSearchView$2(this), e.b);
		this.register("search_show_spinner", new BTBarSearchActivity$BTBarSearchView$3(this), e.b);
		this.register("search_hide_spinner", new BTBarSearchActivity$BTBarSearchView$4(this), e.b);
		
		adapter = new BTBarSearchTabHost();
		tabView.setAdapter(adapter);
		tabView.a();
	}


	@Override
	public void onShowView() {
		super.onShowView();
		tabView.b();

	}
	@Override
	public void onQueryTextChange(String query) {
		adapter.setKeyword(query);
		
	}
	@Override
	public void onQueryCancelled() {
		// Cancelling the search clears the keyword by passing null.
		adapter.setKeyword(null);
	}
	
	@Override
	public void onHideView() {
		super.onHideView();
		br.a(this);
		tabView.c();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		tabView.d();
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
	}
	

}
