/*
 * Receives the greeting text from the input popup and saves it in the background via
 * GreetingSaveCallable. AddBuddyResultCallback then handles the outcome on the UI thread. The send
 * panel is shown again whether the input finishes or is cancelled.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.manager.BuddyManager;
import com.veltenex.ui.control.InputCallback;

final class GreetingInputCallback implements InputCallback {
  final BTChatView chatView;

  private GreetingInputCallback(BTChatView view) {
    this.chatView = view;
  }

  GreetingInputCallback(BTChatView view, byte unused) {
    this(view);
  }

  @Override
  public void onFinish(String name) {
    // Source 8 is used unless stored buddy info gives a source other than -1.
    int source = 8;

    BuddyManager.getInstance();
    BBExtraBuddyInfo buddyInfo = BuddyManager.getBuddyInfo((int) chatView.chatId);

    if (buddyInfo != null && buddyInfo.getSource() != -1) {
      source = buddyInfo.getSource();
    }
    bolts.Task.callInBackground(new GreetingSaveCallable(this, name, source)).continueWith(new AddBuddyResultCallback(this), bolts.Task.UI_THREAD_EXECUTOR);
    // The panel is shown right away, without waiting for the background save to finish.
    chatView.sendMessagePanel.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCancel() {
    chatView.sendMessagePanel.setVisibility(View.VISIBLE);
  }
}
