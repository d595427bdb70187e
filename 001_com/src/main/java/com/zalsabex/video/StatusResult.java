/*
 * Gson model of a status code and a message, with a toString for logs.
 */
package com.zalsabex.video;

public final class StatusResult {
    @com.google.gson.annotations.SerializedName(value = "message")
    private String message;
    @com.google.gson.annotations.SerializedName(value = "status")
    private int status;

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public final String toString() {
        // For example, status 2 and message "done" give Result{status=2, message='done'}; a null
        // message prints as null inside the quotes.
        StringBuilder stringBuilder = new StringBuilder("Result{status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", message='");
        stringBuilder.append(this.message);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
