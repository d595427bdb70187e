package com.veltenex.manager.event;

import com.veltenex.notify.NotificationCenter;

/**
 * The app-wide events that managers fire to the screens listening to them. Player events carry a
 * VoiceNotePlayingParam for the voice note playing when the handset mode changes.
 */
public final class EventHub {
    private static final EventHub instance = new EventHub();

    private final NotificationCenter playerEvents = new NotificationCenter("voice_note_player");

    private EventHub() {
    }

    public static EventHub getInstance() {
        return instance;
    }

    public NotificationCenter getPlayerEvents() {
        return playerEvents;
    }
}
