package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.veltenex.ui.base.DataItem;

/**
 * Host of the row under a thread's first post: who liked the thread, and the like, reply, share
 * and author-only buttons.
 */
public class BTBarPostLikeItemHost extends DataItem<BTBarPostLikeInfo> {

    public BTBarPostLikeItemHost(BTBarPostLikeInfo likeInfo) {
        super();
        this.m_data = likeInfo;
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarPostLikeItemHost$BTBarPostLikeItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBarPostLikeItemHost$BTBarPostLikeItemView;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public void onBindData(View view) {
        ((BTBarPostLikeItemHost$BTBarPostLikeItemView) view).setData(m_data);
    }
}
