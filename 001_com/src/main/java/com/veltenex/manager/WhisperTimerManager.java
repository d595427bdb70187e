/*
 * Keeps one WhisperTimer per id and registers itself on each one, so when a timer expires
 * onTimerExpired parses the id. It then deletes the matching chat, discussion or club message and
 * posts WHISPER_TIMER_STOP on the network bus. Starting a timer or adding a listener or callback
 * creates the timer on demand, but removing or querying never creates one. removeTimer drops the
 * timer and runs the same deletion immediately.
 */
package com.veltenex.manager;

import com.veltenex.WhisperTimer;
import com.veltenex.WhisperTimerCallback;
import com.veltenex.TimerCallback;
import com.veltenex.chat.ChatStore;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.log.Logger;

import java.util.HashMap;

public final class WhisperTimerManager implements WhisperTimerCallback {

    private static WhisperTimerManager instance = null;

    /**
     * Timers by id, of the form messageId;type;chatId.
     */
    private HashMap<String, WhisperTimer> timers = new HashMap<>();

    public static WhisperTimerManager getInstance() {
        if (instance == null) {
            instance = new WhisperTimerManager();
        }
        return instance;
    }

    private WhisperTimerManager() {
    }

    private WhisperTimer getOrCreateTimer(String id) {
        WhisperTimer timer;
        if (timers.containsKey(id)) {
            timer = timers.get(id);
        } else {
            timer = new WhisperTimer(id);
            timer.addListener(this);
            timers.put(id, timer);
        }
        return timer;
    }

    public void startTimer(String id, int duration) {
        WhisperTimer timer = getOrCreateTimer(id);
        // Only a timer with nothing remaining gets a new duration, so restarting one that still
        // has time keeps its remainder. A negative duration becomes 15, while 0 stays 0.
        if (timer.getRemaining() == 0) {
            timer.setDuration(duration < 0 ? 15 : duration);
        }
        timer.start();
    }

    public void removeTimer(String id) {
        if (timers.containsKey(id)) {
            // After the manager is detached, a later expiry of this timer no longer reaches
            // onTimerExpired, so the deletion runs only through this direct call.
            timers.remove(id).removeListener(this);
            onTimerExpired(id);
        }
    }

    public int getTimerState(String id) {
        // -1 means there is no timer for the id; otherwise the timer's remaining value is
        // returned.
        return timers.containsKey(id) ? timers.get(id).getRemaining() : -1;
    }

    public void addListener(String id, WhisperTimerCallback listener) {
        // Creates the timer if it is absent, so a listener can be attached before the timer is
        // started.
        WhisperTimer timer = getOrCreateTimer(id);
        timer.addListener(listener);
    }

    public void removeListener(String id, WhisperTimerCallback listener) {
        WhisperTimer timer = timers.get(id);
        if (timer != null) {
            timer.removeListener(listener);
        }
    }

    public void addCallback(String id, TimerCallback callback) {
        WhisperTimer timer = getOrCreateTimer(id);
        timer.addCallback(callback);
    }

    public void removeCallback(String id, TimerCallback callback) {
        WhisperTimer timer = timers.get(id);
        if (timer != null) {
            timer.removeCallback(callback);
        }
    }

    @Override
    public void onTimerExpired(String id) {
        String[] parts = id.split(";");
        // parts[1] is parsed outside the try, so an id without a numeric second field throws
        // NumberFormatException or ArrayIndexOutOfBoundsException to the caller.
        int type = Integer.parseInt(parts[1]);
        try {
            // Types other than 0, 1 and 2 do nothing.
            if (type == 0) {
                // For example, "12345;0;7" calls removeChatMessage(12345, 7) and posts an event
                // carrying 7.
                int orderId = Integer.parseInt(parts[2]);
                ChatManager.getInstance().removeChatMessage(Long.parseLong(parts[0]), orderId);
                EventBus2.getNetworkBus().postEvent(
                        "WHISPER_TIMER_STOP",
                        new BusEvent(orderId));
            } else if (type == 1) {
                // For example, "12345;1;678" deletes 12345 from discussion 678 and posts an event
                // carrying 678.
                long userId = Long.parseLong(parts[2]);
                ChatStore.getInstance().getDiscussion(userId).delete(Long.parseLong(parts[0]));
                EventBus2.getNetworkBus().postEvent(
                        "WHISPER_TIMER_STOP", new BusEvent(userId));
            } else if (type == 2) {
                // Parsed as an int and then widened, so a club id beyond the int range throws
                // NumberFormatException and lands in the catch.
                long userId = Integer.parseInt(parts[2]);
                ChatStore.getInstance().getClub(userId).delete(Long.parseLong(parts[0]));
                EventBus2.getNetworkBus().postEvent(
                        "WHISPER_TIMER_STOP", new BusEvent(userId));
            }
        } catch (Exception e) {
            // A failure in parsing or deletion is logged, and the rest of that branch, including
            // the event, is skipped.
            Logger.logFormat("This item was removed before the timer stopped, easy way to handle this situation");
        }
    }
}
