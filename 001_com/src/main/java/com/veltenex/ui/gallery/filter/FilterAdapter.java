/*
 * Adapts the filter view's filterIds list to the horizontal strip, building a new FilterItemView
 * for each position on request, so item count and order follow filterIds, including the prepended
 * 0.
 */
package com.veltenex.ui.gallery.filter;

import android.view.View;

import com.veltenex.ui.control.ViewSource;

final class FilterAdapter implements ViewSource {
	final BBGalleryImageFilterView filterView;

	FilterAdapter(BBGalleryImageFilterView bbgalleryimagefilterview) {
		filterView = bbgalleryimagefilterview;
	}

	@Override
	public final int getCount() {
		return this.filterView.filterIds.size();
	}

	@Override
	public final View getView(int index) {

		return new FilterItemView(this.filterView, this.filterView.getContext(),
				this.filterView.filterIds.get(index).intValue());
	}
}
