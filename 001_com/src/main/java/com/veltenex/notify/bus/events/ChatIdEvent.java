package com.veltenex.notify.bus.events;

import com.veltenex.notify.bus.BusEvent;

/** Names the chat (buddy or group chat id) that an event is about. */
public class ChatIdEvent extends BusEvent {

	private final long chatId;

	public ChatIdEvent(long chatId) {
		super(Long.valueOf(chatId));
		this.chatId = chatId;
	}

	public long getChatId() {
		return chatId;
	}
}
