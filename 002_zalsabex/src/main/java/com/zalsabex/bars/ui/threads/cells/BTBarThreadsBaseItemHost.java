/*
 * Fills one thread row's title, activity time, like count and post count, and makes the whole row
 * open that thread's posts screen. The text goes into views held by a Holder stored as the row
 * view's tag. The source field is set through setPostSource before binding. It is passed along
 * when navigating and decides whether the activity time is shown.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.helper.TimeHelper;
import com.veltenex.ui.base.BBBaseItemHost;

public class BTBarThreadsBaseItemHost extends BBBaseItemHost<BTBarThreadInfo> {
    /**
     * Row type values run from 0 to 3, so VIEW_TYPE_COUNT has to stay equal to the number of these
     * constants.
     */
    protected static final int ITEM_VIEW_TYPE_STICKY = 0;
    protected static final int ITEM_VIEW_TYPE_LOOK_AROUND = 1;
    protected static final int ITEM_VIEW_TYPE_CONTENT = 2;
    protected static final int ITEM_VIEW_TYPE_CONTENT_MULTIPLE = 3;
    public static final int VIEW_TYPE_COUNT = 4;

    /**
     * Defaults to the thread source; setPostSource may replace it with any value, including null,
     * which the click handler treats as the thread source.
     */
    protected BarConst.Source source = BarConst.Source.SOURCE_THREAD;

    public static class Holder {
        protected TextView mTitle;
        protected TextView mTimeText;
        protected TextView mLikeCount;
        protected TextView mPostCount;

        protected Holder() {}
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null source falls back to SOURCE_THREAD, so navigation never receives null
                // from this host.
                if (BTBarThreadsBaseItemHost.this.source != null) {
                    // m_data is read when the row is tapped, not when it is bound, so the thread
                    // opened is whichever one the host holds at click time.
                    BTBarPostsActivity.navigateToPostActivity(v.getContext(), m_data.getThreadId(), BTBarThreadsBaseItemHost.this.source);
                } else {
                    BTBarPostsActivity.navigateToPostActivity(v.getContext(), m_data.getThreadId(),
                            BarConst.Source.SOURCE_THREAD);
                }
            }
        });

        // A row view without a Holder tag still gets the click listener but none of its text is
        // updated.
        Holder holder = (BTBarThreadsBaseItemHost.Holder) rootView.getTag();
        if (holder != null) {
            holder.mTitle.setText(m_data.getTitle());
            holder.mTimeText.setText(m_data.getActiveTimeForDisp());
            // Both sides are in seconds, so the window is 86400 seconds; a thread last active
            // 90000 seconds ago counts as not today, and in the hive its time is hidden with
            // INVISIBLE, which keeps its layout space.
            boolean today = TimeHelper.getCurrentTimeSeconds() - m_data.getActiveTime() < 24 * 60 * 60;
            // in the hive, only threads active within the last day show their time
            holder.mTimeText.setVisibility(source != BarConst.Source.SOURCE_HIVE || today ? View.VISIBLE : View.INVISIBLE);
            holder.mLikeCount.setText(m_data.getLikeHumanReadable());
            holder.mPostCount.setText(m_data.getPostHumanReadable());
        }
    }

    public void setPostSource(BarConst.Source source) {
        this.source = source;
    }

    @Override
    public int getItemViewType() {
        return super.getItemViewType();
    }
}
