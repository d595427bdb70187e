package com.zalsabex.bars.ui.beehappy.cells;

import android.view.MotionEvent;
import android.view.View;

import com.zalsabex.bars.event.HappyClickedEvent;
import com.veltenex.r.a.b;
import com.veltenex.r.a.e;

/**
 * Dims the image while pressed and, on release, reports a tap as image index 0.
 */
class BTBarHappyInfoSingleItemTouchListener implements View.OnTouchListener
{
    final BTBarHappyInfoSingleItemHost.BTBarHappyInfoSingleItemView itemView;

    BTBarHappyInfoSingleItemTouchListener(BTBarHappyInfoSingleItemHost.BTBarHappyInfoSingleItemView itemView)
    {
        this.itemView = itemView;
    }

    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // A negative alpha means leave it unchanged, so moves and other actions keep the current
        // alpha.
        float alpha = -1.0F;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                alpha = 0.5F;
                break;
            case MotionEvent.ACTION_UP:
                HappyClickedEvent event = new HappyClickedEvent(itemView.mBTBarHappyInfo.getHappyId(), 0);
                b.a("happy_post_image_clicked", event, e.b);
                // a release also restores the alpha, like a cancel
            case MotionEvent.ACTION_CANCEL:
                alpha = 1.0F;
                break;
        }
        // Alpha is changed only when com.veltenex.g.b.e() returns true.
        if(com.veltenex.g.b.e() && alpha > 0){
            view.setAlpha(alpha);
        }
        // Consuming every event, including ACTION_DOWN, is what lets ACTION_UP reach this
        // listener.
        return true;
    }
}
