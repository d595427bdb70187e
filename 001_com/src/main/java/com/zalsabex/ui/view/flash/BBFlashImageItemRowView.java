/*
 * One gallery row for picking flash images, holding GalleryLayoutConfig.columnCount square item
 * views. The constructor builds the children once through createItems. resetItems shows every slot
 * and cancels its load, and setItems fills the first slots from the list and hides the rest.
 */
package com.zalsabex.ui.view.flash;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryImageItemBaseView;
import com.zalsabex.ui.view.gallery.base.BBGalleryBaseItemRowView;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.util.DisplayUtil;

import java.util.List;

public class BBFlashImageItemRowView extends BBGalleryBaseItemRowView {
	public BBFlashImageItemRowView(Context context) {
		super(context);
		createItems(context);
	}

	@Override
	protected final void createItems(Context context) {
		// Each child is itemSize by itemSize pixels, with small padding on every side.
		int numItems = GalleryLayoutConfig.columnCount;
		int layoutSize = GalleryLayoutConfig.itemSize;
		for (int i = 0; i < numItems; i++) {
			BBGalleryImageItemBaseView itemView = new BBFlashImageItemView(context);
			addView(itemView, new LinearLayout.LayoutParams(layoutSize, layoutSize));
			itemView.setPadding(DisplayUtil.paddingSmall, DisplayUtil.paddingSmall, DisplayUtil.paddingSmall, DisplayUtil.paddingSmall);
		}
	}

	@Override
	protected final void resetItems() {
		int numItems = GalleryLayoutConfig.columnCount;
		for (int i = 0; i < numItems; i++) {
			// Every slot is made visible again because setItems hides the ones past the end of a
			// short list.
			getChildAt(i).setVisibility(View.VISIBLE);
			((BBGalleryImageItemBaseView) getChildAt(i)).cancelImageLoading();
		}
	}

	public void setItems(List<GalleryImageInfo> imageItems) {
		// The list must hold at most columnCount items, since getChildAt returns null past the
		// last child. With 4 columns and 2 items, children 0 and 1 get images and 2 and 3 are
		// hidden.
		final int numItems = imageItems.size();
		for (int i = 0; i < numItems; i++) {
			((BBGalleryImageItemBaseView) getChildAt(i)).setImageInfo(imageItems.get(i));
		}
		
		for(int i = numItems; i < GalleryLayoutConfig.columnCount; i++)
		{
			getChildAt(i).setVisibility(View.GONE);
		}
	}
}
