/*
 * Shows a list of VideoItem in a grid and picks the row kind from each item's runtime type:
 * end-of-list footer, uploading video, hashtag item or plain video. setItems replaces the whole
 * list and appends an EmptyVideoModel footer when hasMore is false. So setHasMore must be called
 * before setItems for the footer to appear or go away. Plain and uploading rows share one click
 * listener built around this adapter, hashtag rows use HashTagClickListener, and the footer row is
 * never bound.
 */
package com.zalsabex.android.video

import android.arch.lifecycle.LifecycleOwner
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsabex.R
import com.zalsabex.video.UploadingVideo
import com.zalsabex.video.player.HashTagItem
import com.zalsabex.video.player.VideoItem

class VideoListAdapter(
    internal val source: String = "",
    private var lifecycleOwner: LifecycleOwner? = null,
    private var actionListener: VideoActionListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Starts true, so no footer is added until a caller clears it; changing it does not redraw the
   * list by itself.
   */
  private var hasMore: Boolean = true

  fun setHasMore(hasMore: Boolean) {
    this.hasMore = hasMore
  }

  private val items = ArrayList<VideoItem>()

  /**
   * Returns the backing list itself, so changes made through it skip any notify call.
   */
  fun getItems(): ArrayList<VideoItem> = items

  private var label: String = ""

  fun setLabel(label: String) {
    this.label = label
  }

  private val clickListener = VideoPlayClickListener(this)

  private val hashTagClickListener = HashTagClickListener

  fun getLabel(): String = label

  /**
   * A null list leaves the current items untouched, while an empty one clears them; for example,
   * three videos with hasMore false become four rows, the last being the footer.
   */
  fun setItems(items: List<VideoItem>?) {
    items?.let {
      this.items.apply {
        clear()
        addAll(it)
        // without further pages, a footer item marks the end of the list
        if (!hasMore) {
          add(EmptyVideoModel())
        }
        notifyDataSetChanged()
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is UploadingVideoViewHolder -> {
        holder.bind(items[position] as UploadingVideo, clickListener, lifecycleOwner, actionListener)
      }

      is VideoViewHolder -> {
        holder.bind(items[position], clickListener)
      }

      is HashTagVideoViewHolder -> {
        holder.bind(items[position], hashTagClickListener)
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // These numbers must match the ones from getItemViewType; an unknown type falls through to a
    // plain video row.
    return when (viewType) {
      1 -> {
        NoMoreItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bt_item_no_more, parent, false).apply {
          (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        })
      }

      2 -> {
        UploadingVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bt_item_video, parent, false))
      }

      3 -> {
        HashTagVideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bt_item_video_event, parent, false))
      }

      else -> {
        VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bt_item_video, parent, false))
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is EmptyVideoModel -> {
        1
      }

      is UploadingVideo -> {
        2
      }

      is HashTagItem -> {
        3
      }

      else -> {
        0
      }
    }
  }

}
