/*
 * Input popup that fills a link's title, description and preview image from the entry at
 * construction, using the same layout as ContentSharingPopup.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.UrlUtils;
import com.veltenex.ui.control.BaseInputPopup;

final class LinkSharingPopup extends BaseInputPopup {
	/**
	 * Field initializers run after the superclass constructor returns and before this
	 * constructor's body, so these lookups happen once and the body below can use them.
	 */
	private ImageView previewImage = (ImageView) findViewById(R.id.img_preview);
	private TextView titleView = (TextView) findViewById(R.id.item_title);
	private TextView descriptionView = (TextView) findViewById(R.id.item_description);

	public LinkSharingPopup(Context context, LinkEntry linkData) {
		super(context);
				
		if (UrlUtils.isValidTitle(linkData.getTitle())) {
			titleView.setText(linkData.getTitle());
		}
		else {
			titleView.setText(linkData.getUrl());
		}

		// The description falls back in order: the entry's own description if it is not empty,
		// then the URL when the source type is -1, otherwise a blank string. The title falls back
		// to the URL only when isValidTitle fails.
		if (UrlUtils.isNotEmpty(linkData.getDescription())) {
			descriptionView.setText(linkData.getDescription());
		}
		else if(linkData.getSourceType() == -1) {
			descriptionView.setText(linkData.getUrl());
		}
		else {
			descriptionView.setText("");
		}

		// An image URL that is not a web URL gets the built-in thumbnail instead of a fetch.
		if (UrlUtils.isWebUrl(linkData.getImageUrl())) {
			AppContext.getPicasso().load(linkData.getImageUrl()).placeholder(R.drawable.web_thumbnail).into(previewImage);
		}
		else {
			previewImage.setImageResource(R.drawable.web_thumbnail);
		}

		setHint(context.getResources().getString(R.string.label_leave_a_message));
	}

	@Override
	protected int getResourceID() {
		return R.layout.bt_content_sharing_popup;
	}
}
