/*
 * Shows one user's videos in a two-column grid. The user comes from the "user_id" extra and
 * defaults to the logged-in user. It uses the process-wide MyVideosModel from VideoModels, setting
 * its user id and refreshing it before attaching observers for the video list, loading, the
 * selected video and the empty state. The new-video button and the "my videos" title are shown
 * only for the logged-in user's own list. onActivityResult handles two request codes: 10000 opens
 * the edit screen with the returned extras, and 10001 submits an upload, refreshes the list and
 * scrolls back to the top.
 */
package com.zalsabex.android.video;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.SpacesItemDecoration;
import com.zalsabex.video.VideoUploadModelHolder;
import com.zalsabex.video.editing.BTVideoEditActivity;
import com.zalsabex.video.player.MyVideosModel;
import com.zalsabex.video.player.VideoModels;
import com.zalsabex.video.recording.BTVideoRecordActivity;
import com.veltenex.app.BBConstValue;
import com.veltenex.ui.base.BTCompatActivity;
import com.veltenex.ui.control.BBActionBar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MyVideosActivity extends BTCompatActivity {
	/**
	 * The id of the user whose videos are listed, taken from the intent in onCreate.
	 */
	private int userId;
	/**
	 * Created with this activity as both the lifecycle owner and, through VideoActionHandler, the
	 * receiver of item actions.
	 */
	private final VideoListAdapter adapter = new VideoListAdapter("user_videos", (LifecycleOwner) this,
		(VideoActionListener) (new VideoActionHandler(this)));
	private HashMap _$_helper_cache;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.isSessionActive()) {
			this.setContentView(R.layout.activity_my_videos);
			Intent intent = this.getIntent();
			Integer loginUserId = BBConstValue.LOGIN_USER_ID;
			// The logged-in id serves as the default, so it must be set or this check throws.
			Intrinsics.checkExpressionValueIsNotNull(loginUserId, "BBConstValue.LOGIN_USER_ID");
			int userIdInInt = intent.getIntExtra("user_id", loginUserId
				.intValue());
			this.userId = userIdInInt;
			Integer currentUserId = BBConstValue.LOGIN_USER_ID;
			// For example, an extra of 42 with a logged-in id of 7 shows videos_title and hides
			// the new-video button.
			boolean otherUser = currentUserId == null || userIdInInt != currentUserId.intValue();
			if (otherUser) {
				((BBActionBar) this.findCachedView(ResourceIds.bbActionBar))
					.setTitle((CharSequence) this.getString(R.string.videos_title));
				ImageView newVideoButton = (ImageView) this.findCachedView(ResourceIds.newShortVideo);
				Intrinsics.checkExpressionValueIsNotNull(newVideoButton, "newShortVideo");
				newVideoButton.setVisibility(View.GONE);
			} else {
				((BBActionBar) this.findCachedView(ResourceIds.bbActionBar))
					.setTitle((CharSequence) this.getString(R.string.my_videos_title));
			}

			((BBActionBar) this.findCachedView(ResourceIds.bbActionBar))
				.setHomeAction((View.OnClickListener) (new MyVideosBackClickListener(this)));
			ListViewWithLoadMore list = (ListViewWithLoadMore) this.findCachedView(ResourceIds
				.myVideosList);
			Intrinsics.checkExpressionValueIsNotNull(list, "myVideosList");
			list.setLayoutManager((RecyclerView.LayoutManager) (new StaggeredGridLayoutManager(2, 1)));
			((ListViewWithLoadMore) this.findCachedView(ResourceIds.myVideosList))
				.addItemDecoration((RecyclerView.ItemDecoration) (new SpacesItemDecoration()));
			list = (ListViewWithLoadMore) this.findCachedView(ResourceIds.myVideosList);
			Intrinsics.checkExpressionValueIsNotNull(list, "myVideosList");
			list.setAdapter((RecyclerView.Adapter) this.adapter);
			// The user id goes to the shared model before refresh is requested, so the model holds
			// the right user when it reloads.
			VideoModels.getMyVideosModel().setUserId(this.userId);
			VideoModels.getMyVideosModel().refresh();
			VideoModels.getMyVideosModel().getVideosLiveData()
				.observe((LifecycleOwner) this, (Observer) (new MyVideosObserver<>(this)));
			VideoModels.getMyVideosModel().getLoading()
				.observe((LifecycleOwner) this, (Observer) (new SwipeRefreshObserver<>(this)));
			((ListViewWithLoadMore) this.findCachedView(ResourceIds.myVideosList)).setOnLoadMore((com
				.zalsabex.video.ActionCallback) (new VideoStopListener()));
			// Each observer is bound to this lifecycle, so observers from a destroyed screen stop
			// getting updates from the shared model.
			VideoModels.getMyVideosModel().getSelectedVideo()
				.observe((LifecycleOwner) this, (Observer) (new MyVideosScrollObserver<>(this)));
			VideoModels.getMyVideosModel().getEmptyState()
				.observe((LifecycleOwner) this, (Observer) (new MyVideosHasMoreObserver<>(this)));
			((SwipeRefreshLayout) this.findCachedView(ResourceIds.swipeRefresh))
				.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) (MyVideosRefreshListener.INSTANCE));
		}

	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so cancelled results are ignored.
		if (-1 == resultCode) {
			if (requestCode == 10000) {
				// A null data intent passes null extras to the edit screen.
				BTVideoEditActivity.start((Activity) this, data != null ? data
					.getExtras() : null);
			} else if (requestCode == 10001 && data != null) {
				MyVideosModel model = VideoModels.getMyVideosModel();
				// data was checked for null just above, so this check cannot throw.
				Intrinsics.checkParameterIsNotNull(data, "intent");
				VideoUploadModelHolder.getInstance().submitUpload(data);
				// Refreshes the list, then scrolls it to position 0 so the top of the list is in
				// view.
				model.refresh();
				((ListViewWithLoadMore) this.findCachedView(ResourceIds.myVideosList)).scrollToPosition(0);
			}
		}

	}

	public static final VideoListAdapter access$getAdapter(MyVideosActivity activity) {
		return activity.adapter;
	}

	public final void onNewShortVideoClick(View view) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		// Opens the recording screen with this activity as the caller.
		BTVideoRecordActivity.start((Activity) this);
	}

	/**
	 * Caches each lookup by id; an id whose lookup returns null is searched again on every call.
	 */
	public final View findCachedView(int id) {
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
