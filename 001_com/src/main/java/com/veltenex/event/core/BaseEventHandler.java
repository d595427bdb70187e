package com.veltenex.event.core;

import com.veltenex.event.handler.EventHandler;

/**
 * An EventBus handler (see EventHandler), under the name the bar screens use.
 */
public abstract class BaseEventHandler extends EventHandler {
}
