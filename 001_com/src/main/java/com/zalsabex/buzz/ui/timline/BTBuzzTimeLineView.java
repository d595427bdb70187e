/*
 * Builds a timeline screen that inflates its own layout and places a cover view as the parallax
 * header of a list. The view itself serves as the list's refresh and load-more listener, as the
 * cover view's callback and as a loading indicator, so all of these events arrive at this one
 * object.
 */
package com.zalsabex.buzz.ui.timline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalsabex.buzz.BuzzResId;
import com.zalsabex.buzz.BuzzResLayout;
import com.zalsabex.buzz.ui.ParallaxListView;
import com.zalsabex.buzz.ui.BuzzRefreshListener;
import com.zalsabex.buzz.ui.BuzzLoadMoreListener;
import com.zalsabex.buzz.widget.BTBuzzCoverView;
import com.veltenex.log.Dimens;
import com.veltenex.ui.control.LoadingIndicator;

public class BTBuzzTimeLineView extends FrameLayout implements BuzzRefreshListener, BuzzLoadMoreListener, LoadingIndicator {

	private BTBuzzCoverView coverView;
	private ParallaxListView listView;

	public BTBuzzTimeLineView(Context context) {
		super(context);
		// All three constructors funnel into initView, so the layout is built the same way whether
		// the view is created in code or inflated from XML.
		initView(context);
	}

	public BTBuzzTimeLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BTBuzzTimeLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// Inflating with this as the root attaches the layout to the view, which lets the
		// findViewById call for buzz_list below find the list.
		inflate(context, BuzzResLayout.bt_buzz_timeline_layout, this);

		// setup cover view
		coverView = new BTBuzzCoverView(getContext());
		coverView.registerCallback();
		coverView.setCallback(this);

		// parallax list view
		listView = (ParallaxListView) findViewById(BuzzResId.buzz_list);
		// The header size, 20 times Dimens.dpUnit, and the header view are both set before
		// setupHeader runs, so setupHeader works with final values.
		listView.setHeaderSize(Dimens.dpUnit * 20);
		listView.setHeader(coverView);
		listView.setupHeader();
		listView.setRefreshListener(this);
		listView.setLoadMoreListener(this);
		// The adapter receives this view, giving it a reference back to the timeline.
		listView.setAdapter(new BuzzTimelineAdapter(this));
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void loadData() {
		
	}

	@Override
	public void onShowFullCover(long uid) {
		
	}

	@Override
	public void onCoverEditComplete(long uid) {
		
	}

	@Override
	public void showLoading() {
		
	}

	@Override
	public void hideLoading() {
		
	}

}
