/*
 * List adapter whose section, view types and item ids all come from the controller's dataSource,
 * read again at each call.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.veltenex.ui.base.IdentifiedSection;
import com.veltenex.ui.base.SectionArrayAdapter;

/** Adapter for nearby feed view */
final class BuzzAdapter extends SectionArrayAdapter {

	final NearbyBuzzController fragment;

	public BuzzAdapter(NearbyBuzzController fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected final IdentifiedSection _getSection() {
		return fragment.dataSource;
	}

	/**
	 * Each item supplies its own view type, so rows of different kinds are recycled separately.
	 */
	@Override
	public final int getItemViewType(int position) {
		return fragment.dataSource.getItem(position).getItemViewType();
	}
	
	@Override
	public final long getItemId(int position) {
		return fragment.dataSource.getItemId(position);
	}

}
