/*
 * Screen for applying filters to one image, built from the bt_filter_view layout with the
 * inherited action bar removed. onViewInit finds the widgets, wires the discard and save
 * listeners, and loads the image to fit a square 60% of the screen width. If loading fails, a
 * toast is shown and the untouched path is returned as an OK result. Images whose shape is
 * LONG_LANDSCAPE or LONG_PORTRAIT get no filters: the edit button and filter list are hidden. Any
 * other shape gets a small preview bitmap and a filter strip. finishWithResult puts the outcome in
 * the host activity's result and closes it.
 */
package com.zalsabex.ui.view.gallery.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.renvemex.imagefilter.controls.BBImageFilterControl;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;
import com.veltenex.manager.common.ImageSaver;
import com.veltenex.manager.common.ImageShape;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBHorizontalScrollListView;

import java.io.File;
import java.util.List;

public class BBGalleryImageFilterView extends BBBaseCloseActionView {
    /**
     * Side length of the preview bitmap, five display units.
     */
    final static int previewSize = DisplayUtil.unitSize * 5;
    BBHorizontalScrollListView     filterList;
    BBImageFilterControl     filterControl;
    ImageButton              saveButton;

    List<Integer>            filterIds;
    /**
     * Starts at 0, the first list entry, which setFilterEnabled fills with the prepended id 0.
     */
    int                      selectedFilter = 0;
    /**
     * Records the last setFilterEnabled argument.
     */
    boolean                  hasFilter = true;

    /**
     * Not the full image: a downscaled copy of the loaded bitmap, previewSize on each side at
     * most.
     */
    Bitmap                   filteredBitmap;
    String                   imagePath;

    protected int _getContentViewId() {
        return (R.layout.bt_filter_view);
      }

    public BBGalleryImageFilterView(Context context, String imagePath) {
		super(context);
		this.imagePath = imagePath;
		// m_actionBar comes from the superclass and is taken out of this view.
		removeView(m_actionBar);
    }

      public void onViewInit() {
          super.onViewInit();

          filterList = (BBHorizontalScrollListView) findViewById(R.id.filter);
          filterControl = (BBImageFilterControl) findViewById(R.id.image);
          saveButton = (ImageButton)findViewById(R.id.save);

          LinearLayout layout = (LinearLayout) findViewById(R.id.discard);
          layout.setOnClickListener(new DiscardClickListener(this));
          saveButton.setOnClickListener(new SaveClickListener(this));

          int width = ResUtil.getScreenWidth();
          // For example, a screen width of 1080 gives a size of 648, and that is the bound passed
          // to loadBitmap for both dimensions.
          int size = (int) (width*0.6);

          Bitmap bitmap = ImageSaver.getInstance().loadBitmap(Uri.fromFile(new File(imagePath)), size, size);
          if (bitmap == null){
              ToastManager.getInstance().showToast(R.string.image_load_fail);
              // imagePath is not null here, so this call takes the RESULT_OK branch and returns
              // the original path.
              finishWithResult(imagePath);
          } else {
          filterControl.setImageBitmap(bitmap);
          ImageShape shape = ImageSaver.getImageShape(bitmap.getWidth(), bitmap.getHeight());
          if (shape == ImageShape.LONG_LANDSCAPE || shape == ImageShape.LONG_PORTRAIT)
              setFilterEnabled(false);
          else {
              // Only the filterable path creates the preview, so filteredBitmap stays null for
              // long images and for failed loads.
              filteredBitmap = ImageSaver.getInstance().scaleBitmap(bitmap, previewSize, previewSize);
              setFilterEnabled(true);
          }
      }
    }

      private void setFilterEnabled(boolean enabled) {
          hasFilter = enabled;
          if (enabled) {
              ((ImageButton)findViewById(R.id.edit_btn)).setOnClickListener(new EditClickListener(this));

              // The list returned by the filter control is changed in place by the next line.
              filterIds = filterControl.getAvailableFilters();
              filterIds.add(0, 0); //the original one
              FilterAdapter adapter = new FilterAdapter(this);
              filterList.setAdapter(adapter);
              filterList.refresh();
              // post queues the runnable on the UI thread, so it runs after the adapter change and
              // refresh have been handled.
              filterList.post(new ScrollRunnable(this));
          }else{
              ((ImageButton)findViewById(R.id.edit_btn)).setVisibility(View.INVISIBLE);
              filterList.setVisibility(View.INVISIBLE);
          }
      }

      /**
       * A non-null path returns RESULT_OK with "filtered_image_path". A null path returns
       * RESULT_CANCELED with "reason" set to 1. Both branches then close the host activity.
       */
      private void finishWithResult(String resultPath) {
    	  if (resultPath != null){
          	final Intent returnIntent = new Intent();
          	returnIntent.putExtra("filtered_image_path", resultPath);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            finishActivity();
          } else {
              final Intent returnIntent = new Intent();
              returnIntent.putExtra("reason", 1);
              getActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
              finishActivity();
          }
      }
}
