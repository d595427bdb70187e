/*
 * One frame of the offline view's scrolling background image; it reschedules itself every 20 ms on
 * the view's handler.
 */
package com.ixtefen.android.talktalk.widget;

final class ScrollRunnable implements Runnable {
	final TTOfflineView owner;

	ScrollRunnable(TTOfflineView owner) {
		this.owner = owner;
	}

	// shifts the image left every frame and restarts once the limit is passed
	@Override
	public final void run() {
		owner.scrollOffset = owner.scrollOffset - TTOfflineView.scrollStep;
		owner.imageMatrix = owner.scrollingImage.getImageMatrix();
		// The offset falls by scrollStep on each frame. Once it reaches scrollLimit, the offset
		// returns to 0 and the matrix is reset, so the image jumps back to its start position.
		if (owner.scrollOffset <= owner.scrollLimit) {
			owner.scrollOffset = 0;
			owner.imageMatrix.reset();
		}
		else {
			owner.imageMatrix.postTranslate(-TTOfflineView.scrollStep, 0);
		}
		owner.scrollingImage.setImageMatrix(owner.imageMatrix);
		owner.scrollingImage.invalidate();
		owner.handler.postDelayed(owner.scrollRunnable, 20);
	}
}
