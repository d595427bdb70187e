/*
 * Click handler for one image slot of a multi-image cell. It posts an image-clicked event carrying
 * the post's happy id and the slot's overall image index to the UI bus.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.view.View;

import com.zalsabex.bars.event.HappyClickedEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;

class BTBarHappyInfoThumbClickListener implements View.OnClickListener {
    final int index;
    final BTBarHappyInfoMultipleItemView itemView;

    BTBarHappyInfoThumbClickListener(BTBarHappyInfoMultipleItemView itemView, int index) {
        this.itemView = itemView;
        this.index = index;
    }

    public void onClick(View v) {
        // The post is read from the view on each click, so a recycled view reports its newest
        // post, while the index stays as it was set at bind.
        HappyClickedEvent event = new HappyClickedEvent(itemView.mBTBarHappyInfo.getHappyId(), index);
        EventBus2.post("happy_post_image_clicked", event, BusType.UI_BUS);
    }
}
