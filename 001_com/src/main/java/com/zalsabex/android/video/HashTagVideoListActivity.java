/*
 * Base screen that shows the videos for one hash tag in a two-column staggered grid. The tag comes
 * from the intent extra "hash_tag" and drives both the adapter label and the HashTagVideoModel.
 * Subclasses must implement initViews to set titleActionBar, videoList, refreshLayout and
 * emptyLayout, because onCreate reads all four right after calling it and Kotlin's
 * uninitialized-property exception is thrown for any left unset. onCreate loads the tag, clears
 * the filter, and then attaches LiveData observers and load-more and refresh listeners that call
 * back into this activity. onResume selects the tag on the shared hash tag model from VideoModels
 * and passes this activity's model to it.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.SpacesItemDecoration;
import com.zalsabex.video.player.HashTagVideoModel;
import com.zalsabex.video.player.VideoItem;
import com.zalsabex.video.player.VideoListViewModel;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.ui.base.BTCompatActivity;
import com.veltenex.ui.control.BBActionBar;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class HashTagVideoListActivity extends BTCompatActivity {

	/**
	 * Built with the label "hash_tags" and no lifecycle owner or action listener; onCreate
	 * replaces the label with the actual tag before the adapter is attached.
	 */
	private final VideoListAdapter adapter = new VideoListAdapter("hash_tags", null, null);
	public BBActionBar titleActionBar;
	public ListViewWithLoadMore videoList;
	public SwipeRefreshLayout refreshLayout;
	private HashTagVideoModel viewModel;
	public View emptyLayout;
	/**
	 * Map from view id to view for findCachedView, created on the first lookup.
	 */
	private HashMap _$_helper_cache;

	/**
	 * Static route to the private adapter for code that holds only an activity reference.
	 */
	public static final VideoListAdapter getAdapter(HashTagVideoListActivity activity) {
		return activity.adapter;
	}

	/**
	 * Stays null until onCreate runs with an active session, so every caller here null-checks it.
	 */
	public final HashTagVideoModel getViewModel() {
		return this.viewModel;
	}

	public final void setTitleActionBar(BBActionBar actionBar) {
		Intrinsics.checkParameterIsNotNull(actionBar, "<set-?>");
		this.titleActionBar = actionBar;
	}

	public final void setVideoList(ListViewWithLoadMore list) {
		Intrinsics.checkParameterIsNotNull(list, "<set-?>");
		this.videoList = list;
	}

	/**
	 * Throws Kotlin's uninitialized-property exception until initViews has assigned the list.
	 */
	public final ListViewWithLoadMore getVideoList() {
		ListViewWithLoadMore list = this.videoList;
		if (list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("videoList");
		}

		return list;
	}

	public final void setRefreshLayout(SwipeRefreshLayout layout) {
		Intrinsics.checkParameterIsNotNull(layout, "<set-?>");
		this.refreshLayout = layout;
	}

	public final View getEmptyLayout() {
		View layout = this.emptyLayout;
		if (layout == null) {
			Intrinsics.throwUninitializedPropertyAccessException("emptyLayout");
		}

		return layout;
	}

	public final void setEmptyLayout(View layout) {
		Intrinsics.checkParameterIsNotNull(layout, "<set-?>");
		this.emptyLayout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an active session all setup is skipped, which leaves viewModel null and the view
		// fields unset.
		if (this.isSessionActive()) {
			// The extra must be present, because the not-null check before setLabel throws on a
			// missing tag.
			String hashTag = this.getIntent().getStringExtra("hash_tag");
			// Must run before any view field is read below, since it is what assigns them.
			this.initViews();
			BBActionBar actionBar = this.titleActionBar;
			if (actionBar == null) {
				Intrinsics.throwUninitializedPropertyAccessException("titleActionBar");
			}

			actionBar.setTitle((CharSequence) hashTag);
			actionBar = this.titleActionBar;
			if (actionBar == null) {
				Intrinsics.throwUninitializedPropertyAccessException("titleActionBar");
			}

			actionBar.setHomeAction(
				(View.OnClickListener) (new HashTagListBackClickListener(this)));
			ListViewWithLoadMore list = this.videoList;
			if (list == null) {
				Intrinsics.throwUninitializedPropertyAccessException("videoList");
			}

			// Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so items
			// flow down in two columns.
			list.setLayoutManager((RecyclerView.LayoutManager) (new StaggeredGridLayoutManager(2, 1)));
			list = this.videoList;
			if (list == null) {
				Intrinsics.throwUninitializedPropertyAccessException("videoList");
			}

			list.addItemDecoration((RecyclerView.ItemDecoration) (new SpacesItemDecoration()));
			VideoListAdapter listAdapter = this.adapter;
			Intrinsics.checkExpressionValueIsNotNull(hashTag, "hashTag");
			listAdapter.setLabel(hashTag);
			list = this.videoList;
			if (list == null) {
				Intrinsics.throwUninitializedPropertyAccessException("videoList");
			}

			list.setAdapter((RecyclerView.Adapter) this.adapter);
			// The model is scoped to this activity, so the same instance comes back across
			// configuration changes.
			this.viewModel = ViewModelProviders.of((FragmentActivity) this).get(HashTagVideoModel.class);
			HashTagVideoModel model = this.viewModel;
			if (model != null) {
				// The tag is loaded before the filter is cleared; onNewIntent in the subclass
				// repeats the same two calls in this order.
				model.loadTag(hashTag);
			}

			model = this.viewModel;
			if (model != null) {
				model.clearFilter();
			}

			model = this.viewModel;
			if (model != null) {
				LiveData<ArrayList<VideoItem>> videos;
				if ((videos = model.getVideosLiveData()) != null) {
					// Observers bound to this lifecycle stop getting updates once the activity is
					// destroyed, so no manual unregistering is needed.
					videos.observe((LifecycleOwner) this, (Observer) (new VideoListObserver<>(this)));
				}
			}

			model = this.viewModel;
			if (model != null) {
				LiveData<Boolean> loading;
				if ((loading = model.getLoadingState()) != null) {
					loading.observe((LifecycleOwner) this,
						(Observer) (new RefreshLayoutObserver<>(this)));
				}
			}

			list = this.videoList;
			if (list == null) {
				Intrinsics.throwUninitializedPropertyAccessException("videoList");
			}

			// Callback run when the list reaches its load-more point.
			list.setOnLoadMore(
				(com.zalsabex.video.ActionCallback) (new VideoListLoadMoreListener(this)));
			model = this.viewModel;
			if (model != null) {
				LiveData<Pair<Integer, String>> selected;
				if ((selected = model.getSelectedVideo()) != null) {
					selected.observe((LifecycleOwner) this,
						(Observer) (new ScrollToVideoObserver<>(this)));
				}
			}

			model = this.viewModel;
			if (model != null) {
				LiveData<Boolean> emptyState;
				if ((emptyState = model.getEmptyState()) != null) {
					emptyState.observe((LifecycleOwner) this,
						(Observer) (new HasMoreObserver<>(this)));
				}
			}

			SwipeRefreshLayout refresh = this.refreshLayout;
			if (refresh == null) {
				Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
			}

			// A pull-to-refresh gesture goes through SwipeRefreshListener, which is given this
			// activity.
			refresh.setOnRefreshListener(
				(SwipeRefreshLayout.OnRefreshListener) (new SwipeRefreshListener(this)));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The intent is read again here, so a tag set by onNewIntent through setIntent is the one
		// that gets selected.
		String hashTag = this.getIntent().getStringExtra("hash_tag");
		HashTagVideoModel hashTagModel = VideoModels.getHashTagModel();
		Intrinsics.checkExpressionValueIsNotNull(hashTag, "hashTag");
		// This is the process-wide model from VideoModels, a different object from this.viewModel.
		hashTagModel.selectTag(hashTag);
		HashTagVideoModel sharedModel = VideoModels.getHashTagModel();
		HashTagVideoModel model = this.viewModel;
		if (model == null) {
			// Throws if onCreate skipped setup, because the shared model needs this activity's
			// model.
			Intrinsics.throwNpe();
		}

		sharedModel.loadFromModel((VideoListViewModel) model);
	}

	public abstract void initViews();

	/**
	 * Caches each lookup by id; a null from findViewById is stored as null, so that id is searched
	 * again on the next call.
	 */
	public View findCachedView(int id) {
		if (this._$_helper_cache == null) {
			this._$_helper_cache = new HashMap();
		}

		View view = (View) this._$_helper_cache.get(Integer.valueOf(id));
		if (view == null) {
			view = this.findViewById(id);
			this._$_helper_cache.put(Integer.valueOf(id), view);
		}

		return view;
	}
}
