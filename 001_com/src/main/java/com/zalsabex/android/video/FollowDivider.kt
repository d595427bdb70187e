/*
 * Draws horizontal divider lines on top of a RecyclerView's children, one under each visible child
 * and one above the first. Lines use the given color and stroke width. Every bottom line except
 * the last starts `inset` pixels in from the child's left edge.
 */
package com.zalsabex.android.video

import android.graphics.Canvas
import android.graphics.Paint
import android.support.v7.widget.RecyclerView

class FollowDivider(private val inset: Int, color: Int, strokeWidth: Int) : RecyclerView.ItemDecoration() {

    /**
     * Built once and reused for every line drawn, so drawing allocates no paint per frame.
     */
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        setColor(color)
        this.strokeWidth = strokeWidth.toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        super.onDrawOver(c, parent, state)
        val lastChildIndex = parent.childCount - 1
        // With no children attached, nothing is drawn.
        if (lastChildIndex < 0) {
            return
        }
        for (i in 0..lastChildIndex) {
            val child = parent.getChildAt(i)
            val margin = child.layoutParams as RecyclerView.LayoutParams
            // The line sits below the child's bottom margin, not at the child's own bottom. For
            // example, a bottom of 100 with a margin of 4 draws at y 104.
            val bottomEdge = child.bottom + margin.bottomMargin
            // Every bottom line but the last one is inset; the first child also gets a top line.
            c.drawLine((child.x + if ((i < lastChildIndex)) inset.toFloat() else 0f), bottomEdge.toFloat(), (child.x + child.width).toFloat(), bottomEdge.toFloat(), paint)
            if (i == 0) {
                // Mirrors the bottom case: the top line sits above the first child's top margin.
                val topEdge = child.top - margin.topMargin
                c.drawLine(child.x, topEdge.toFloat(), (child.width + child.x).toFloat(), topEdge.toFloat(), paint)
            }
        }
    }
}
