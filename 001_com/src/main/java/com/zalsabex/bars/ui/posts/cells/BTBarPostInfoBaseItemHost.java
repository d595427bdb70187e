package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.veltenex.ui.base.DataItem;

/**
 * Host of one post row: binds its BTBarPostInfo to the cell its subclass builds for the post's
 * kind (text, images, link, short video).
 */
public abstract class BTBarPostInfoBaseItemHost extends DataItem<BTBarPostInfo> {

    public final static int HOST_SHOW_IN_POST_VIEW = 0;
    public final static int HOST_SHOW_IN_COMMENT_VIEW = 1;

    /**
     * In the comments screen the post is the header, and its brief comments are not shown.
     */
    private int mHostShowInView = HOST_SHOW_IN_POST_VIEW;

    public BTBarPostInfoBaseItemHost(BTBarPostInfo postInfo) {
        super();
        this.m_data = postInfo;
    }

    /**
     * The host for the post's kind, or null when the post is not valid (callers must handle
     * null). Unknown kinds use the images host.
     */
    public static BTBarPostInfoBaseItemHost generateItemHost(BTBarPostInfo postInfo) {
        BTBarPostInfoBaseItemHost host = null;
        if (postInfo.isValid()) {
            switch (postInfo.getType()) {
                case VIDEO:
                    host = new BTBarPostVideoItemHost(postInfo);
                    break;
                case TEXT:
                    host = new BTBarPostInfoTextItemHost(postInfo);
                    break;
                case URL:
                    host = new BTBarPostInfoUrlItemHost(postInfo);
                    break;
                default:
                    host = new BTBarPostInfoImagesItemHost(postInfo);
                    break;
            }
        }
        return host;
    }

    public void setHostShowInView(int showInView) {
        mHostShowInView = showInView;
    }

    @Override
    public abstract BTBarPostInfoBaseItemView createUI(Context context);

    /**
     * No layout resource: createUI builds the cell in code.
     */
    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View view) {
        BTBarPostInfoBaseItemView itemView = (BTBarPostInfoBaseItemView) view;
        itemView.setShowAsHeader(mHostShowInView == HOST_SHOW_IN_COMMENT_VIEW);
        itemView.setData(m_data);
    }
}
