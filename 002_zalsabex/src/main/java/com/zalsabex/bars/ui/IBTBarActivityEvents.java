package com.zalsabex.bars.ui;

import com.veltenex.event.handler.EventHandler;

public interface IBTBarActivityEvents
{
    public void register(String eventName, EventHandler eventHandler);
    public void unregister(String eventName, EventHandler eventHandler);
}
