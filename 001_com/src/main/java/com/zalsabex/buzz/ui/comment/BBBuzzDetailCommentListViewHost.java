/*
 * Shows a post's comments as two lists inside a holder view. The likes come first in a
 * BBNoScrollListView fed by a ViewSource, and the text comments follow in a LinearLayout filled by
 * hand from a private BaseAdapter. Both adapters read the same section: the like adapter reads
 * index 0, and the text adapter reads from index 1 when likes exist. attach wires both views and
 * must run before showComments or updateComment. showComments refreshes the likes list before the
 * text list. A click on the load-more row toggles the section and redraws only the text list.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemHost;
import com.zalsabex.buzz.ui.comment.cell.BBBuzzCommentItemLoadMoreHost;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ViewSource;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class BBBuzzDetailCommentListViewHost {
    /**
     * The likes list, found and given m_likeAdapter in attach.
     */
    BBNoScrollListView m_viewLike;
    LinearLayout m_viewText;
    BBBuzzCommentItemHostSection m_commentSection;

    private WeakReference<View> holderView;

    public BBBuzzDetailCommentListViewHost(BBBuzzCommentItemHostSection cmtSection) {
        this.m_commentSection = cmtSection;

        m_commentAdapter = new CommentTextAdapter();
    }

    // Supplies the single likes row, which is the first item of the section
    private ViewSource m_likeAdapter = new ViewSource() {
        @Override
        public int getCount() {
            // One row when the section has any likes, otherwise none.
            return m_commentSection.getLikeCount() > 0 ? 1 : 0;
        }

        @Override
        public View getView(int index) {
            // With a count of one this is index 0, the likes row. A new view is built on each
            // call.
            SectionItem item = m_commentSection.getItem(index);
            View view = item.createUI(m_viewLike.getContext());
            item.onBindData(view);
            return view;
        }
    };

    private CommentTextAdapter m_commentAdapter;

    private class CommentTextAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts the text rows plus any load-more row, but never the likes row.
            return m_commentSection.getCommentCount();
        }

        @Override
        public BBBuzzCommentInfo getItem(int position) {
            return null; // Don't support for now.
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getCommentId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Adds one to skip the likes row, which m_likeAdapter shows. Example: with likes
            // present, position 0 reads section item 1.
            SectionItem item = m_commentSection.getItem(position
                    + (m_commentSection.getLikeCount() > 0 ? 1 : 0));// We dont show
                                                                     // like info.
            if (convertView == null) {
                // There is no view to reuse. Further down, a recycled BTEmojiTextView is kept only
                // for a text comment row, and any other recycled view is kept only for a row that
                // is not a text comment.
                convertView = item.createUI(m_viewText.getContext());
            } else if (convertView instanceof BTEmojiTextView) {
                if (!(item instanceof BBBuzzCommentItemHost)) {
                    convertView = item.createUI(m_viewText.getContext());
                }
            } else {
                if (item instanceof BBBuzzCommentItemHost) {
                    convertView = item.createUI(m_viewText.getContext());
                }
            }
            item.onBindData(convertView);
            // A click flips the section's cap and rebuilds the text children, but not the likes
            // list.
            if (item instanceof BBBuzzCommentItemLoadMoreHost) {
                convertView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        m_commentSection.toggle();
                        updateComment();
                    }
                });
            }
            return convertView;
        }
    };

    public void attach(View holderView) {
        m_viewLike = (BBNoScrollListView) holderView.findViewById(R.id.dl_item_comments_like);
        // The adapter is set here because the list view exists only once attach has run.
        m_viewLike.setAdapter(m_likeAdapter);

        m_viewText = (LinearLayout) holderView.findViewById(R.id.dl_item_comments_text);

        this.holderView = new WeakReference<View>(holderView);
    }

    public void showComments() {
        // Refreshes the likes list first, then rebuilds the text children.
        m_viewLike.refresh();
        updateComment();
        holderView.get().setVisibility(View.VISIBLE);
    }

    public void hideComments() {
        View view = holderView.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void setData(Collection<BBBuzzCommentInfo> comments) {
        // Null or empty input hides the holder and leaves the section's previous rows in place.
        if (comments == null || comments.isEmpty()) {
            hideComments();
            return;
        }

        m_commentSection.setData(comments);
        showComments();
    }

    /** Syncs the text list's children with the adapter: each comment takes a divider followed by its row. */
    public void updateComment() {
        // m_viewText is read here without a null check, so attach must have run.
        m_commentAdapter.notifyDataSetChanged();

        // Each row takes two children, a divider at an even index and the row at the next odd
        // index. Example: 3 rows need 6 children.
        int count = m_commentAdapter.getCount() * 2;

        if (count == 0) {
            m_viewText.setVisibility(View.GONE);
        } else {
            int curCount = m_viewText.getChildCount();
            if (curCount > count) {
                // Removes surplus children from the end so that the lower indices stay valid.
                for (int i = curCount - 1; i > count - 1; --i) {
                    m_viewText.removeViewAt(i);
                }
                curCount = m_viewText.getChildCount();
            }
            for (int i = 0; i < count; i += 2) {
                // Beyond the existing children, a new divider and a new row are appended.
                if (i >= curCount) {
                    View divider = new View(m_viewText.getContext());
                    divider.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_main_bg));
                    m_viewText.addView(divider, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    m_viewText.addView(m_commentAdapter.getView(i / 2, null, null));
                } else {
                    // The old row view is detached and offered to the adapter for reuse, and the
                    // result goes back at the same index.
                    View convertView = m_viewText.getChildAt(i + 1);
                    m_viewText.removeViewAt(i + 1);
                    convertView = m_commentAdapter.getView(i / 2, convertView, null);
                    m_viewText.addView(convertView, i + 1);
                }
            }

            // The first divider is shown only when the likes list has a row above it.
            if (m_likeAdapter.getCount() > 0) {
                m_viewText.getChildAt(0).setVisibility(View.VISIBLE);
            } else {
                m_viewText.getChildAt(0).setVisibility(View.GONE);
            }

            m_viewText.setVisibility(View.VISIBLE);
        }
    }

    public void onDestroy() {
        // Drops the views, the section and the holder reference. After this, showComments and
        // updateComment would find nulls.
        m_viewLike = null;
        m_viewText = null;
        m_commentSection = null;
        holderView = null;
    }
}
