/*
 * When a share result payload has resultCode 0, returns RESULT_OK to the calling activity with
 * StayInApp and ShareResult extras and finishes the chat activity. Other result codes and other
 * event types are ignored.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

final class ShareResultListener implements com.veltenex.notify.Listener {
  final BTChatView chatView;

  ShareResultListener(BTChatView view) {
    this.chatView = view;
  }

  @Override
  public void fire(Object event) {
    if ((event != null) && (event instanceof com.veltenex.data.ShareResultPayload)) {
      com.veltenex.data.ShareResultPayload payload = (com.veltenex.data.ShareResultPayload) event;
      if (payload.resultCode == 0) {
        Intent intent = new Intent();
        intent.putExtra("StayInApp", payload.stayInApp);
        intent.putExtra("ShareResult", payload.resultCode);
        chatView.getActivity().setResult(Activity.RESULT_OK, intent);
        chatView.finishActivity();
      }
    }
  }
}
