/*
 * A ViewPager over GalleryImageInfo items that works with zoomable image pages. Drag callbacks set
 * whether parent views may intercept touches. canScroll asks a BBTouchImageLoadingView page
 * whether its image can still pan by dx, so a swipe pans the zoomed image before it changes page.
 */
package com.zalsabex.ui.view.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.veltenex.ui.control.DragListener;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;

import java.util.ArrayList;

public class BBGalleryViewPager extends ViewPager implements DragListener{

	public static boolean isGif(String path) {
		// Case-insensitive suffix test: "A.GIF" and "a.gif" are both true.
		return path.toLowerCase().endsWith(".gif");
	}

	@Override
	public void onDragInMiddle() {
		// While the image is dragged inside its bounds, parents are told not to take the touch;
		// reaching an edge allows them again.
		requestDisallowInterceptTouchEvent(true);
	}

	@Override
	public void onDragReachedEdge() {
		requestDisallowInterceptTouchEvent(false);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof BBTouchImageLoadingView) {
			return ((BBTouchImageLoadingView) v).canScrollImage(dx);
		}
		else {
			return super.canScroll( v, checkV, dx, x, y );
		}
	}

	public final ArrayList<GalleryImageInfo> items;
	/**
	 * Public field so code outside this class can read it; set to null by clearTapListener.
	 */
	public View.OnClickListener tapListener;
	
	public BBGalleryViewPager(Context context, ArrayList items) {
		super(context);
		this.items = items;
		setAdapter(new GalleryPagerAdapter(this));
	}
	
	public void setImageTapListener(View.OnClickListener listener) {
		tapListener = listener;
	}
	
	public final void clearTapListener() {
		tapListener = null;
	}

}
