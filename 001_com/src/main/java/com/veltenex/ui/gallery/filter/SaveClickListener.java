/*
 * Handles the save button, ignoring taps while the filter control is processing. Otherwise it ends
 * editing. A shown strip with a non-zero filter starts ApplyFilterTask in the background, and any
 * other case returns the original path unchanged.
 */
package com.veltenex.ui.gallery.filter;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final BBGalleryImageFilterView filterView;

    SaveClickListener(BBGalleryImageFilterView filterview) {
        filterView = filterview;
    }

    @Override
    public final void onClick(View view) {
        if(!filterView.filterControl.isProcessing()) {
            filterView.filterControl.finishEditing();
            if(filterView.showFilterList && filterView.selectedFilter != 0)
                (new ApplyFilterTask(filterView)).execute(new Void[0]);
            else
            filterView.returnResult(filterView.imagePath);
        }
    }
}
