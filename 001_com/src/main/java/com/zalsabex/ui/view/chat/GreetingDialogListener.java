/*
 * On notification, hides the send panel and opens an input popup at the top of the chat view for a
 * greeting message, with an empty default.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.InputPopup;

final class GreetingDialogListener implements com.veltenex.notify.Listener {
  final BTChatView chatView;

  GreetingDialogListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object event) {
    chatView.sendMessagePanel.setVisibility(View.GONE);
    // A new callback is stored on the view before the popup uses it. That callback shows the send
    // panel again on finish or cancel.
    chatView.greetingCallback = new GreetingInputCallback(chatView, (byte) 0);
    InputPopup dialog = new InputPopup(chatView.getContext());
    dialog.setTitle(com.veltenex.log.ResourceUtil.getString(R.string.label_buddy_greeting_message));
    dialog.setDefault("");
    dialog.setCallBack(chatView.greetingCallback);
    dialog.showAtTop(chatView);
  }
}
