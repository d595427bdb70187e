/*
 * Routes notification registration and delivery to whatever activity LogoutPopupManager reports as
 * current, and that activity must implement NotificationTarget. A handler therefore lives with
 * that activity, and a fire reaches only the activity that is current at the time of the call.
 */
package com.veltenex.protocol.notification;

import android.app.Activity;

import com.veltenex.app.SignatureVerifier;
import com.veltenex.log.Logger;
import com.veltenex.manager.LogoutPopupManager;
import com.veltenex.notify.Listener;

public final class NotificationDispatcher {

    public static void registerNotification(String networkNotification, Listener handler) {
        LogoutPopupManager popup = LogoutPopupManager.getInstance();
        Activity activity = popup.getCurrentActivity();
        // A missing activity is only logged here, whereas fireNotification passes the same case to
        // SignatureVerifier.failIfDebug.
        if (activity == null) {
            Logger.logException(new Exception("How is activity null at this point? Look for logic bug.."));
        } else if (activity instanceof NotificationTarget) {
            ((NotificationTarget) activity).registerNotification(networkNotification, handler);
        } else {
            // An activity without NotificationTarget gets nothing, and the case goes to
            // failIfDebug.
            SignatureVerifier.failIfDebug("Notification registration is not supported for this activity class? Look for logic bug..");
        }
    }

    public static void fireNotification(String networkNotification, Object packet) {
        LogoutPopupManager popup = LogoutPopupManager.getInstance();
        Activity activity = popup.getCurrentActivity();
        if (activity == null) {
            SignatureVerifier.failIfDebug("How is activity null at this point? Look for logic bug..");
        } else if (activity instanceof NotificationTarget) {
            ((NotificationTarget) activity).fireNotification(networkNotification, packet);
        } else {
            SignatureVerifier.failIfDebug("Notification registration is not supported for this activity class? Look for logic bug..");
        }
    }
}
