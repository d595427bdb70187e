/*
 * Defers building a public chat message to the service's buildPublicChatMessage so the work runs
 * wherever this Callable is executed. It passes key, chat and index through unchanged.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.talktalk.protocol.RecvPublicChat;

import java.util.concurrent.Callable;

final class PublicChatTask implements Callable {
  final int index;
  final RecvPublicChat chat;
  final String key;
  final StreamingBaseService service;

  PublicChatTask(
      StreamingBaseService service,
      String key,
      RecvPublicChat chat,
      int index) {
    this.service = service;
    this.key = key;
    this.chat = chat;
    this.index = index;
  }

  @Override
  public final Object call() throws Exception {
    return service.buildPublicChatMessage(key, chat, index);
  }
}
