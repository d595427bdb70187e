/*
 * Stores notification preferences under the notification prefix: the global on/off switch, a
 * do-not-disturb window, spam-reminder dismissal and video notification toggles. One instance is
 * built lazily with double-checked locking and registered as a logout listener; logout clears the
 * reference, so the next getInstance builds and registers a new one. Times of day are packed as
 * hour * 10 + minute / 10 and converted between the device zone and UTC by the static helpers.
 * isInDoNotDisturb tests the current instant against that window.
 */
package com.veltenex.manager;

import com.veltenex.manager.core.BasePreferences;
import com.veltenex.log.TimeUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class NotificationSettings extends BasePreferences implements LogoutListener {

    private static final String VIDEO_ACTIVITY_NOTIFICATION_TAG = "VIDEO_ACTIVITY_NOTIFICATION_TAG";
    /**
     * Volatile, so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile NotificationSettings instance;

    public static NotificationSettings getInstance() {
        if (instance == null) {
            synchronized (NotificationSettings.class) {
                if (instance == null) {
                    instance = new NotificationSettings();
                    LogoutManager.getInstance().addListener(instance);
                }
            }
        }
        return instance;
    }

    private NotificationSettings() {
        check();
    }

    @Override
    protected String _getPrefix() {
        return "notification";
    }

    public final boolean isNotificationEnabled() {
        return _getBoolean("notification", true);
    }

    /** Applies the stored settings: with notifications turned off, those already shown are cleared. */
    public final void applyNotificationSettings() {
        if (!isNotificationEnabled()) {
            NotificationHelper.getInstance().clearNotifications();
        }
    }

    /**
     * The dismissal time is recorded on every call; the forever flag is only set here and never
     * cleared.
     */
    public final void setSpamReminderDismissed(boolean dismissClicked) {
        if (dismissClicked) {
            _setBoolean("spam_reminder_dismiss_forever", true);
        }
        _setInt("spam_reminder_dismiss_time", TimeUtils.currentUnixSeconds());
    }

    @Override
    public void logout() {
        instance = null;
    }


    public final void setDoNotDisturb(boolean enable, int from, int to) {
        _setBoolean("donotdisturb", enable);
        _setInt("donotdisturbfrom", from);
        _setInt("donotdisturbto", to);
    }

    public final int getDoNotDisturbFrom() {
        // Without a stored value, 220 (22:00) is passed through toLocalTime on every read.
        return _getInt("donotdisturbfrom", toLocalTime(220)); //default 22:00
    }

    public final int getDoNotDisturbTo() {
        return _getInt("donotdisturbto", toLocalTime(80)); //default 8:00
    }

    // Times are encoded as hour * 10 + minute / 10.
    public static int toLocalTime(int utcTime) {

            Calendar utcCalendar = Calendar.getInstance();
            utcCalendar.set(Calendar.HOUR_OF_DAY, utcTime / 10);
            utcCalendar.set(Calendar.MINUTE, utcTime % 10 * 10);
            utcCalendar.set(Calendar.SECOND, 0);
            utcCalendar.set(Calendar.MILLISECOND, 0);

            Calendar localCalendar = Calendar.getInstance();
            localCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            localCalendar.setTimeInMillis(utcCalendar.getTimeInMillis());
            int localTime = (localCalendar.get(Calendar.HOUR_OF_DAY) * 10) + (localCalendar.get(Calendar.MINUTE) / 10);
            return localTime;
    }

    /**
     * Reads the value as a UTC time today and returns the device-zone hour and ten-minute digit,
     * so on a UTC+2 device 200 gives 220.
     */
    public static int toUtcTime(int localTime) {

            Calendar localCalendar = Calendar.getInstance();
            localCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            localCalendar.set(Calendar.HOUR_OF_DAY, localTime / 10);
            localCalendar.set(Calendar.MINUTE, localTime % 10 * 10);
            localCalendar.set(Calendar.SECOND, 0);
            localCalendar.set(Calendar.MILLISECOND, 0);

            Calendar utcCalendar = Calendar.getInstance();
            utcCalendar.setTimeInMillis(localCalendar.getTimeInMillis());
            int utcTime = (utcCalendar.get(Calendar.HOUR_OF_DAY) * 10) + (utcCalendar.get(Calendar.MINUTE) / 10);
            return utcTime;
    }

    /**
     * Like toUtcTime, but converts into the named zone; Java's TimeZone falls back to GMT for an
     * unknown id, which returns the input unchanged.
     */
    public static int toTimeZoneTime(int utcTime, String id) {

        Calendar utcCalendar = Calendar.getInstance();
        utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcCalendar.set(Calendar.HOUR_OF_DAY, utcTime / 10);
        utcCalendar.set(Calendar.MINUTE, utcTime % 10 * 10);
        utcCalendar.set(Calendar.SECOND, 0);
        utcCalendar.set(Calendar.MILLISECOND, 0);

        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeZone(TimeZone.getTimeZone(id));
        localCalendar.setTimeInMillis(utcCalendar.getTimeInMillis());
        int timeZoneTime = (localCalendar.get(Calendar.HOUR_OF_DAY) * 10) + (localCalendar.get(Calendar.MINUTE) / 10);
        return timeZoneTime;
    }

    /**
     * Treats the stored bounds as UTC times today and compares them with the current instant. When
     * from is before to, the window is from..to inclusive. When from is after to, the window wraps
     * midnight, so 22:00 to 08:00 gives false at 12:00 and true at 23:00 or 03:00. Equal bounds
     * leave the result true whenever the switch is on.
     */
    public final boolean isInDoNotDisturb() {
        boolean ret = false;
        if (_getBoolean("donotdisturb", false)) {
            ret = true;
            long fromMs = toUtcMillis(getDoNotDisturbFrom());
            long toMs = toUtcMillis(getDoNotDisturbTo());
            long currentMs = TimeUtils.nowMillis();
            if (fromMs < toMs) {
                if (currentMs < fromMs || currentMs > toMs) {
                    ret = false;
                }
            } else if (fromMs > toMs && currentMs >= toMs && currentMs <= fromMs) {
                ret = false;
            }
        }
        return ret;
    }

    private static long toUtcMillis(int utcTime) {
        Calendar utcCalendar = Calendar.getInstance();
        utcCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcCalendar.set(Calendar.HOUR_OF_DAY, utcTime / 10);
        utcCalendar.set(Calendar.MINUTE, utcTime % 10 * 10);
        utcCalendar.set(Calendar.SECOND, 0);
        utcCalendar.set(Calendar.MILLISECOND, 0);
        return utcCalendar.getTimeInMillis();
    }

    /**
     * Runs the same window test on the default 22:00 to 08:00 window, ignoring the stored switch
     * and times.
     */
    public final boolean isInDoNotDisturbDefault() {
        boolean ret = true;
            long fromMs = toUtcMillis(toLocalTime(220));
            long toMs = toUtcMillis(toLocalTime(80));
            long currentMs = TimeUtils.nowMillis();
            if (fromMs < toMs) {
                if (currentMs < fromMs || currentMs > toMs) {
                    ret = false;
                }
            } else if (fromMs > toMs && currentMs >= toMs && currentMs <= fromMs) {
                ret = false;
            }
        return ret;
    }

    public final boolean isVideoActivityNotificationEnabled() {
        return _getBoolean(VIDEO_ACTIVITY_NOTIFICATION_TAG, true);
    }

    /**
     * The parameters come in a different order from the stored keys; each flag goes to its own
     * key, and each of the four reads as true when unset.
     */
    public final void setVideoNotifications(boolean newLike,
            boolean newComment, boolean newVideo, boolean follow) {
        _setBoolean("video.new_video", newVideo);
        _setBoolean("video.new_comment", newComment);
        _setBoolean("video.new_like", newLike);
        _setBoolean("video.follow", follow);
    }

    public final boolean isVideoNewLikeEnabled() {
        return _getBoolean("video.new_like", true);
    }

    public final boolean isVideoNewCommentEnabled() {
        return _getBoolean("video.new_comment", true);
    }

    public final boolean isVideoNewVideoEnabled() {
        return _getBoolean("video.new_video", true);
    }

    public final boolean isVideoFollowEnabled() {
        return _getBoolean("video.follow", true);
    }

}
