/*
 * Serves as the base list item for a post, holding a BTBarPostInfo as its data and building a
 * BTBarPostBaseView for it. generateItemHost picks the concrete host from the post type. On reuse
 * the view's attachment and comment layouts are emptied, so that onBindData can fill them for the
 * new post without children left over from the old one. Binding sets the comment-hiding mode,
 * hands the post data to the view, then adds whatever attachment view the subclass returns, or
 * hides the attachment area.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.veltenex.ui.base.DataItem;

public abstract class BTBarPostBaseItemHost extends DataItem<BTBarPostInfo>  {

    public final static int HOST_SHOW_IN_POST_VIEW = 0;
    public final static int HOST_SHOW_IN_COMMENT_VIEW = 1;

    /**
     * Only the two HOST_SHOW constants change the view; any other value leaves the comment-hiding
     * setting of a reused view as it was.
     */
    private int mHostShowInView = HOST_SHOW_IN_POST_VIEW;

    public BTBarPostBaseItemHost(long postId) {
        super();
        this.m_data = new BTBarPostInfo(postId);
    }

    /**
     * Returns null when the data is not valid, so callers must check. URL gives the link host,
     * while IMAGE and every other type give the images host.
     */
    public static BTBarPostBaseItemHost generateItemHost(BTBarPostInfo data) {
        BTBarPostBaseItemHost host = null;
        if(data.isValid()) {
            switch (data.getType()) {
                case URL:
                    host = new BTBarPostUrlItemHost(data);
                    break;
                case IMAGE:
                    host = new BTBarPostImagesItemHost(data);
                    break;
                default:
                    host = new BTBarPostImagesItemHost(data);
            }
        }
        return host;
    }

    public BTBarPostBaseItemHost(BTBarPostInfo data) {
        super();
        this.m_data = data;
    }

    public void setHostShowInView(int showInView) {
        // Has no effect on a bound view until onBindData runs again.
        mHostShowInView = showInView;
    }

    @Override
    public BTBarPostBaseView createUI(Context context)
    {
        return new BTBarPostBaseView(context);
    }

    @Override
    public boolean isRightView(View view)
    {
        // Every view is accepted, so any recycled view can be rebound to this host.
        return true;
    }

    /**
     * Get view by layout
     *
     * @return The view resource Id
     */
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onReuse(View targetView)
    {
        super.onReuse(targetView);
        BTBarPostBaseView baseUI = (BTBarPostBaseView)targetView;

        // Must run before binding, because onBindData only adds views; without this step a
        // recycled cell would show the previous post's attachment next to the new one.
        baseUI.getAttachmentLayout().removeAllViews();
        baseUI.getCommentLayout().removeAllViews();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onBindData(View view) {
        BTBarPostBaseView baseView = (BTBarPostBaseView)view;

        switch (mHostShowInView) {
            case HOST_SHOW_IN_POST_VIEW:
                baseView.setAlwaysHideCommentView(false);
                break;
            case HOST_SHOW_IN_COMMENT_VIEW:
                baseView.setAlwaysHideCommentView(true);
                break;
            default:
                break;
        }

        BTBarPostBaseView baseUI = (BTBarPostBaseView)view;

        baseUI.setData(m_data);

        // Subclasses return null when there is nothing to attach; the layout is then GONE and
        // takes no space.
        View attachView = getAttachmentView(baseUI.getAttachmentLayout());
        if (attachView != null)
        {
            baseUI.getAttachmentLayout().addView(attachView);
            baseUI.getAttachmentLayout().setVisibility(View.VISIBLE);
        }
        else
        {
            baseUI.getAttachmentLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Build a view for the attachment area without adding it to parent, because onBindData adds
     * it; return null when there is nothing to show.
     */
    public abstract View getAttachmentView(ViewGroup parent);
}
