/*
 * A horizontal row of album cells. The constructor creates GalleryConfig.columnCount square
 * children, each itemSize wide. setItems binds the first list.size() children and hides the rest
 * with GONE. showAllItems makes every column visible again.
 */
package com.veltenex.ui.gallery.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.ui.gallery.base.BBGalleryBaseItemRowView;
import com.veltenex.ui.gallery.base.GalleryConfig;

import java.util.List;

public class BBGalleryAlbumItemRowView extends BBGalleryBaseItemRowView {

	public BBGalleryAlbumItemRowView(Context context) {
		super(context);
		initItems(context);
	}

	@Override
	protected final void initItems(Context context) {
		int j = GalleryConfig.columnCount;
		int k = GalleryConfig.itemSize;
		for (int l = 0; l < j; l++) {
			BBGalleryAlbumItemView albumItemView = new BBGalleryAlbumItemView(context);
			this.addView(albumItemView, new LinearLayout.LayoutParams(k, k));
		}
	}

	@Override
	protected final void showAllItems() {
		int j = GalleryConfig.columnCount;
		for (int k = 0; k < j; k++) {
			this.getChildAt(k).setVisibility(View.VISIBLE);
			this.getChildAt(k);
		}
	}

	public void setItems(List<AlbumItem> list) {
		// The list must not be longer than columnCount, or getChildAt returns null past the last
		// child. Example with columnCount 3 and 2 albums: children 0 and 1 are bound and child 2
		// is hidden. This does not reset the visibility of bound children, so one hidden by an
		// earlier, shorter list stays GONE unless showAllItems runs.
		int i = list.size();
		for (int j = 0; j < i; j++) {
			BBGalleryAlbumItemView galleryImageItemView = ((BBGalleryAlbumItemView) this.getChildAt(j));
			galleryImageItemView.setImageBitmap(list.get(j));
		}
		for (int l = i; l < GalleryConfig.columnCount; l++) {
			this.getChildAt(l).setVisibility(View.GONE);
		}
	}

}
