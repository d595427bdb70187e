package com.veltenex.notification;

/**
 * Formats one message notification into the line shown in a stacked (inbox) notification:
 * the sender's title ("[name] ") followed by the message content.
 */
public final class MessageFormatter {

    public FormattedMessage format(NotificationData data) {
        String title = data.getTitle();
        String content = data.getContent();
        return new FormattedMessage((title == null ? "" : title) + (content == null ? "" : content));
    }

    public static final class FormattedMessage {
        private final String text;

        FormattedMessage(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
