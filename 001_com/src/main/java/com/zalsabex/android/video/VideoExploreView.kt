/*
 * Builds the explore tab page: a two-column staggered grid with spacing, an "explore" adapter, a
 * pull-to-refresh listener and a load-more callback. It also registers observers on the explore
 * LiveData in VideoModels and on the token LiveData from TokenModelHolder. Every observer is bound
 * to mLifecycleOwner, and those that touch the page receive this view. A tab reselect while the
 * first item is fully visible reloads the explore model and refreshes the shared community list
 * model; otherwise it scrolls to the top.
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

class VideoExploreView(context: Context, mLifecycleOwner: LifecycleOwner) : FrameLayout(context), TabLayout.OnTabSelectedListener {

  private var adapter = VideoListAdapter("explore")

  init {
    inflate(context, R.layout.bt_video_explore_view, this)
    findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefresh).also {
      it.isRefreshing = true
    }

    findViewById<ListViewWithLoadMore>(ResourceIds.exploreList).also {
      val manager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
      it.layoutManager = manager
    }
    findViewById<ListViewWithLoadMore>(ResourceIds.exploreList).addItemDecoration(SpacesItemDecoration())

    findViewById<ListViewWithLoadMore>(ResourceIds.exploreList).also {
      it.adapter = adapter
    }

    findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefresh).also {
      it.setOnRefreshListener(PlayerRefreshListener.INSTANCE)
    }

    // LiveData can deliver its current value during observe when the owner is already started, so
    // the layout manager and adapter are attached above, before any observer is registered.
    VideoModels.exploreModel.videosLiveData.observe(mLifecycleOwner, ExploreListObserver<Any>(this))

    VideoModels.exploreModel.refreshState.observe(mLifecycleOwner, ExploreRefreshObserver<Any>(this))

    VideoModels.exploreModel.selectedVideo.observe(mLifecycleOwner, ExploreScrollObserver<Any>(this))

    findViewById<ListViewWithLoadMore>(ResourceIds.exploreList).onLoadMore = ExploreVideoCallback()

    VideoModels.exploreModel.loadMoreState.observe(mLifecycleOwner, ExploreHasMoreObserver<Any>(this))

    // Token changes are watched here too, by an observer that is not handed this view.
    TokenModelHolder.getTokenModel().tokenLiveData.observe(mLifecycleOwner, PlayerRefreshObserver())
  }

  override fun onTabSelected(p0: TabLayout.Tab?) {
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
    val layoutManager = (findViewById<ListViewWithLoadMore>(ResourceIds.exploreList).layoutManager as StaggeredGridLayoutManager)
    val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPositions(null)?.firstOrNull()

    if (firstVisibleItem == 0) {
      findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefresh).also {
        it.isRefreshing = true
      }
      // The explore model is reloaded rather than refreshed, and the community list model is
      // refreshed along with it.
      VideoModels.exploreModel.reload()
      VideoModels.communityListModel.refresh()
    } else {
      findViewById<ListViewWithLoadMore>(ResourceIds.exploreList).scrollToPosition(0)
    }
  }

  override fun onTabUnselected(p0: TabLayout.Tab?) {
  }

  // For the Java observers of this page.
  fun findCachedView(id: Int): View? = findViewById(id)

  companion object {
    @JvmStatic fun getAdapter(view: VideoExploreView) = view.adapter
  }
}
