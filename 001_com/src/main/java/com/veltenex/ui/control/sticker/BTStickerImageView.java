/*
 * Rounded image view that loads one sticker through Picasso, showing a placeholder while loading,
 * then fitted and centred inside.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.app.AppContext;
import com.veltenex.manager.StickerManager2;
import com.veltenex.ui.image.BTRoundedCornerImageView;

public class BTStickerImageView extends BTRoundedCornerImageView {

	public BTStickerImageView(final Context context) {
		super(context);
	}

	public BTStickerImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public BTStickerImageView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setStickerInfo(final String id, final int packageId) {
		this.setTag(id);

		String url;
		// Package id 3 loads from the base sticker url; every other package id uses the regular
		// sticker url built from the same id.
		if (packageId == 3) {
			url = StickerManager2.buildStickerBaseUrl(id);
		} else {
			url = StickerManager2.buildStickerUrl(id);
		}
		// fit() sizes the image to the view's bounds, so Picasso waits until the view has been
		// measured.
		AppContext.getPicasso().load(url).placeholder(DrawableRes.sticker_preload_icon).fit().centerInside().into(this);
	}
}
