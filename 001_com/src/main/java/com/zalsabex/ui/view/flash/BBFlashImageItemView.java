/*
 * Gallery tile for the flash picker that stacks a full-size dimming overlay and a top-right check
 * badge on the base image. A click publishes the image path together with this tile through the
 * flash image event. setSelected switches the overlay, the badge and the image info's selected
 * flag together.
 */
package com.zalsabex.ui.view.flash;

import android.content.Context;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.album.view.BBGalleryImageItemBaseView;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

public class BBFlashImageItemView extends BBGalleryImageItemBaseView {
	ImageView selectionOverlay;
	ImageView checkBadge;
	private static final int checkPadding = 3*DisplayUtil.paddingMedium;

	public BBFlashImageItemView(Context context) {
		super(context);
	}

	
	@Override
	protected final void initViews(Context context) {
		super.initViews(context);
		selectionOverlay = new ImageView(context);
		// -1 is MATCH_PARENT, so the overlay covers the whole tile; -2 below is WRAP_CONTENT for
		// the badge.
		addView(selectionOverlay, new RelativeLayout.LayoutParams(-1, -1));
		
		checkBadge = new ImageView(context);
		RelativeLayout.LayoutParams checkLayout = new RelativeLayout.LayoutParams(-2, -2);
		checkLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		checkLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// setMargins takes raw pixels, so these margins are not scaled by screen density.
		checkLayout.setMargins(0, 4, 4, 0);
		checkBadge.setImageDrawable(ResUtil.getDrawable(R.drawable.circle_checked));
		addView(checkBadge, checkLayout);
	}

	@Override
	protected final void onItemClick() {
		// The tile is sent with the path so a listener can act on it; imageInfo must already be
		// set when the click arrives.
		ManagerHub.getInstance().getFlashImageEvent().fire(new Pair(imageInfo.getPath(), this));
	}
	
	@Override
	public void setSelected(boolean selected) 
        {
		if (selected) {
			// 0x7F000000 is black at about half opacity, darkening the chosen image.
			selectionOverlay.setBackgroundColor(0x7F000000);
			checkBadge.setImageResource(0);
			checkBadge.setImageResource(R.drawable.photo_selected);
		}
		else
		{
			selectionOverlay.setBackgroundColor(0);
			checkBadge.setImageResource(R.drawable.photo_unselected);
		}
		// imageInfo must be non-null here; its stored flag follows the visual state set above.
		this.imageInfo.setSelected(selected);
	}
}
