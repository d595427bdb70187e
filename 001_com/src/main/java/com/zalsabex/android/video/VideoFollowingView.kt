/*
 * Builds the following tab page: a two-column staggered grid of followed videos with spacing,
 * pull-to-refresh, load-more and a recommendation button. It is fed by observers on the follow
 * LiveData in VideoModels and on the token LiveData. Unlike the other tabs here, its adapter gets
 * the lifecycle owner and a FollowingVideoActions bound to this view, and passes both on when
 * binding uploading items. Construction also asks the follow model for a first refresh once the
 * list and refresh observers are in place.
 */
package com.zalsabex.android.video

import android.view.View
import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.FrameLayout
import com.zalsabex.R
import com.zalsabex.ResourceIds
import com.zalsabex.video.ListViewWithLoadMore
import com.zalsabex.video.SpacesItemDecoration
import com.zalsabex.video.player.VideoModels
import com.veltenex.manager.core.TokenModelHolder
import com.ixtefen.android.widget.BButton

class VideoFollowingView(context: Context, private val lifeCycleOwner:LifecycleOwner) : FrameLayout(context), TabLayout.OnTabSelectedListener {

  /**
   * Property initializers run before the init block, so the view given to FollowingVideoActions
   * has not inflated its layout yet.
   */
  private var adapter = VideoListAdapter("following", lifeCycleOwner, FollowingVideoActions(this))

  init {
    inflate(context, R.layout.bt_video_following_view, this)
    findViewById<SwipeRefreshLayout>(ResourceIds.followingSwipeRefresh).also {
      it.isRefreshing = true
    }

    findViewById<ListViewWithLoadMore>(ResourceIds.followingList).also {
      val manager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
      it.layoutManager = manager
    }
    findViewById<ListViewWithLoadMore>(ResourceIds.followingList).addItemDecoration(SpacesItemDecoration())

    findViewById<ListViewWithLoadMore>(ResourceIds.followingList).also {
      it.adapter = adapter
    }

    findViewById<SwipeRefreshLayout>(ResourceIds.followingSwipeRefresh).also {
      it.setOnRefreshListener(FollowingRefreshListener.INSTANCE)
    }

    VideoModels.followModel.videosLiveData.observe(lifeCycleOwner, FollowingListObserver<Any>(this))

    VideoModels.followModel.refreshState.observe(lifeCycleOwner, FollowingRefreshObserver<Any>(this))

    // Issued after the list and refresh-state observers are registered, so the result of this
    // first load reaches them.
    VideoModels.followModel.refresh()

    findViewById<ListViewWithLoadMore>(ResourceIds.followingList).onLoadMore = FollowingVideoCallback()

    VideoModels.followModel.selectedVideo.observe(lifeCycleOwner, FollowingScrollObserver<Any>(this))

    // The click listener gets the context rather than this view.
    findViewById<BButton>(ResourceIds.recommendationButton).setOnClickListener(RecommendPeopleClickListener(context))

    VideoModels.followModel.loadMoreState.observe(lifeCycleOwner, FollowingHasMoreObserver<Any>(this))

    TokenModelHolder.getTokenModel().tokenLiveData.observe(lifeCycleOwner, FollowingPlayerObserver.INSTANCE)
  }

  override fun onTabSelected(p0: TabLayout.Tab?) {
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
    val layoutManager = (findViewById<ListViewWithLoadMore>(ResourceIds.followingList).layoutManager as StaggeredGridLayoutManager)
    // Only the first span's fully visible position is checked; once the list is scrolled it is
    // above 0, or -1 when no item in that span is fully visible.
    val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPositions(null).firstOrNull()

    if (firstVisibleItem == 0) {
      findViewById<SwipeRefreshLayout>(ResourceIds.followingSwipeRefresh).also {
        it.isRefreshing = true
      }
      VideoModels.followModel.refresh()
      VideoModels.communityListModel.refresh()
    } else {
      findViewById<ListViewWithLoadMore>(ResourceIds.followingList).scrollToPosition(0)
    }
  }

  override fun onTabUnselected(p0: TabLayout.Tab?) {
  }

  // For the Java observers of this page.
  fun findCachedView(id: Int): View? = findViewById(id)

  companion object {
    @JvmStatic fun getAdapter(view: VideoFollowingView) = view.adapter
  }
}
