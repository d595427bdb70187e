/*
 * Builds the community tab page. It inflates its layout and turns the list into a two-column
 * staggered grid with spacing and a "community" adapter. It then binds a pull-to-refresh listener,
 * a load-more callback and observers on the community LiveData in VideoModels. Each observer is
 * tied to mLifecycleOwner, so LiveData stops delivering to it once that owner is destroyed, and
 * those that work on the page are handed this view. The spinner is switched on at construction,
 * before any data has arrived. Reselecting the tab either jumps back to the top or, when the grid
 * already shows its first item, starts a refresh.
 */
package com.zalsabex.android.video

import android.view.View
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.zalsabex.video.player.VideoItem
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

class VideoCommunityView (context: Context, mLifecycleOwner: LifecycleOwner) : FrameLayout(context), TabLayout.OnTabSelectedListener {

  /**
   * No lifecycle owner or action listener is given, so the adapter binds uploading items with null
   * for both.
   */
  private val adapter = VideoListAdapter("community")
  init {
    inflate(context, R.layout.bt_video_community_view, this)
    findViewById<SwipeRefreshLayout>(ResourceIds.communitySwipeRefresh).also {
      it.isRefreshing = true
    }

    findViewById<ListViewWithLoadMore>(ResourceIds.communityList).also {
      val manager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
      it.layoutManager = manager
    }

    findViewById<ListViewWithLoadMore>(ResourceIds.communityList).addItemDecoration(SpacesItemDecoration())

    findViewById<ListViewWithLoadMore>(ResourceIds.communityList).also {
      it.adapter = adapter
    }

    VideoModels.communityListModel.selectionState.observe(mLifecycleOwner, PlayerStateObserver.INSTANCE as Observer<Int>)

    VideoModels.communityModel.videosLiveData.observe(mLifecycleOwner, VideoCommunityListObserver<Any>(this) as Observer<ArrayList<VideoItem>>)

    findViewById<SwipeRefreshLayout>(ResourceIds.communitySwipeRefresh).also {
      it.setOnRefreshListener(CommunityRefreshListener.INSTANCE)
    }

    findViewById<ListViewWithLoadMore>(ResourceIds.communityList).onLoadMore = VideoPlayerCallback()

    VideoModels.communityModel.selectedVideo.observe(mLifecycleOwner, VideoCommunityScrollObserver<Any>(this) as Observer<Pair<Int, String>>)

    VideoModels.communityModel.refreshState.observe(mLifecycleOwner, VideoCommunityLoadObserver<Any>(this) as Observer<Boolean>)

    VideoModels.communityModel.loadMoreState.observe(mLifecycleOwner, VideoCommunityHasMoreObserver<Any>(this) as Observer<Boolean>)
  }

  override fun onTabSelected(p0: TabLayout.Tab?) {
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
    val layoutManager = (findViewById<ListViewWithLoadMore>(ResourceIds.communityList).layoutManager as StaggeredGridLayoutManager)
    // With null, the manager allocates one slot per span (here two) and fills each with that
    // span's first fully visible position, or -1 if none; only the first span is read.
    val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPositions(null)?.firstOrNull()

    // A null result or -1 never equals 0, so in those cases the grid only scrolls to the top.
    if (firstVisibleItem == 0) {
      findViewById<SwipeRefreshLayout>(ResourceIds.communitySwipeRefresh).also {
        it.isRefreshing = true
      }
      VideoModels.communityModel.refresh()
      VideoModels.communityListModel.refresh()
    } else {
      findViewById<ListViewWithLoadMore>(ResourceIds.communityList).scrollToPosition(0)
    }
  }

  override fun onTabUnselected(p0: TabLayout.Tab?) {
  }

  // For the Java observers of this page.
  fun findCachedView(id: Int): View? = findViewById(id)

  companion object {
    @JvmStatic fun getAdapter(view: VideoCommunityView) = view.adapter
  }
}
