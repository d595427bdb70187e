package com.veltenex.ui.gallery.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.Id;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.zalsabex.ui.view.gallery.BBGalleryImageView;
import com.zalsabex.ui.view.gallery.model.AlbumItem;
import com.veltenex.ui.gallery.base.GalleryConfig;
import com.ixtefen.android.widget.BTextView;

/**
 * An album cell. The cover image fills the cell, and a translucent strip along the bottom shows
 * the album name on the left and the image count on the right. Every constructor runs init, which
 * builds these views and makes the whole cell clickable through AlbumItemClickListener.
 * setImageBitmap binds an AlbumItem and keeps it in albumInfo, where the click listener reads it.
 */
public class BBGalleryAlbumItemView extends RelativeLayout {

	BBGalleryImageView image;
	/**
	 * Package-visible for AlbumItemClickListener. It stays null until setImageBitmap runs, so
	 * clicks before then fire nothing.
	 */
	AlbumItem albumInfo;
	private TextView nameText;
	private TextView timeText;

	public BBGalleryAlbumItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BBGalleryAlbumItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BBGalleryAlbumItemView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		image = new BBGalleryImageView(context);
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The listener sits on the whole cell, so taps on the info strip count as well.
		this.setOnClickListener(new AlbumItemClickListener(this));

		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// The image is added first so the info strip, added later, draws on top of it.
		this.addView(image, imageParams);
		
		RelativeLayout infoLayout = new RelativeLayout(context);
		infoLayout.setBackgroundColor(ResourceUtil.getColor(ColorRes.buzz_voice_record_background_transparent));
		
		nameText = new BTextView(context);
		nameText.setId(Id.nameID);
		nameText.setSingleLine();
		// The name is capped at the cell width minus two base spacings and stays on one line with
		// an end ellipsis, so a long name is cut short instead of stretching the strip.
		nameText.setMaxWidth(GalleryConfig.itemSize - (Dimens.baseSpacing * 2));
		nameText.setEllipsize(TextUtils.TruncateAt.END);
		nameText.setTextSize(16);
		nameText.setTextColor(ResourceUtil.getColor(ColorRes.zalsabex_common_white_bg));
		RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The name has only a left rule, so it sits at the strip's top-left, while the count is
		// centred vertically on the right.
		nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		nameText.setLayoutParams(nameParams);

		timeText = new BTextView(context);
		timeText.setSingleLine();
		RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		timeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		timeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		timeText.setTextSize(14);
		timeText.setTextColor(ResourceUtil.getColor(ColorRes.time_font_style_color));
		timeText.setLayoutParams(timeParams);
		
		infoLayout.addView(nameText);
		infoLayout.addView(timeText);
		
		RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The strip spans the full width at the bottom of the cell, as tall as its text plus one
		// base padding on each side.
		infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		infoLayout.setPadding(Dimens.basePadding, Dimens.basePadding, Dimens.basePadding, Dimens.basePadding);
		
		this.addView(infoLayout, infoParams);
	}
	
	public void setImageBitmap(AlbumItem item) {
		albumInfo = item;
		// item must be non-null, and getImages must return a list.
		image.setImage(item.getCoverPath());
		// Concatenating with "" turns a null name into the text "null" instead of throwing.
		nameText.setText("" + item.getAlbumName());
		// Despite the field's name, timeText shows the number of images in the album.
		timeText.setText("" + item.getImages().size());
	}

}
