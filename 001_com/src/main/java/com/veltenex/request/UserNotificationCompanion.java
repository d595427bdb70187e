/*
 * Empty class; its byte constructor only delegates to the private no-argument one.
 */
package com.veltenex.request;

public final class UserNotificationCompanion {
    private UserNotificationCompanion() {
    }

    public UserNotificationCompanion(byte b) {
        this();
    }
}
