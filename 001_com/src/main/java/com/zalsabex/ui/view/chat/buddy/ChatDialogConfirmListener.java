/*
 * Click handler for a chat popup's confirm button. It calls ensureWhisperPopup on the chat view
 * first, then dismisses the popup.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class ChatDialogConfirmListener
    implements android.view.View.OnClickListener
{
    final PopupHelper dialog;

    final BTBuddyChatView view;

    ChatDialogConfirmListener(BTBuddyChatView chatView, PopupHelper popup)
    {
        view = chatView;
        dialog = popup;
    }

    @Override
    public final void onClick(View clickedView)
    {
        view.ensureWhisperPopup();
        dialog.dismiss();
    }
}
