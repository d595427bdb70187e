package com.zalsabex.buzz.ui.image;

import com.veltenex.notify.Listener;

/**
 * Copies the published action-bar visibility onto the info panel. The value must be an Integer.
 */
class BBBuzzImageControlView$7 implements Listener
{
    final BBBuzzImageControlView this$0;

    BBBuzzImageControlView$7(BBBuzzImageControlView controlView)
    {
        super();
        this$0 = controlView;
    }

    public void fire(Object obj)
    {
        int visibility = ((Integer) obj).intValue();
        this$0.mInfoPanel.setVisibility(visibility);
    }
}
