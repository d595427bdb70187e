/*
 * Add button handler that opens the greeting input dialog, with an empty default and a
 * 40-character limit, and wires a fresh GreetingInputCallback so the typed text drives the add
 * request.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.InputDialog;

final class SendInvitationClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;

    SendInvitationClickListener(final RecommendBuddyItem item)
    {
        owner = item;
    }

    @Override
    public final void onClick(final View view)
    {
        Logger.d("send invitation!");
        final InputDialog inputDialog = new InputDialog(view.getContext());
        inputDialog.setTitle(ResourceUtil.getString(R.string.label_buddy_greeting_message));
        inputDialog.setDefault("");
        // Kept on the item as sendCallback; each click replaces the previous one.
        owner.sendCallback = new GreetingInputCallback(owner);
        inputDialog.setCallBack(owner.sendCallback);
        inputDialog.setMaxTextLength(40);
        inputDialog.showAtTop(view);
    }
}
