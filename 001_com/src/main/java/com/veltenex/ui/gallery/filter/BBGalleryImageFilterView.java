/*
 * Previews one image with selectable filters and reports the outcome to the hosting activity.
 * onViewInit loads a downscaled preview. For photos that are not long landscape or long portrait,
 * it also builds a thumbnail strip of the available filters through FilterAdapter. Taps on
 * FilterItemView change selectedFilter, and SaveClickListener either returns the original path or
 * starts ApplyFilterTask. The package-private fields are shared state that these helper classes
 * read and write. Every exit goes through returnResult.
 */
package com.veltenex.ui.gallery.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.LayoutRes;
import com.zalsabex.resource.StringRes;
import com.renvemex.imagefilter.controls.BBImageFilterControl;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.PhotoShape;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBHorizontalScrollListView;
import com.veltenex.ui.control.ViewSource;

import java.io.File;
import java.util.List;

public class BBGalleryImageFilterView extends BBBaseCloseActionView {
	
	
	/**
	 * Side length in pixels of each square thumbnail, used both to scale thumbnailBitmap and to
	 * size each strip item.
	 */
	static final int THUMB_SIZE = 5*Dimens.thumbUnit; 
	BBImageFilterControl filterControl;
	BBHorizontalScrollListView filterList; 
	Bitmap thumbnailBitmap;
	
	/**
	 * Id 0 is the unfiltered entry prepended to filterIds; while it is still selected, saving
	 * returns the original path.
	 */
	int selectedFilter = 0;
	List<Integer> filterIds;
	ImageButton saveButton;
	/**
	 * False for long photos, and then saving ignores selectedFilter and returns the original path.
	 */
	boolean showFilterList = true;
	
	/**
	 * Path of the source image; it is also the result returned when leaving without filtering.
	 */
	String imagePath;
	
	public BBGalleryImageFilterView(Context context, String imagePath) {
		super(context);
		this.imagePath = imagePath;
		removeView(m_actionBar);
	}
	
	@Override
	protected int _getContentViewId() {
		return LayoutRes.bt_filter_view;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		filterList = (BBHorizontalScrollListView) this.findViewById(Id.filter);
		filterControl = (BBImageFilterControl) this.findViewById(Id.image);
		saveButton = (ImageButton) findViewById(Id.save);
		this.findViewById(Id.up_arrow).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				returnResult(imagePath);
			}
		});	
		this.saveButton.setOnClickListener(new SaveClickListener(this));
		
		// The preview is capped at 60% of the screen width on both sides; for example, a
		// 1080-pixel-wide screen gives 648.
		final int targetSize = (int)((double)ResourceUtil.getScreenWidth() * 0.6);
		Bitmap bitmap = BitmapCache.getInstance().loadBitmap(Uri.fromFile(new File(imagePath)
			), targetSize, targetSize);
		if(bitmap == null) {
			ToastManager.showToastRes(StringRes.image_load_fail);
			// On a load failure the original path is returned, so the caller still gets RESULT_OK
			// with its own image.
			returnResult(imagePath);
		}
		else {
			filterControl.setImageBitmap(bitmap);
			
			final PhotoShape shape = BitmapCache.getPhotoShape(bitmap.getWidth(), bitmap.getHeight());
			// Long photos get no strip, and thumbnailBitmap stays null for them.
			if(shape == PhotoShape.LONG_LANDSCAPE || shape == PhotoShape.LONG_PORTRAIT) {
				setFilterListVisible(false);
			}
			else {
				thumbnailBitmap = BitmapCache.getInstance().scaleBitmap(bitmap, THUMB_SIZE, THUMB_SIZE);
				setFilterListVisible(true);		
			}	
		}
	}
	
	private void setFilterListVisible(boolean visible) {
		showFilterList = visible;
		if (visible) {
			((ImageButton)findViewById(Id.edit_btn)).setOnClickListener(new ToggleListClickListener(this));
			this.filterIds = this.filterControl.getAvailableFilters();
			// Id 0 is put at the front, so the strip starts with the "Normal" item; this changes
			// the list that getAvailableFilters returned.
			this.filterIds.add(0, 0);
			ViewSource mAdapter = new FilterAdapter(this);
			this.filterList.setAdapter(mAdapter);
			this.filterList.refresh();
			// Posted to the list's message queue so that it runs later, when InitSelectionRunnable
			// can look up the item views created by refresh.
			this.filterList.post(new InitSelectionRunnable(this));
		} else {
			((ImageButton)findViewById(Id.edit_btn)).setVisibility(View.INVISIBLE);
			this.filterList.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * A non-null path is returned as filtered_image_path with RESULT_OK, and null gives
	 * RESULT_CANCELED with reason 1; both branches finish the activity.
	 */
	void returnResult(String result) {
	    if(result != null) {
	        Intent i = new Intent();
	        i.putExtra("filtered_image_path", result);
	        getActivity().setResult(Activity.RESULT_OK, i);
	        finishActivity();
        }
        else {
        	Intent i = new Intent();
	        i.putExtra("reason", 1);
	        getActivity().setResult(Activity.RESULT_CANCELED, i);
	        finishActivity();
        }
	}
}
