/*
 * Reply button handler that opens a greeting input dialog above the button, with an empty default
 * and a 40-character limit, and keeps its RecommendAddCallback on the item as replyCallback.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.InputDialog;

final class ReplyClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;

    ReplyClickListener(final RecommendBuddyItem item)
    {
        owner = item;
    }

    @Override
    public final void onClick(final View view)
    {
        final InputDialog inputDialog = new InputDialog(view.getContext());
        inputDialog.setTitle(ResourceUtil.getString(R.string.label_buddy_greeting_message));
        inputDialog.setDefault("");
        // A new callback is created on each click, replacing any earlier one on the item.
        owner.replyCallback = new RecommendAddCallback(owner);
        inputDialog.setCallBack(owner.replyCallback);
        inputDialog.setMaxTextLength(40);
        inputDialog.showAtTop(view);
    }
}
