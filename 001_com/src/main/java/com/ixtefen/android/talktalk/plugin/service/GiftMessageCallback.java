/*
 * Bolts continuation that receives a parsed message from an earlier task and logs it. It forwards
 * only chat messages to the UI as a ParsedChatMessageEvent.
 */
package com.ixtefen.android.talktalk.plugin.service;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.log.Logger;
import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.Message2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class GiftMessageCallback implements Continuation {
  final StreamingBaseService service;

  GiftMessageCallback(StreamingBaseService service) {
    this.service = service;
  }

  @Override
  public final Object then(Task task) {
    // A faulted task is only logged here, and a null result is skipped without logging.
    if (task.isFaulted()) {
      Logger.exception(task.getError());
    } else if (task.getResult() != null) {
      Logger.debug("message %s", (((Message2) task.getResult()).toString()));
      // Results that are not ChatMessage are logged but never posted.
      if (task.getResult() instanceof ChatMessage) {
        Message2 message = (Message2) task.getResult();
        Event2 chatEvent = new Event2("ParsedChatMessageEvent");
        // Listeners read the message under the key "data".
        chatEvent.put("data", message);
        EventBus2.post(chatEvent);
      }
    }
    return null;
  }
}
