/*
 * A horizontal scroll view that wraps a single BBNoScrollListView, created in initView. It
 * forwards the adapter and refresh calls to that list. scrollToLast schedules a ScrollByRunnable
 * on LoopScheduler.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.loop.LoopScheduler;

public class BBHorizontalScrollListView extends HorizontalScrollView {
	
	private BBNoScrollListView listView;
	
	public BBHorizontalScrollListView(Context context) {
		super(context);
		initView(context);
	}
	
	public BBHorizontalScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public BBHorizontalScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		listView = new BBNoScrollListView(context);
		addView(listView);
	}
	
	public void setAdapter(ViewSource adapter) {
		listView.setAdapter(adapter);
	}

	public final void refresh() {
		listView.refresh();
	}
	
	public final void scrollToLast() {
		// DensityUtil is initialised before dpToPx is used.
		DensityUtil.init();
		final int scrollAmount = DensityUtil.dpToPx(100);
		// Passes a fixed 100 dp, converted to pixels, rather than a distance measured from the
		// content, with a delay argument of 100.
		LoopScheduler.getInstance().post(new ScrollByRunnable(this, scrollAmount), 100);
	}
}
