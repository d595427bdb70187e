package com.zalsabex.buzz.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Footer of the buzz lists: a spinner while the next page loads, and a short line once the list
 * has reached its end. hide and hideEnd take each one away on its own.
 */
public class BBBuzzLoadMoreView extends LinearLayout {

    private final ProgressBar mLoading;
    private final View mEnd;

    public BBBuzzLoadMoreView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);

        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEnd = new View(context);
        mEnd.setBackgroundColor(0xffcccccc);
        addView(mEnd, new LayoutParams(padding * 4, Math.max(1, padding / 4)));
        mEnd.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner; the end line goes.
     */
    public void show() {
        mEnd.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mLoading.setVisibility(View.GONE);
    }

    /**
     * The list has no more pages: the spinner gives way to the end line.
     */
    public void end() {
        mLoading.setVisibility(View.GONE);
        mEnd.setVisibility(View.VISIBLE);
    }

    public void hideEnd() {
        mEnd.setVisibility(View.GONE);
    }

    public void showLoading() {
        show();
    }

    public void showNoMore() {
        end();
    }
}
