package com.zalsabex.buzz.ui.image;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * Saves this page's photo again each time the storage-permission event arrives.
 */
class BBBuzzImageControlView$6 extends MainThreadListener
{
    final BBBuzzImageControlView this$0;

    BBBuzzImageControlView$6(BBBuzzImageControlView controlView)
    {
        super();
        this$0 = controlView;
    }

    public void onEvent(BusEvent event)
    {
        this$0.saveImage();
    }
}
