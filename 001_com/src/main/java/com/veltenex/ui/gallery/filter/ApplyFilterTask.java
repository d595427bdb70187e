/*
 * Runs the chosen filter on the full-size image off the UI thread and hands the saved file's path
 * back to the filter view. onPreExecute shows a loading overlay and disables the save button.
 * doInBackground loads, filters and saves the bitmap. onPostExecute hides the overlay and passes
 * the path to returnResult, which cancels the activity when the path is null.
 */
package com.veltenex.ui.gallery.filter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalsabex.resource.StringRes;
import com.renvemex.imagefilter.ImageFilters;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.MemoryTrimmer;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.ThumbnailUtil;
import com.veltenex.manager.core.BitmapCache;

import java.io.File;

final class ApplyFilterTask extends AsyncTask{
    final BBGalleryImageFilterView filterView;

    ApplyFilterTask(BBGalleryImageFilterView bbgalleryimagefilterview) {
        super();
        filterView = bbgalleryimagefilterview;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return applyFilter();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String s = (String)obj;
        filterView._hideOp();
        filterView.returnResult(s);
    }

    @Override
    protected final void onPreExecute() {
        filterView._displayOp(ResourceUtil.getString(StringRes.loading), false);
        // The button is not re-enabled here, because the task always ends by finishing the
        // activity through returnResult.
        filterView.saveButton.setEnabled(false);
    }

    private String applyFilter() {
        String s = null;
        Uri uri = Uri.fromFile(new File(filterView.imagePath));
        Bitmap bitmap = BitmapCache.getInstance().loadFullBitmap(uri);
        Bitmap bitmap1;
        try
        {
            // selectedFilter holds the id that was last tapped in the strip and is never 0 here,
            // because SaveClickListener only starts this task for a non-zero filter.
            bitmap1 = ImageFilters.apply(bitmap, filterView.selectedFilter);
        }
        catch(OutOfMemoryError outofmemoryerror)
        {
            // After an OutOfMemoryError no file is saved and s stays null, so onPostExecute
            // reports RESULT_CANCELED.
            System.gc();
            MemoryTrimmer.getInstance();
            MemoryTrimmer.onLowMemory();
            bitmap1 = null;
        }
        if(bitmap1 != null)
        {
            s = StoragePaths.getInstance().getBuzzImagePath(ThumbnailUtil.saveBitmap(bitmap1));
        }
        return s;
    }
}
