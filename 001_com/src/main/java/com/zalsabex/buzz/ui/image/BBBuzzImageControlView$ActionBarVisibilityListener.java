/*
 * Bus listener that copies a published Integer visibility onto the control view's info panel, so
 * the panel shows and hides with the action bar.
 */
package com.zalsabex.buzz.ui.image;

import com.veltenex.notify.Listener;

class BBBuzzImageControlView$ActionBarVisibilityListener implements Listener
{
    final BBBuzzImageControlView this$0;

    BBBuzzImageControlView$ActionBarVisibilityListener(BBBuzzImageControlView controlView)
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
