/*
 * Click handler whose only action is to dismiss the given popup; onClick does not use the chat
 * view it holds.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.ui.base.PopupHelper;

final class ButtonDismissListener implements View.OnClickListener {
  final BTChatView chatView;
  final PopupHelper popup;

  ButtonDismissListener(BTChatView view, PopupHelper popupHelper) {
    this.chatView = view;
    this.popup = popupHelper;
  }

  @Override
  public void onClick(View v) {
    this.popup.dismiss();
  }
}
