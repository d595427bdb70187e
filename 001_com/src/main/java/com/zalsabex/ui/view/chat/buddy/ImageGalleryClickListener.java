/*
 * Click handler that opens BBImageGalleryActivity for the config view's sessionId from its
 * context, passing null as the third argument.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.image.gallery.BBImageGalleryActivity;

final class ImageGalleryClickListener implements View.OnClickListener
{
	final BTBuddyChatConfigView configView;

	ImageGalleryClickListener(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final void onClick(View v)
	{
		BBImageGalleryActivity.start(this.configView.getContext(), this.configView.sessionId, null);
	}
}
