/*
 * Turns a tap on a grid image into a display-post-image event. The tapped position indexes the
 * media list captured at bind time, and the event carries that entry and its file id as the
 * current image name.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager.DLDisplayPostImageInfo;
import com.veltenex.widget.ImageClickListener;

import java.util.ArrayList;

class BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView$PicClickListener implements ImageClickListener
{
    final BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView outer;
    final ArrayList infos;

    BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView$PicClickListener(BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView outer, ArrayList infos) {
        this.outer = outer;
        this.infos = infos;
    }

    @Override
    public void onClick(final int position) {
        final BBUIDLNotificationManager.DLDisplayPostImageInfo displayInfo = new BBUIDLNotificationManager.DLDisplayPostImageInfo();
        // The position must be inside the captured list; it lines up with the grid because both
        // were built from the same list in the same order.
        displayInfo.currentImageName = ((BBBuzzMediaInfo)this.infos.get(position)).getFileId();
        displayInfo.info = (BBBuzzMediaInfo)this.infos.get(position);
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().fire(displayInfo);
    }
}
