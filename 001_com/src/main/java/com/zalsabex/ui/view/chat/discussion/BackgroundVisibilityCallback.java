/*
 * Shows or hides the image gallery row of a config view, based on the Boolean result of a bolts
 * task.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ViewUtils;

final class BackgroundVisibilityCallback implements bolts.Continuation
{
    final BTDiscussionConfigView configView;

    BackgroundVisibilityCallback(final BTDiscussionConfigView btdiscussionconfigview)
    {
        configView = btdiscussionconfigview;
    }

    /**
     * A faulted task leaves visibility unchanged. Otherwise true makes the row VISIBLE and false
     * makes it GONE. A null result would throw on unboxing. It returns null, so nothing is passed
     * to a later continuation.
     */
    @Override
    public final Object then(bolts.Task task)
    {
        if (!task.isFaulted())
        {
            ViewUtils.setVisibilityById(configView, R.id.bt_image_gallery, !((Boolean)task.getResult()).booleanValue() ? View.GONE : View.VISIBLE);
        }
        return null;
    }
}
