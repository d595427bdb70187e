/*
 * Shows a buzz item's media as an image grid. bindData copies the item's media list and gives
 * every thumbnail the same size, computed from the screen width minus the grid margin and from the
 * picture count. It then builds one grid item per entry in order and registers a click listener
 * that holds the copied list, so a tap position maps back to its media entry.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.widget.BImageGridView;
import com.veltenex.widget.ImageGridItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView extends BBBuzzBaseItemView
{
    BImageGridView imageView;
    
    public BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView(final Context context, final int itemViewType) {
        super(context, itemViewType);
        this.imageView = (BImageGridView)this.findViewById(R.id.dl_item_pic);
    }
    
    @Override
    public void bindData() {
        super.bindData();
        // Copied into a new list so the click listener keeps the entries of this bind.
        final ArrayList<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>((Collection<? extends BBBuzzMediaInfo>)this.itemInfo.getReadonlyMediaList());
        final int itemSize = BImageGridView.computeThumbSize(ResourceUtil.getScreenWidth() - Dimens.gridHorizontalMargin, list.size());
        final ArrayList<ImageGridItem> list2 = new ArrayList<ImageGridItem>();
        final Iterator<BBBuzzMediaInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            final BBBuzzMediaInfo bbBuzzMediaInfo = iterator.next();
            // Each cell is square, itemSize by itemSize, and its file id is resolved to a URI by
            // AppConfig.
            list2.add(new ImageGridItem(AppConfig.resolveUri(bbBuzzMediaInfo.getFileId()), itemSize, itemSize, bbBuzzMediaInfo.getSubMetaTag()));
        }
        this.imageView.setData(list2);
        this.imageView.setOnImageClick(new BBBuzzItemMultiPicHost$BBBuzzItemMultiPicView$PicClickListener(this, list));
    }
}
