package com.veltenex.ui.gallery.sticker.cells;

import android.content.Context;
import android.view.View;

import com.veltenex.log.Logger;
import com.veltenex.ui.gallery.base.GalleryCellBase;
import com.veltenex.ui.gallery.base.GalleryData;

/**
 * A gallery cell for one sticker row. createUI makes a BBPickStickerRowView, isRightView tells
 * whether a recycled view is of that kind, and onBindData hands the bound row's items to that
 * view. setItem keeps only StickerRowData and logs anything else, which keeps the cast in
 * onBindData valid.
 */
public final class StickerRowCell extends GalleryCellBase {

	@Override
	public final int getItemViewType() {
		// Every sticker row reports view type 0.
		return 0;
	}

	@Override
	public final boolean isRightView(View view) {
		return view instanceof BBPickStickerRowView;
	}

	@Override
	public final View createUI(Context context) {
		return new BBPickStickerRowView(context);
	}

	@Override
	public final void onBindData(View view) {
		BBPickStickerRowView v = (BBPickStickerRowView) view;
		v.setItems(((StickerRowData) m_data).getItems());
	}

	@Override
	public final void setData(Object obj) {
		// An object that is not a GalleryData fails this cast with a ClassCastException.
		this.setItem((GalleryData) obj);
	}

	public final void setItem(GalleryData galleryData) {
		if(galleryData instanceof StickerRowData) {
			m_data = galleryData;
		} else {
			Logger.error("Set data type is wrong");
		}
	}
}
