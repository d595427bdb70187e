package com.veltenex.chat;

/**
 * ChatFactory of a session kind whose items are ChatItem subclasses.
 */
public abstract class ChatItemFactory extends ChatFactory {
}
