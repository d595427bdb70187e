/*
 * A grid cell that shows one sticker, with a check icon in its top-right corner. Taps on the
 * sticker image reach sendSelection through StickerItemClickListener. sendSelection fires a
 * sticker-picked event through the manager hub, carrying this view and its bound item.
 * setImageInfo binds a StickerItem, matches the icon to the item's selection flag and loads the
 * sticker picture. setSelected changes the icon and writes the flag back to the bound item.
 */
package com.veltenex.ui.gallery.sticker.cells;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.ui.gallery.base.BBPickImageItemBaseView;
import com.veltenex.ui.gallery.sticker.StickerSelectTask;

public class BBPickStickerItemView extends BBPickImageItemBaseView<BTStickerImageView, StickerItem>{
	/**
	 * The icon is square, three base spacings on each side.
	 */
	private static final int ICON_SIZE = Dimens.baseSpacing * 3;
	private ImageView checkIcon;
	
	/**
	 * Does nothing until setImageInfo has bound an item. It is package-visible so the click
	 * listener in this package can call it.
	 */
	protected final void sendSelection() {
		if (m_item != null) {
			ManagerHub.getInstance().getStickerEvents().fireStickerPicked(new StickerSelectTask(this, m_item));
		}
	}
	
	public BBPickStickerItemView(Context context) {
		super(context, StickerItem.class);
		m_image = new BTStickerImageView(context);
		m_image.setAdjustViewBounds(true);
		m_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Only the image carries the listener, so the click path starts at the picture and not at
		// the whole cell.
		m_image.setOnClickListener(new StickerItemClickListener(this));
		
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		int space = Dimens.baseMargin * 6;
		// Six base margins on every side inset the sticker from the cell edges.
		imageParams.setMargins(space, space, space, space);
		// This replaces the CENTER_CROP set above, so the whole sticker is scaled to fit inside
		// the margins.
		m_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(m_image, imageParams);
		
		checkIcon = new ImageView(context);
		RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
		rowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		checkIcon.setScaleType(ImageView.ScaleType.CENTER);
		// The icon starts unselected until an item is bound.
		checkIcon.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.photo_unselected));
		addView(checkIcon, rowParams);
	}
	
	
	@Override
	public void setImageInfo(StickerItem stickerItem) {
		// The item is assigned before setSelected so that setSelected writes the flag back to this
		// new item. stickerItem must be non-null.
		m_item = stickerItem;
		setSelected(m_item.isSelected());
		m_image.setStickerInfo(stickerItem.stickerInfo, 3);
	}
	
	@Override
	public void setSelected(boolean flag) {
		if (flag) {
			checkIcon.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.photo_selected));
		} else {
			checkIcon.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.photo_unselected));
		}
		
		// Before any item is bound, only the icon changes.
		if (m_item != null) {
			m_item.setSelected(flag);
		}
	}
}
