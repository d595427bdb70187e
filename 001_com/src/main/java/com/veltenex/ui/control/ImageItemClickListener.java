/*
 * Tap handler for a buzz image cell, and it acts only while the cell's delete button is hidden. A
 * "gif" item opens in an ImagePopup that loads the gif file and shows at the tapped view. Any
 * other item is opened by full path in the chat image viewer.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.image.ImagePopup;
import com.veltenex.manager.chat.ChatManagerHolder;

final class ImageItemClickListener implements View.OnClickListener {
    final BuzzImageItemView itemView;

    ImageItemClickListener(BuzzImageItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        if (!itemView.deleteShown) {
            if ("gif".equals(itemView.info.getSubTag())) {
                ImagePopup imagePopup = new ImagePopup(itemView.getContext());
                imagePopup.loadGifFile(itemView.info.getFullPath());
                imagePopup.showAt(v, 0, 0);
            } else {
                ChatManagerHolder.getInstance().getImageViewer().viewImage(itemView.info.getFullPath());
            }
        }

    }
}
