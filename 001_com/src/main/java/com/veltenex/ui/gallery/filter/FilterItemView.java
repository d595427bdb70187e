/*
 * One cell of the filter strip: a thumbnail with its filter applied, a border overlay used as the
 * selection highlight, and a text label. A tap clears the highlight on every sibling, applies the
 * filter to the main preview, records it as selectedFilter and highlights itself. Taps are ignored
 * while the filter control reports that it is processing.
 */
package com.veltenex.ui.gallery.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.Id;
import com.renvemex.imagefilter.ImageFilters;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBNoScrollListView;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.ProgressBarHelper;

final class FilterItemView extends RelativeLayout implements View.OnClickListener{

	ImageView borderView;
	int filterType;
	final BBGalleryImageFilterView filterView;

	FilterItemView(BBGalleryImageFilterView filterview, Context context,
			int filterType) {
		super(context);
		filterView = filterview;
		this.filterType = filterType;
		final ImageView imageView = new ImageView(context);
		imageView.setId(Id.imageView);
		// Each cell filters the shared thumbnail once, when it is constructed.
		imageView.setImageBitmap(ImageFilters.apply(
				filterView.thumbnailBitmap, this.filterType));
		android.widget.RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(
				BBGalleryImageFilterView.THUMB_SIZE,
				BBGalleryImageFilterView.THUMB_SIZE);
		imageLayout.setMargins(Dimens.margin, Dimens.margin, Dimens.margin, 0);
		imageLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(imageView, imageLayout);

		borderView = new ImageView(context);
		// The border view reuses the image's layout params, so it sits exactly over the thumbnail
		// at the same size.
		addView(borderView, imageLayout);

		BTextView btextview = new BTextView(context);
		btextview.setTextSize(11F);
		String text = null;
		// Ids outside 0 to 8 leave the label text null.
		switch (this.filterType) {
		default:
			break;

		case 0: // '\0'
			text = "Normal";
			break;

		case 1: // '\001'
			text = "Contrast";
			break;

		case 3: // '\003'
			text = "Vintage";
			break;

		case 5: // '\005'
			text = "Sunset";
			break;

		case 4: // '\004'
			text = "Light";
			break;

		case 2: // '\002'
			text = "Greenish";
			break;

		case 6: // '\006'
			text = "Sepia";
			break;

		case 7: // '\007'
			text = "Enhance";
			break;

		case 8: // '\b'
			text = "Morning";
			break;
		}
		btextview.setText(text);
		btextview.setTextColor(ResourceUtil.getColor(ColorRes.zalsabex_common_grey_bg));
		android.widget.RelativeLayout.LayoutParams labelLayout = new RelativeLayout.LayoutParams(
				-1, -2);
		labelLayout.addRule(RelativeLayout.BELOW, imageView.getId());
		labelLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		labelLayout.bottomMargin = Dimens.margin;
		addView(btextview, labelLayout);
		setClickable(true);
		setOnClickListener(this);
	}

	/**
	 * True sets the border drawable as the overlay's background, and false clears it.
	 */
	public final void setSelectedState(boolean flag) {
		if (flag) {
			ProgressBarHelper.setBackground(borderView, 
					ResourceUtil.getDrawable(DrawableRes.filter_border_background));
		} else {
			ProgressBarHelper.setBackground(borderView, null);
		}
	}

	@Override
	public final void onClick(View view) {
		if (!this.filterView.filterControl.isProcessing()) {
			// The strip's first child is expected to be the inner list whose children are all
			// FilterItemViews, and both casts rely on this.
			BBNoScrollListView bbnoscrolllistview = (BBNoScrollListView) this.filterView.filterList
					.getChildAt(0);
			// If the inner list is absent, the tap changes nothing.
			if (bbnoscrolllistview != null) {
				for (int i = 0; i < bbnoscrolllistview.getChildCount(); i++) {
					((FilterItemView) bbnoscrolllistview.getChildAt(i))
							.setSelectedState(false);
				}

				this.filterView.filterControl.applyFilter(this.filterType);
				this.filterView.selectedFilter = this.filterType;
				setSelectedState(true);
			}
		}
	}
}
