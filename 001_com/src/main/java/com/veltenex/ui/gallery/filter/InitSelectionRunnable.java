/*
 * Runs once after the strip is filled: it hides the strip's scroll bar and highlights the first
 * item, which is filter 0. If the inner list or the item is missing or of another type, the
 * exception is logged and nothing is highlighted.
 */
package com.veltenex.ui.gallery.filter;

import com.veltenex.log.Logger;
import com.veltenex.ui.control.BBNoScrollListView;

final class InitSelectionRunnable implements Runnable {
	final BBGalleryImageFilterView filterView;

	InitSelectionRunnable(BBGalleryImageFilterView bbgalleryimagefilterview) {
		filterView = bbgalleryimagefilterview;
	}

	@Override
	public final void run() {
		this.filterView.filterList.smoothScrollBy(0, 0);
		this.filterView.filterList.setHorizontalScrollBarEnabled(false);
		try {
			((FilterItemView) ((BBNoScrollListView)
					this.filterView.filterList.getChildAt(0)).getChildAt(0))
					.setSelectedState(true);
			return;
		} catch (Exception exception) {
			Logger.log(exception);
		}
	}
}
