/*
 * Extends RecyclerView to request more items when a drag-driven scroll settles near the end of the
 * list. setHasMore attaches or detaches the scroll listener, and the isDragDown flag decides
 * whether a settled scroll is checked at all.
 */
package com.zalsabex.video

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.AttributeSet

class ListViewWithLoadMore(context: Context?, set: AttributeSet?) : RecyclerView(context, set) {

    /**
     * With 50 items and last visible position 43, 50 - 43 = 7 < 8, so onLoadMore runs; at position
     * 42 the gap is 8 and nothing happens.
     */
    val LOAD_MORE_THRESHOLD = 8
    var onLoadMore: ActionCallback? = null
    // once scrolling settles after a drag, asks for more items when the last visible one is near the end
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState != RecyclerView.SCROLL_STATE_IDLE)
                return

            if (!isDragDown)
                return

            when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    // One last-visible position per span; the largest counts, and max() gives null
                    // for an empty array, which skips loading.
                    val lastVisibleListener = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                    val maxPosition = lastVisibleListener.max()
                    if (maxPosition != null && layoutManager.itemCount - maxPosition < LOAD_MORE_THRESHOLD)
                        onLoadMore?.execute()
                }
                is LinearLayoutManager -> {
                    val lastVisibleListener = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (layoutManager.itemCount - lastVisibleListener < LOAD_MORE_THRESHOLD)
                        onLoadMore?.execute()
                }
            }
            // Cleared after every idle event that passes the drag check, so each drag leads to at
            // most one load request.
            isDragDown = false
        }
    }
    var isDragDown = false

    init {
        // No item animator, so item changes are not animated.
        itemAnimator = null
        setOnTouchListener(DragDownTouchListener(this))
    }

    fun setHasMore(hasMore: Boolean?) {
        if (hasMore!!) {
            // Removing before adding keeps the listener registered at most once; a null hasMore
            // throws.
            removeOnScrollListener(onScrollListener)
            addOnScrollListener(onScrollListener)
        } else removeOnScrollListener(onScrollListener)
    }
}
