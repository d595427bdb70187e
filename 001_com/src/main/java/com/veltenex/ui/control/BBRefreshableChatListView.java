package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.veltenex.loop.LoopScheduler;

/**
 * The message list of a chat. Scrolling up to its first row loads older messages through the
 * DataLoader, with a spinner on top of the list meanwhile, until a load brings too few rows.
 */
public class BBRefreshableChatListView extends ListView {

    /**
     * Loads older messages into the list's adapter.
     */
    public interface DataLoader {
        /**
         * @return whether older messages were loaded
         */
        boolean loadMore();

        void onLoadFinished(boolean noMoreData);
    }

    DataLoader dataLoader;
    boolean noMoreData;
    /** Top of the first row when the load started, kept when the list jumps past the new rows. */
    int topOffset;
    View loadingView;
    /** True while no load is running, so scrolling to the top may start one. */
    boolean refreshing = true;
    private OnScrollListener outerScrollListener;

    public BBRefreshableChatListView(Context context) {
        super(context);
        init(context);
    }

    public BBRefreshableChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addHeaderView(loadingView, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (firstVisibleItem == 0 && totalItemCount > getHeaderViewsCount()) {
                    startLoading();
                }
            }
        });
    }

    public void setListener(DataLoader loader) {
        this.dataLoader = loader;
    }

    /**
     * The listener given here hears every scroll; the list watches the scrolling itself too.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        outerScrollListener = l;
    }

    private void startLoading() {
        if (!refreshing || noMoreData || dataLoader == null) {
            return;
        }
        refreshing = false;
        View first = getChildAt(getHeaderViewsCount());
        topOffset = first == null ? 0 : first.getTop();
        loadingView.setVisibility(View.VISIBLE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(600);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new RefreshInterpolator(this));
        loadingView.startAnimation(spin);
        // The spinner shows for a moment before the rows arrive.
        LoopScheduler.getInstance().postDelayed(new RefreshRunnable(this), 500);
    }
}
