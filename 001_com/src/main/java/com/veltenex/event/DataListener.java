package com.veltenex.event;

import com.veltenex.notify.Listener;

/**
 * Listener of a data notification (such as the gallery's media notifier); fire gets the data the
 * notification carries.
 */
public interface DataListener extends Listener {
}
