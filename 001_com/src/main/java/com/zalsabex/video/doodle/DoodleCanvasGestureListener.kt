/*
 * Handles single taps on the doodle canvas, acting only when a text-click callback is set and the
 * selected item is a text popup; otherwise the tap is left to the default handling.
 */
package com.zalsabex.video.doodle

import android.view.GestureDetector
import android.view.MotionEvent

internal class DoodleCanvasGestureListener(private val canvasView: DoodleCanvasView) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return if (canvasView.onDoodleTextClicked == null || canvasView.selectedItem !is DoodleTextPopup) {
            super.onSingleTapConfirmed(event)
        } else {
            canvasView.onDoodleTextClicked?.onDoodleTextClicked(canvasView.selectedItem?.sticker as DoodleText?)
            // Redraws only if the popup was actually in the item list, then clears the selection
            // so the popup is no longer referenced.
            if (canvasView.items.remove(canvasView.selectedItem as DoodleTextPopup)) {
                canvasView.invalidate()
            }
            canvasView.selectedItem = null
            true
        }
    }

}
