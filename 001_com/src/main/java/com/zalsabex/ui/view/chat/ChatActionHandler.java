package com.zalsabex.ui.view.chat;

/**
 * The type of BTChatView's action handler field, which nothing sets yet; it has no members.
 */
interface ChatActionHandler {
}
