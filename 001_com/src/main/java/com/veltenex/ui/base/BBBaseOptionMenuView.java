/*
 * Option-list screen on top of the close action view. onViewInit sets the caption, creates an
 * empty menuItems list, lets the subclass fill it in initMenu, then binds an OptionMenuAdapter and
 * a click listener, both built on this view, to the options_panel list.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;

import com.zalsabex.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BBBaseOptionMenuView extends BBBaseCloseActionView {
	protected List<OptionMenuItem> menuItems;
	
	public BBBaseOptionMenuView(Context context) {
		super(context);
	}
	
	protected abstract void initMenu();
	protected abstract void setCaptionTitle();
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaptionTitle();
		ListView listView = (ListView) findViewById(R.id.options_panel);
		// Created just before initMenu, so menuItems is null until the first onViewInit, and each
		// later call rebuilds it.
		menuItems = new ArrayList<OptionMenuItem>();
		
		initMenu();
		
		OptionMenuAdapter adapter = new OptionMenuAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OptionMenuItemClickListener(this));
		adapter.notifyDataSetChanged();

		Activity activity = (Activity) getContext();
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
		
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_options_menu;
	}
}
