/*
 * Continuation that sends a String task result as a public chat message. It then re-enables the
 * chat input. On failure or empty text it shows an internal-error message instead.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.network.request.packet.PublicChatRequest;
import com.ixtefen.android.talktalk.plugin.util.DialogUtils;

final class CommentSubmitCallback implements Continuation<String, Object> {
 final TTMobileStream stream;

 CommentSubmitCallback(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final Object then(Task<String> task) {
  String str = task.getResult();
  // A faulted task gives a null result, which TextUtils.isEmpty also catches.
  if (!task.isCompleted() || task.isFaulted() || TextUtils.isEmpty(str)) {
   DialogUtils.showMessage(this.stream.messageList, StringRes.tt_message_internal_error);
  } else {
   new PublicChatRequest(str).execute();
   // Records when the message was sent and clears the input only after a successful send.
   this.stream.lastChatTime = System.currentTimeMillis();
   this.stream.chatInput.setText(null);
  }
  // Runs on both branches, so the input is never left disabled.
  this.stream.chatInput.setEnabled(true);
  return null;
 }
}
