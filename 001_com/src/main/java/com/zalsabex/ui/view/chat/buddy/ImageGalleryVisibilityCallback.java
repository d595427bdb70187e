/*
 * Continuation for a bolts task yielding a Boolean: on success it shows the bt_image_gallery row
 * in the config view when the result is true and hides it otherwise.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;

final class ImageGalleryVisibilityCallback implements bolts.Continuation
{
	final BTBuddyChatConfigView configView;

	ImageGalleryVisibilityCallback(BTBuddyChatConfigView configView)
	{
		this.configView = configView;
	}

	@Override
	public final Object then(bolts.Task task)
	{
		// A faulted task leaves the row's visibility unchanged.
		if (!task.isFaulted())
		{
			ViewUtils.setVisibilityById(this.configView, R.id.bt_image_gallery, ((Boolean)task.getResult()).booleanValue() ? View.VISIBLE : View.GONE);
		}

		return null;
	}
}
