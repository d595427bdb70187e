/*
 * Post view whose content area is an image grid. The grid is created once during construction, and
 * each bind rebuilds its items from the post's photo list and wires taps to an IMAGE_ITEM_CLICK
 * event.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.widget.BImageGridView;
import com.veltenex.widget.ImageClickListener;
import com.veltenex.widget.ImageGridItem;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzMultipleImageItemView extends BTBuzzBaseItemView {

    /**
     * Assigned from initContentView, which runs inside the base constructor; it has no
     * initializer, so that assignment is not reset afterwards.
     */
    BImageGridView mImageView;

    public BTBuzzMultipleImageItemView(Context context) {
        super(context);
    }

    public BTBuzzMultipleImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View initContentView(Context context) {

        mImageView = new BImageGridView(context);
        mImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        LocaleHelper.isLocaleOverridden();
        return mImageView;
    }

    @Override
    protected void setContentData(BTBuzzItem item) {
        BTBuzzImageInfo imageInfo = new BTBuzzImageInfo(item.getContent());

        List<BBBuzzMediaInfo> data = imageInfo.getPhotos();

        ArrayList<ImageGridItem> gridItems = new ArrayList<>();

        // One square size serves every thumbnail, computed from the screen width less the grid
        // padding and from the photo count.
        final int size = BImageGridView.computeThumbSize(ResourceUtil.getScreenWidth() - Dimens.gridPadding, data.size());

        for (BBBuzzMediaInfo media : data) {
            ImageGridItem item1 = new ImageGridItem(AppConfig.resolveUri(media.getFileId()), size, size, media.getMetaTag());
            gridItems.add(item1);
        }

        mImageView.setData(gridItems);
        // The post id is kept in the tag and read back when tapped. The event pairs it with the
        // tapped index, for example (id, 2) for the third image.
        mImageView.setTag(item.getId());
        mImageView.setOnImageClick(new ImageClickListener() {
            @Override
            public void onClick(int index) {
                String itemId = (String) mImageView.getTag();
                Event e = new Event(new Pair<String, Integer>(itemId, index));
                EventBus.getInstance().fire("IMAGE_ITEM_CLICK", e);
            }
        });
    }

}
