/*
 * Lays out a highlight message as a large cover image with its title overlaid at the bottom, above
 * a non-scrolling list of the remaining articles. createContentView builds the views and connects
 * BBChatPAHighlightAdapter to this view's items list. bindItems then puts the first item on the
 * cover and the others into items before reloading the list. The cover's tap handler and the
 * adapter both read url and items from this object.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.app.AppContext;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.BBNoScrollListView;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

final class BBChatPAHighlightItemUIView extends BBChatPublicAccountItemUIView
{

    LinearLayout layout;
    ImageView image;
    private BTextView title;
    private BBNoScrollListView listView;
    /**
     * Holds only the items after the first; the adapter reads it directly for its count and its
     * rows.
     */
    List<BBChatPAHighlightItem> items = new ArrayList();
    String url;
    OnTouchListener touchListener = new BBChatPAHighlightTouchListener(this);

    protected final View createContentView(Context ctx)
    {
        this.layout = new LinearLayout(ctx);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int screenWidth = ResourceUtil.getScreenWidth();
        // Cover and rows are sized from the screen width as 24% plus 66%, each part truncated on
        // its own: a 1080-pixel screen gives 259 + 712 = 971 pixels.
        int imageHeight1 = (int)((float)screenWidth * 0.24);
        int imageHeight2 = (int)((float)screenWidth * 0.66);
        this.image = new ImageView(ctx);
        this.image.setLongClickable(true);
        this.image.setOnClickListener(new BBChatPAHighlightClickListener(this));
        // A 16:9 cover: a 971-pixel width gives a height of 971 * 9 / 16 = 546 by integer
        // division.
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(imageHeight1 + imageHeight2, (imageHeight1 + imageHeight2) * 9 / 16);
        this.image.setLayoutParams(imgParams);
        this.title = new BTextView(ctx);
        this.title.setTextAppearance(ctx, R.style.public_account_highlight_item_white_title);
        this.title.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_public_account_highlight_text_bg));
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(-1, -2);
        titleParams.gravity = Gravity.BOTTOM;
        DensityUtil.getInstance();
        int padding = DensityUtil.dpToPx(5);
        this.title.setPadding(padding, padding, padding, padding);
        FrameLayout frameLayout = new FrameLayout(ctx);
        frameLayout.addView(this.image, 0);
        // Added after the image, the title draws on top of it, pinned to the bottom edge.
        frameLayout.addView(this.title, 1, titleParams);
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(imageHeight1 + imageHeight2, -2);
        DensityUtil.getInstance();
        frameLayoutParams.topMargin = DensityUtil.dpToPx(10);
        this.layout.addView(frameLayout, frameLayoutParams);
        this.listView = new BBNoScrollListView(ctx);
        this.listView.setOrientation(LinearLayout.VERTICAL);
        this.listView.setAdapter(new BBChatPAHighlightAdapter(this, imageHeight1, imageHeight2));
        LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(-1, -2);
        listViewParams.topMargin = padding * 2;
        listViewParams.bottomMargin = padding * 2;
        this.layout.addView(this.listView, listViewParams);
        return this.layout;
    }

    /**
     * An empty list leaves the cover image, title and url as they were and does not reload the
     * list, though items is still cleared.
     */
    public final void bindItems(List<BBChatPAHighlightItem> items)
    {
        this.items.clear();
        int itemSize = items.size();

        if (itemSize != 0)
        {
            BBChatPAHighlightItem item = items.get(0);
            AppContext.getPicasso().load(item.imageUrl).into(this.image);
            this.title.setText(item.title);
            this.url = item.url;

            if (itemSize > 1)
            {
                // subList(1, itemSize) skips the cover item; with 4 items the list shows indexes 1
                // to 3.
                this.items.addAll(items.subList(1, itemSize));
            }

            this.listView.reloadViews();
        }
    }

    public BBChatPAHighlightItemUIView(Context context)
    {
        super(context);
    }
}
