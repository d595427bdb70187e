/*
 * Lists bar categories, first from the local database and then, once per session flag, refreshed
 * from the server. The constructor shows the stored categories right away. If
 * BTBarSessionManager.categoryRequested is false, it sends a GetCategoryRequest; a non-null reply
 * reloads the table and replaces both the adapter and the click listener. A row click opens the
 * bar list for that category's id.
 */
package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetCategoryRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.core.BaseEventHandler;
import com.veltenex.util.ResourceHelper;

import java.util.List;

class BTBarCategoryActivity$BTBarCategoryView extends
		com.zalsabex.bars.ui.BTBarBaseListView {

	public BTBarCategoryActivity$BTBarCategoryView(final Context context) {
		super(context);

		final List<DBBarCategory> categories = DatabaseManager.getInstance()
				.getBarCategoryDao().getAll();

		BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter adapter = new BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter(
				context, R.layout.bt_bar_category_item, categories);
		m_view.setAdapter(adapter);

		// The request is sent only while the flag is false; this class only reads it.
		if (!BTBarSessionManager.categoryRequested) {
			GetCategoryRequest request = new GetCategoryRequest(
					new BaseEventHandler() {
						@Override
						public void onEvent(BaseEvent paramBaseEvent) {
							// A null reply leaves the stored list and its listener in place.
							if (paramBaseEvent != null) {
								final List<DBBarCategory> categories = DatabaseManager
										.getInstance().getBarCategoryDao()
										.getAll();
								BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter adapter = new BTBarCategoryActivity$BTBarCategoryView$CategoryAdapter(
										context, R.layout.bt_bar_category_item,
										categories);
								m_view.setAdapter(adapter);

								// Replaced together with the adapter, so each position indexes
								// into the reloaded list and not the one captured in the
								// constructor.
								m_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										DBBarCategory category = categories
												.get(position);
										BTBarCategoryBarListActivity.navigate(
												getContext(),
												category.getId());
									}
								});
							}
						}
					});
			request.start();
		}

		// Bound to the list read at construction, matching the first adapter.
		m_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DBBarCategory category = categories.get(position);
				BTBarCategoryBarListActivity.navigate(getContext(),
						category.getId());
			}
		});

		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_categories));
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

	}

	/**
	 * Empty body without a super call, so the base class's hide handling does not run for this
	 * view.
	 */
	@Override
	public void onHideView() {

	}

}
