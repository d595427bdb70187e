/*
 * Toggles the filter strip between visible and invisible on each tap of the edit button. INVISIBLE
 * keeps the strip's layout space, so the preview does not shift.
 */
package com.veltenex.ui.gallery.filter;

import android.view.View;

final class ToggleListClickListener implements View.OnClickListener {
	final BBGalleryImageFilterView filterView;

	ToggleListClickListener(BBGalleryImageFilterView bbgalleryimagefilterview) {
		filterView = bbgalleryimagefilterview;
	}

	@Override
	public final void onClick(View view) {
		if (filterView.filterList.getVisibility()==View.VISIBLE) {
			filterView.filterList.setVisibility(View.INVISIBLE);
		} else {
			filterView.filterList.setVisibility(View.VISIBLE);
		}
	}
}
