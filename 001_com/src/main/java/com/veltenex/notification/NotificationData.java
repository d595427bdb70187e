/*
 * A mutable notification record. NotificationDataBuilder fills it through package-private setters,
 * and toString and fromJson turn it to and from JSON so NotificationHelper can persist its pending
 * list. Only id, type, message, content, metadata, stacked and title make the round trip.
 */
package com.veltenex.notification;

import android.content.Intent;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationData {

    private int id;
    private int type;
    private String message;
    private String content;
    private String metadata;
    private boolean stacked;
    /**
     * Not written by toString, so an entry reloaded through fromJson has a null intent.
     */
    private Intent intent;
    /**
     * Also not serialized, so a reloaded entry is never silent.
     */
    private boolean silent = false;
    private String title;

    /**
     * Used by NotificationDataBuilder in this package. Every field starts at zero, null or false.
     */
    protected NotificationData() {
    }

    /**
     * Only fromJson calls this, so intent stays null and silent stays false here.
     */
    private NotificationData(int id, int type, String message, String content, String metadata, boolean stacked, String title) {
        this.id = id;
        this.type = type;
        this.message = message;
        this.content = content;
        this.metadata = metadata;
        this.stacked = stacked;
        this.title = title;
    }

    public final int getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    @Nullable
    public final String getMetadata() {
        return metadata;
    }

    // to be removed
    @Deprecated
    @Nullable
    public final String getMessage() {
        // Read as the title by the forum and live builders and as the collapsed text by the update
        // builder.
        return message;
    }

    public final String getContent() {
        return content;
    }

    public final boolean isStacked() {
        return stacked;
    }

    public final boolean isSilent() {
        return silent;
    }

    public final Intent getIntent() {
        return intent;
    }

    @Override
    public final String toString() {
        // org.json drops a key when it is put with a null value. So a null message, metadata or
        // title is simply absent, and fromJson's isNull checks read it back as null. For example,
        // id 5, type 2, content "hi" and nothing else gives
        // {"id":5,"type":2,"content":"hi","stacked":false} with key order not guaranteed.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("type", type);
            object.put("message", message);
            object.put("content", content);
            object.put("metadata", metadata);
            object.put("stacked", stacked);
            object.put("title", title);
        } catch (JSONException ignore) { }
        return object.toString();
    }

    /**
     * message, metadata and title may be absent and are then read as null; any other missing key
     * or an unconvertible value throws JSONException.
     */
    public static NotificationData fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        int id = object.getInt("id");
        int type = object.getInt("type");
        String message = object.isNull("message") ? null : object.getString("message");
        String content = object.getString("content");
        String metadata = object.isNull("metadata") ? null : object.getString("metadata");
        boolean stacked = object.getBoolean("stacked");
        String title = object.isNull("title") ? null : object.getString("title");
        return new NotificationData(id, type, message, content, metadata, stacked, title);
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    /**
     * Most setters are package-private so only the builder can set them. setId, setType and
     * setSilent are public and may change an object after it is built.
     */
    final void setTitle(String title) {
        this.title = title;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setType(int type) {
        this.type = type;
    }

    final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    @Deprecated
    final void setMessage(String message) {
        this.message = message;
    }

    final void setContent(String content) {
        this.content = content;
    }

    final void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    public final void setSilent(boolean silent) {
        this.silent = silent;
    }

    final void setIntent(Intent intent) {
        this.intent = intent;
    }
}
