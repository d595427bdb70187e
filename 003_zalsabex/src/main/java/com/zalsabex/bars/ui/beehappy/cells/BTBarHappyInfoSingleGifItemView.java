/*
 * Cell view for a single GIF post: its attachment area is a relative layout wrapping one GIF
 * attachment view, and setData feeds the post to both the base view and that attachment view.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.ui.widgets.BTBarThreadFullGifAttachmentView;

class BTBarHappyInfoSingleGifItemView extends BTBarHappyInfoBaseItemView {
    private BTBarThreadFullGifAttachmentView mBTBarThreadFullGifAttachmentView;
    public BTBarHappyInfoSingleGifItemView(Context context) {
        super(context);
    }

    @Override
    protected View getAttachmentView(View parent) {
        RelativeLayout layout = new RelativeLayout(parent.getContext());
        // Kept in a field so setData can reach it, which means getAttachmentView must run before
        // setData.
        mBTBarThreadFullGifAttachmentView = new BTBarThreadFullGifAttachmentView(parent.getContext());
        layout.addView(mBTBarThreadFullGifAttachmentView);

        return layout;
    }

    @Override
    public void setData(BTBarHappyInfo data) {
        super.setData(data);
        // Stores the post that the base view exposes to click handlers, which read its happy id.
        this.mBTBarHappyInfo = data;
        mBTBarThreadFullGifAttachmentView.setData(data);
    }
}
