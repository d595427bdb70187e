/*
 * Footer row for a paged list that shows one of three states (loading, end of list, or a
 * poor-network notice with a retry button) or none of them. Each show method turns on its own view
 * and hides the other two, so after a show call only that view is visible. Each hide method turns
 * off only its own view. All three start hidden.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalsabex.bars.R;

public class BTBarLoadMoreView extends FrameLayout {

    private View loadingView;
    private View endView;
    private View mPoorNetwork;// 网络状态差, 点击重试的view.
    private Button mTrayAgainButton;
    private View mBackgroundView;

    public BTBarLoadMoreView(Context context) {
        super(context);
        initView(context);
    }

    private BTBarLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view, so the lookups below search the inflated children.
        inflate(context, R.layout.bt_bar_item_loadmore, this);
        loadingView = findViewById(R.id.loading_more);
        endView = findViewById(R.id.end_line);
        mPoorNetwork = findViewById(R.id.network_poor);
        mTrayAgainButton = (Button) findViewById(R.id.bar_try_again);
        mBackgroundView = findViewById(R.id.loadmore_framelayout);
        hideNetworkPoor();
        hideLoading();
        hideEnd();
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        endView.setVisibility(View.GONE);
        mPoorNetwork.setVisibility(View.GONE);
    }

    /**
     * The caller supplies the retry action; the row itself starts no reload.
     */
    public void setTrayAgainOnClickListener(View.OnClickListener onClickListener) {
        mTrayAgainButton.setOnClickListener(onClickListener);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void hideEnd() {
        endView.setVisibility(View.GONE);
    }

    public void showEnd() {
        endView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        mPoorNetwork.setVisibility(View.GONE);
    }

    public void showNetworkPoor() {
        mPoorNetwork.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        endView.setVisibility(View.GONE);
    }

    public void hideNetworkPoor() {
        mPoorNetwork.setVisibility(View.GONE);
    }

    /** Neither loading nor at the end nor failed: the row waits for the next load. */
    public void showNormal() {
        hideLoading();
        hideEnd();
        hideNetworkPoor();
    }

    /**
     * Colours the inflated background frame rather than this FrameLayout itself.
     */
    public void setBackgroundLayoutColor(int color) {
        mBackgroundView.setBackgroundColor(color);
    }

}
