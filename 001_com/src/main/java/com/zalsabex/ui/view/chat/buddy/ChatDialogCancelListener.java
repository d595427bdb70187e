/*
 * Click handler for a chat popup's cancel button. It only dismisses the popup it was given.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class ChatDialogCancelListener
    implements android.view.View.OnClickListener
{
    final PopupHelper dialog;

    final BTBuddyChatView view;

    ChatDialogCancelListener(BTBuddyChatView chatView, PopupHelper popup)
    {
        view = chatView;
        dialog = popup;
    }

    @Override
    public final void onClick(View clickedView)
    {
        dialog.dismiss();
    }
}
