/*
 * Shows a post's text comments inside a holder view. It builds the children of a LinearLayout by
 * hand from a private BaseAdapter instead of using a list view. attach finds the LinearLayout and
 * keeps the holder through a weak reference. setData loads the section and then shows or hides the
 * holder, and updateComment fills the layout with pairs of a divider and a row. The adapter skips
 * the section's likes row, and a click on the load-more row toggles the section and redraws.
 * onDestroy drops every reference the host holds.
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
import com.veltenex.ui.control.BTEmojiTextView;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class BBBuzzCommentListViewHost {

    /**
     * Holds the divider and row pairs. It is null until attach runs, and while it is null
     * updateComment does nothing.
     */
    LinearLayout m_viewText;
    BBBuzzCommentItemHostSection m_commentSection;

    /**
     * Held weakly so this host does not keep the holder alive, which is why hideComments checks
     * for null.
     */
    private WeakReference<View> holderView;

    public BBBuzzCommentListViewHost(BBBuzzCommentItemHostSection cmtSection) {
        this.m_commentSection = cmtSection;

        m_commentAdapter = new CommentTextAdapter();
    }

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
            // Adds one to skip the likes row at index 0. Example: with likes present, position 0
            // reads section item 1.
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
            // Binds after the view is chosen, so reused and new views both get the row's data.
            item.onBindData(convertView);
            if (item instanceof BBBuzzCommentItemLoadMoreHost) {
                // A click lifts or restores the section's cap and then rebuilds this layout's
                // children.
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
        // The cast requires the holder's view with this id to be a LinearLayout.
        m_viewText = (LinearLayout) holderView.findViewById(R.id.dl_item_comments_text);
        this.holderView = new WeakReference<View>(holderView);
    }

    public void showComments() {
        updateComment();
        // Requires attach to have run, because holderView is set there.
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
        if (m_viewText != null) {
            m_commentAdapter.notifyDataSetChanged();

            // Each row takes two children, a divider at an even index and the row at the next odd
            // index. Example: 6 rows need 12 children.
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
                        // The old row view is detached and offered to the adapter for reuse, and
                        // the result goes back at the same index.
                        View convertView = m_viewText.getChildAt(i + 1);
                        m_viewText.removeViewAt(i + 1);
                        convertView = m_commentAdapter.getView(i / 2, convertView, null);
                        m_viewText.addView(convertView, i + 1);
                    }
                }

                // Child 0 is the first divider, which is shown only when the section has likes.
                if (m_commentSection.getLikeCount() > 0) {
                    m_viewText.getChildAt(0).setVisibility(View.VISIBLE);
                } else {
                    m_viewText.getChildAt(0).setVisibility(View.GONE);
                }

                m_viewText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onDestroy() {
        // After this, updateComment does nothing because m_viewText is null.
        m_viewText = null;
        m_commentSection = null;
        holderView = null;
    }
}
