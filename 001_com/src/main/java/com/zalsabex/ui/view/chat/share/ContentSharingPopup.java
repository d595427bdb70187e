/*
 * Input popup that shows a shared item's title, description and preview image above a comment
 * field with a leave-a-message hint. The helper fills it for tags 9, 10 and 11.
 */
package com.zalsabex.ui.view.chat.share;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.AppContext;
import com.veltenex.log.UrlUtils;
import com.veltenex.ui.control.BaseInputPopup;

final class ContentSharingPopup extends BaseInputPopup {

	public ContentSharingPopup(Context context) {
		super(context);
		setHint(context.getResources().getString(R.string.label_leave_a_message));
	}

	@Override
	protected int getResourceID() {
		return R.layout.bt_content_sharing_popup;
	}

	public void setItemTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.item_title);
		titleView.setText(title);
	}

	public void setItemDescription(String description) {
		TextView descriptionView = (TextView) findViewById(R.id.item_description);
		descriptionView.setText(description);
	}

	/**
	 * Only URLs that pass isWebUrl are fetched, with the built-in web thumbnail shown while
	 * loading. Any other value gets that thumbnail straight away.
	 */
	public void setPreviewImage(String imageUrl) {
		ImageView previewView = (ImageView) findViewById(R.id.img_preview);

		if (UrlUtils.isWebUrl(imageUrl)) {
			AppContext.getPicasso().load(imageUrl).placeholder(R.drawable.web_thumbnail).into(previewView);
		} else {
			previewView.setImageResource(R.drawable.web_thumbnail);
		}
	}
}
