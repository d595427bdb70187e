/*
 * Renders a post cell whose attachment area holds a grid of image thumbnails. initView adds the
 * grid to the inherited attachment container and sends thumbnail clicks to the network bus as an
 * event. setData rebuilds the grid from the post's image details and records the post's
 * identifiers, which the click handler reads when a thumbnail is tapped.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Dimens;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.widget.BImageGridView;
import com.veltenex.widget.ImageClickListener;
import com.veltenex.widget.ImageGridItem;

import java.util.ArrayList;
import java.util.List;

class BTBarPostInfoImagesItemHost$BTBarPostInfoImagesItemView extends BTBarPostInfoBaseItemView
{
    private BImageGridView mGridThumbView;
    /**
     * Bar, thread and post ids of the currently bound post. setData assigns them and the click
     * handler reads them at click time, so after a rebind, clicks report the latest post.
     */
    ObjectId objectId;

    public BTBarPostInfoImagesItemHost$BTBarPostInfoImagesItemView(Context context)
    {
        super(context);
    }

    public BTBarPostInfoImagesItemHost$BTBarPostInfoImagesItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context)
    {
        super.initView(context);
        mGridThumbView = new BImageGridView(context);
        mGridThumbView.setOnImageClick(new ImageClickListener()
        {
            @Override
            public void onClick(int index)
            {
                // Posts the bound post's ids paired with the tapped thumbnail's index. objectId is
                // read when the click happens, so it is null if setData was never called.
                EventBus2.getNetworkBus().postEvent("thread_post_list_image_view_clicked", new BusEvent(new Pair(objectId, Integer.valueOf(index))));
            }
        });
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mGridThumbView.setLayoutParams(p);
        mAttachments.addView(mGridThumbView);
    }

    @Override
    public void setData(BTBarPostInfo data)
    {
        super.setData(data);
        this.objectId = new ObjectId(data.getBarId(), data.getThreadId(), data.getPostId());

        List<ImageDetail> imageDetail = data.getImageDetail();

        if (imageDetail != null && imageDetail.size() > 0)
        {
            // All thumbnails share one square size, derived from the screen width minus the grid
            // padding and from the number of images.
            int itemWidth = BImageGridView.computeThumbSize(BarConst.CommonConst.SCREEN_WIDTH - Dimens.gridPadding, imageDetail.size());
            mGridThumbView.setVisibility(View.VISIBLE);
            ArrayList<ImageGridItem> imageList = new ArrayList<ImageGridItem>();
            for (ImageDetail thumb : imageDetail)
            {
                imageList.add(new ImageGridItem(AppConfig.resolveUri(String.valueOf(thumb.getImageId())), itemWidth, itemWidth, thumb.getMetaInfo()));
            }

            mGridThumbView.setData(imageList);
        }
        else
        {
            // A null or empty image list hides the grid entirely rather than leaving an empty
            // block.
            mGridThumbView.setVisibility(View.GONE);
        }
    }
}
