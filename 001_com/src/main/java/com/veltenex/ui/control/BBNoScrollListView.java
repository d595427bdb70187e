package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list that does not scroll: a LinearLayout holding every view of its ViewSource, so it can sit
 * inside a scrolling parent. The views are rebuilt from the source on refresh.
 */
public class BBNoScrollListView extends LinearLayout {

	private ViewSource adapter;

	public BBNoScrollListView(Context context) {
		super(context);
	}

	public BBNoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ViewSource adapter) {
		this.adapter = adapter;
	}

	public ViewSource getAdapter() {
		return adapter;
	}

	/** Replaces the children with the source's views, in order; none without a source. */
	public void refresh() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i);
			if (view != null) {
				addView(view);
			}
		}
	}

	public void populate() {
		refresh();
	}

	public void reloadViews() {
		refresh();
	}

	public void refreshItems() {
		refresh();
	}
}
