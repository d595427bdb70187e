/*
 * A vertical list of video notifications that owns its adapter, draws a FollowDivider between rows
 * and passes data calls on to the adapter: setData replaces the items, and updateNotifications
 * puts new ones on top.
 */
package com.zalsabex.android.video

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import com.zalsabex.R
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils

class VideoNotificationListView(context: Context?, attr: AttributeSet?) : RecyclerView(context, attr) {

  private val adapter: VideoNotificationAdapter = VideoNotificationAdapter()

  init {
    setAdapter(adapter)
    setLayoutManager(LinearLayoutManager(context))

    // A null context fails here with an exception.
    val margin = context!!.resources.getDimensionPixelSize(R.dimen.follow_divider_margin_left)
    val dividerColor = ContextCompat.getColor(context, R.color.follow_divider_color)
    val width = ScreenUtils.dpToPx(1)
    val divider = FollowDivider(margin, dividerColor, width)

    addItemDecoration(divider)
  }

  fun getNotificationAdapter(): VideoNotificationAdapter = adapter

  fun setData(notifications: List<VideoNotification>?) {
    adapter.replaceItems(notifications)
  }

  fun updateNotifications(notifications: List<VideoNotification>?) {
    adapter.prependItems(notifications)
    val layoutManager = layoutManager as LinearLayoutManager
    // Auto-scrolls only when the first row was already on screen, so a user reading further down
    // keeps their place.
    if (layoutManager.findFirstVisibleItemPosition() == 0) {
      smoothScrollToPosition(0)
    }
  }
}
