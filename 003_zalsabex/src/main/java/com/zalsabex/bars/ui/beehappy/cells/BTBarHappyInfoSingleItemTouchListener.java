/*
 * Touch handler for the single-image cell that dims the view while it is pressed and posts an
 * image-clicked event on release. The event goes to the UI bus under "happy_post_image_clicked".
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.bars.event.HappyClickedEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.BusType;
import com.veltenex.device.DeviceUtil;

class BTBarHappyInfoSingleItemTouchListener implements View.OnTouchListener
{
    final BTBarHappyInfoSingleItemView itemView;

    BTBarHappyInfoSingleItemTouchListener(BTBarHappyInfoSingleItemView itemView)
    {
        this.itemView = itemView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // The value -1 marks "leave the alpha alone", which covers move and any other action not
        // listed.
        float alpha = -1.0F;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                alpha = 0.5F;
                break;
            case MotionEvent.ACTION_UP:
                // The single image always reports index 0. The post is read from the view at
                // release time, so it is the one most recently bound.
                HappyClickedEvent event = new HappyClickedEvent(itemView.mBTBarHappyInfo.getHappyId(), 0);
                EventBus2.post("happy_post_image_clicked", event, BusType.UI_BUS);
                // a release also restores the alpha, like a cancel
            case MotionEvent.ACTION_CANCEL:
                alpha = 1.0F;
                break;
        }
        // Alpha is changed only on Honeycomb and later, where views have an alpha.
        if(DeviceUtil.hasHoneycomb() && alpha > 0){
            view.setAlpha(alpha);
        }
        // Returning true consumes every event, so the down event is kept and later events reach
        // this handler.
        return true;
    }
}
