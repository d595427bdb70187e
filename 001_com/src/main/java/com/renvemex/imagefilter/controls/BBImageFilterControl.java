package com.renvemex.imagefilter.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renvemex.imagefilter.ImageFilters;

import java.util.List;

/**
 * Shows a photo and previews a filter on it. applyFilter filters the original off the UI thread;
 * isProcessing is true until the filtered preview is shown. finishEditing drops a pending filter.
 */
public class BBImageFilterControl extends AppCompatImageView {

    private Bitmap original;
    private FilterTask task;

    public BBImageFilterControl(Context context) {
        super(context);
    }

    public BBImageFilterControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBImageFilterControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The photo to filter; it is shown as it is. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        finishEditing();
        original = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The filter ids this control offers, without the original; the list may be changed. */
    public List<Integer> getAvailableFilters() {
        return ImageFilters.getFilterIds();
    }

    public boolean isProcessing() {
        return task != null;
    }

    public void applyFilter(int filterId) {
        if (original == null) {
            return;
        }
        if (task != null) {
            task.cancel(false);
        }
        task = new FilterTask(filterId);
        task.execute(original);
    }

    public void finishEditing() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    private final class FilterTask extends AsyncTask<Bitmap, Void, Bitmap> {
        private final int filterId;

        FilterTask(int filterId) {
            this.filterId = filterId;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            return ImageFilters.apply(bitmaps[0], filterId);
        }

        @Override
        protected void onPostExecute(Bitmap filtered) {
            if (task == this) {
                task = null;
                BBImageFilterControl.super.setImageBitmap(filtered);
            }
        }
    }
}
