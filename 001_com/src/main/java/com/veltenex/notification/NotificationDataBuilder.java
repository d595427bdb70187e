/*
 * Fills one NotificationData through chained setters. build hands back that same instance rather
 * than a copy, so setter calls made after build still change the returned object.
 */
package com.veltenex.notification;

import android.content.Intent;

public final class NotificationDataBuilder {

    /**
     * Created with the builder, so each builder owns exactly one data object for its whole life.
     */
    private final NotificationData data = new NotificationData();

    private NotificationDataBuilder() { }

    public final NotificationDataBuilder setId(int id) {
        data.setId(id);
        return this;
    }

    public final NotificationDataBuilder setType(int type) {
        data.setType(type);
        return this;
    }

    public final NotificationDataBuilder setMetadata(String metadata) {
        data.setMetadata(metadata);
        return this;
    }

    // to be removed
    @Deprecated
    public final NotificationDataBuilder setMessageAndContent(String message) {
        // Writes the same string to both fields, so getMessage and getContent agree afterwards.
        data.setMessage(message);
        data.setContent(message);
        return this;
    }

    public final NotificationDataBuilder setContent(String content) {
        data.setContent(content);
        return this;
    }

    public final NotificationDataBuilder setTitle(String title) {
        data.setTitle(title);
        return this;
    }

    public final NotificationDataBuilder setStacked(boolean stacked) {
        data.setStacked(stacked);
        return this;
    }

    public final NotificationDataBuilder setIntent(Intent intent) {
        data.setIntent(intent);
        return this;
    }

    public final NotificationDataBuilder setSilent(boolean silent) {
        data.setSilent(silent);
        return this;
    }

    public final NotificationData build() {
        return data;
    }

    /**
     * The constructor is private, so this is the only way to get a builder.
     */
    public static NotificationDataBuilder create() {
        return new NotificationDataBuilder();
    }
}
