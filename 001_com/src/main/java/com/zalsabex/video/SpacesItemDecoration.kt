package com.zalsabex.video

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.veltenex.log.Dimens

class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This cast throws unless the parent uses StaggeredGridLayoutManager. With two spans, the
        // facing inner edges leave a gap of twice Dimens.spacing.
        val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        // span 1 gets its gap on the left, every other span on the right
        if (spanIndex == 1)
            outRect.left = Dimens.spacing
        else outRect.right = Dimens.spacing
    }
}
