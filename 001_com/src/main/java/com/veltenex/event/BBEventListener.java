package com.veltenex.event;

import com.veltenex.notify.Listener;

/**
 * Listener of one of the EventCenter's named events (getAlbumEvent, getNotifyEvent); fire gets the
 * object the event was fired with.
 */
public interface BBEventListener extends Listener {
}
