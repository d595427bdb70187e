/*
 * Applies the latest buzz item, loaded by LatestBuzzLoader, to the profile buzz cell. A null item
 * hides the cell. An item with no timestamp triggers a content request and also hides the cell. An
 * item whose id is already shown is skipped. Otherwise the code records the id, sets the formatted
 * time, clears the image container and fills the cell according to the item type.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.log.TimeUtils;

final class BuzzUpdateRunnable implements Runnable {
    final LatestBuzzLoader loader;
    final BBBuzzItemInfo buzz;

    BuzzUpdateRunnable(LatestBuzzLoader loader, BBBuzzItemInfo buzz) {
        this.loader = loader;
        this.buzz = buzz;
    }

    @Override
    public final void run() {
        if (buzz == null) {
            loader.owner.setVisibility(View.GONE);
            return;
        }

        // A zero timestamp sends a content request for the item id and keeps the cell hidden
        // rather than showing an undated item.
        if (buzz.getTimeStamp() == 0l) {
            BBProfileBuzzItemView.requestItemContent(loader.owner, buzz.getItemId());
            loader.owner.setVisibility(View.GONE);
            return;
        }

        // A lastItemId of zero counts as nothing shown yet, so the first item is always drawn. For
        // example, with lastItemId 42 and an item id of 42, the views are left untouched.
        if ((loader.owner.lastItemId != 0l) && (buzz.getItemId() == loader.owner.lastItemId)) {
            // no change
            return;
        }

        loader.owner.lastItemId = buzz.getItemId();
        loader.owner.setVisibility(View.VISIBLE);

        String time = TimeUtils.formatSmartTime(buzz.getTimeStamp());
        loader.owner.viewHolder.time.setText(time);
        // Cleared before each redraw so that views added for the previous item do not remain.
        loader.owner.viewHolder.imageContainer.removeAllViews();
        // Types 1, 2 and 4 through 8 keep the container visible, while type 0 and unlisted values
        // hide it. The default label sits between cases but still matches only values that no case
        // lists, for example type 3.
        switch (buzz.getItemType()) {
            case 1:
            case 4:
                loader.owner.addMediaViews(buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.VISIBLE);
                break;
            case 0:
                BBProfileBuzzItemView.showTextItem(loader.owner, buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.GONE);
                break;
            case 2:
                BBProfileBuzzItemView.showVoiceItem(loader.owner, buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.VISIBLE);
                break;
            case 5:
                BBProfileBuzzItemView.showWebPageItem(loader.owner, buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.VISIBLE);
                break;
            default:
                BBProfileBuzzItemView.showUnsupportedItem(loader.owner);
                loader.owner.viewHolder.imageContainer.setVisibility(View.GONE);
                break;
            case 6:
                BBProfileBuzzItemView.showExternalLinkItem(loader.owner, buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.VISIBLE);
                break;
            case 7:
                BBProfileBuzzItemView.showClubShareItem(loader.owner, buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.VISIBLE);
                break;
            case 8:
                BBProfileBuzzItemView.showForumShareItem(loader.owner, buzz);
                loader.owner.viewHolder.imageContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
