package com.veltenex.chat;

public final class ChatStore {
}
