/*
 * Main-thread bus listener that asks the control view to save its image again whenever an event
 * arrives. It ignores the event's contents.
 */
package com.zalsabex.buzz.ui.image;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

class BBBuzzImageControlView$StorageGrantedListener extends MainThreadListener
{
    final BBBuzzImageControlView this$0;

    BBBuzzImageControlView$StorageGrantedListener(BBBuzzImageControlView controlView)
    {
        super();
        this$0 = controlView;
    }

    public void onEvent(BusEvent event)
    {
        this$0.saveImage();
    }
}
