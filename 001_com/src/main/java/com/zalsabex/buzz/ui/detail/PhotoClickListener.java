/*
 * Asks for one photo of a post to be displayed. A click at index i fills a display record with
 * that photo's file id and media info, then fires the display-post-image notification.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager.DLDisplayPostImageInfo;
import com.veltenex.widget.ImageClickListener;

import java.util.ArrayList;

class PhotoClickListener implements ImageClickListener {
    final BTBuzzDetailView detailView;
    final ArrayList photoList;

    PhotoClickListener(BTBuzzDetailView view, ArrayList photos) {
        detailView = view;
        photoList = photos;
    }

    public void onClick(int i) {
        BBUIDLNotificationManager.DLDisplayPostImageInfo info = new BBUIDLNotificationManager.DLDisplayPostImageInfo();
        // i must be a valid index into photoList, and each element must be a BBBuzzMediaInfo, or
        // get or the cast throws.
        info.currentImageName = ((BBBuzzMediaInfo) photoList.get(i)).getFileId();
        info.info = (BBBuzzMediaInfo) photoList.get(i);
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().fire(info);
    }
}
