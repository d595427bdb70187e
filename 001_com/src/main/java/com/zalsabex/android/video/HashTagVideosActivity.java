/*
 * Concrete hash tag screen built on the base list activity. initViews inflates
 * activity_hash_tag_videos and hands its action bar, list, swipe refresh and no-video layout to
 * the base setters. onCreate shows the tag's video and view counts straight from intent extras
 * when both are given; otherwise it waits for the model's header state. onNewIntent switches the
 * screen to a new non-blank tag, and showHashTagStats toggles the stats panel and resizes the app
 * bar to match.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.video.HashtagInfo;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.player.HashTagVideoModel;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.log.DisplayFormat;
import com.ixtefen.android.widget.BTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HashTagVideosActivity extends HashTagVideoListActivity {
	/**
	 * A view cache of its own, because the base class keeps its cache field private.
	 */
	private HashMap _$_helper_cache2;

	/**
	 * Static route to the private showHashTagStats, given an activity instance.
	 */
	public static final void access$showHashTagStats(HashTagVideosActivity activity, int hashTagVideoCount,
		int hashTagViewCount) {
		activity.showHashTagStats(hashTagVideoCount, hashTagViewCount);
	}

	@Override
	public final void initViews() {
		// Must come before the lookups below, which need the inflated layout.
		this.setContentView(R.layout.activity_hash_tag_videos);
		BBActionBar bar = (BBActionBar) this.findCachedView(ResourceIds.bbActionBar);
		Intrinsics.checkExpressionValueIsNotNull(bar, "bbActionBar");
		this.setTitleActionBar(bar);
		ListViewWithLoadMore list = (ListViewWithLoadMore) this.findCachedView(ResourceIds.myVideosList);
		Intrinsics.checkExpressionValueIsNotNull(list, "myVideosList");
		this.setVideoList(list);
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) this.findCachedView(ResourceIds.swipeRefresh);
		Intrinsics.checkExpressionValueIsNotNull(refresh, "swipeRefresh");
		this.setRefreshLayout(refresh);
		LinearLayout noVideoLayout = (LinearLayout) this.findCachedView(ResourceIds.noVideoLayout);
		Intrinsics.checkExpressionValueIsNotNull(noVideoLayout, "noVideoLayout");
		this.setEmptyLayout((View) noVideoLayout);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// The base onCreate has already run initViews and built the view model, so getViewModel is
		// set here when the session is active.
		super.onCreate(savedInstanceState);
		if (this.isSessionActive()) {
			// Both extras are required; if either is missing the counts come from the header state
			// instead, and 0 is only a fallback default.
			if (this.getIntent().hasExtra("view_count") && this.getIntent().hasExtra("video_count")) {
				this.showHashTagStats(this.getIntent().getIntExtra("video_count", 0), this.getIntent()
					.getIntExtra("view_count", 0));
			} else {
				HashTagVideoModel model = this.getViewModel();
				if (model != null) {
					LiveData<HashtagInfo> headerState;
					if ((headerState = model.getHeaderState()) != null) {
						headerState.observe((LifecycleOwner) this,
							(Observer) (new HashTagVideosCountObserver<>(this)));
					}
				}
			}
		}

	}

	@Override
	protected final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String hashtag = null;
		if (intent != null) {
			hashtag = intent.getStringExtra("hash_tag");
		}

		// A null or blank tag is ignored, and the current intent and list stay as they are.
		if (hashtag != null) {
			CharSequence tagText = (CharSequence) hashtag;
			if (!StringsKt.isBlank(tagText)) {
				// Storing the new intent lets onResume read this tag when it selects it on the
				// shared model.
				this.setIntent(intent);
				((BBActionBar) this.findCachedView(ResourceIds.bbActionBar)).setTitle(tagText);
				HashTagVideoModel model = this.getViewModel();
				if (model != null) {
					model.loadTag(hashtag);
				}

				model = this.getViewModel();
				if (model != null) {
					model.clearFilter();
				}

			}
		}
	}

	private void showHashTagStats(int hashTagVideoCount, int hashTagViewCount) {
		// With fewer than 10 videos (for example 9) the stats panel is hidden and the app bar
		// wraps its content.
		if (hashTagVideoCount >= 10) {
			BTextView countView = (BTextView) this.findCachedView(ResourceIds.videoCount);
			Intrinsics.checkExpressionValueIsNotNull(countView, "videoCount");
			countView.setText((CharSequence) DisplayFormat.formatCount(hashTagVideoCount));
			countView = (BTextView) this.findCachedView(ResourceIds.viewCount);
			Intrinsics.checkExpressionValueIsNotNull(countView, "viewCount");
			countView.setText((CharSequence) DisplayFormat.formatCount(hashTagViewCount));
			LinearLayout panel = (LinearLayout) this.findCachedView(ResourceIds.hashTagExtraInfoPanel);
			Intrinsics.checkExpressionValueIsNotNull(panel, "hashTagExtraInfoPanel");
			panel.setVisibility(View.VISIBLE);
			AppBarLayout appBar = (AppBarLayout) this.findCachedView(ResourceIds.appBar);
			Intrinsics.checkExpressionValueIsNotNull(appBar, "appBar");
			ViewGroup.LayoutParams params = appBar.getLayoutParams();
			DensityUtil.getInstance();
			// A fixed 138 dp is converted to pixels so the app bar has room for the visible panel.
			params.height = DensityUtil.dpToPx(138);
			AppBarLayout appBarLayout = (AppBarLayout) this.findCachedView(ResourceIds.appBar);
			Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBar");
			appBarLayout.setLayoutParams(params);
		} else {
			LinearLayout panel = (LinearLayout) this.findCachedView(ResourceIds.hashTagExtraInfoPanel);
			Intrinsics.checkExpressionValueIsNotNull(panel, "hashTagExtraInfoPanel");
			panel.setVisibility(View.GONE);
			AppBarLayout appBar = (AppBarLayout) this.findCachedView(ResourceIds.appBar);
			Intrinsics.checkExpressionValueIsNotNull(appBar, "appBar");
			ViewGroup.LayoutParams params = appBar.getLayoutParams();
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
			params.height = -2;
			AppBarLayout appBarLayout = (AppBarLayout) this.findCachedView(ResourceIds.appBar);
			Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBar");
			appBarLayout.setLayoutParams(params);
		}

	}

	@Override
	public final View findCachedView(int id) {
		if (this._$_helper_cache2 == null) {
			this._$_helper_cache2 = new HashMap();
		}

		View view = (View) this._$_helper_cache2.get(Integer.valueOf(id));
		if (view == null) {
			view = this.findViewById(id);
			this._$_helper_cache2.put(Integer.valueOf(id), view);
		}

		return view;
	}
}
