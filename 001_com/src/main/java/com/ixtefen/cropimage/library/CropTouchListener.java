/*
 * Turns touch events on a CropTouchImageView into image panning. Every event first goes to the
 * view's scale and gesture detectors. Single-finger down, move and up events then drive the view's
 * TouchMode state, which shifts the view's imageMatrix and reports each drag step.
 */
package com.ixtefen.cropimage.library;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class CropTouchListener implements View.OnTouchListener {
	final CropTouchImageView view;
	private PointF lastPoint;

	private CropTouchListener(CropTouchImageView view) {
		this.view = view;
		lastPoint = new PointF();
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	CropTouchListener(CropTouchImageView view, byte unused)
	{
		this(view);
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event)
	{
		// Handle touch events here...
	    final PointF currPoint = new PointF(event.getX(), event.getY());
	    this.view.scaleDetector.onTouchEvent(event);
	    this.view.gestureDetector.onTouchEvent(event);
	    // Only the NONE, DRAG and FLING states reach the switch. With touch disabled or in any
	    // other state, panning is skipped, but the matrix is still applied below.
	    if ((this.view.isTouchEnabled()) && ((this.view.state == TouchMode.NONE) || (this.view.state == TouchMode.DRAG) || (this.view.state == TouchMode.FLING))) {
	      switch (event.getActionMasked()) {
	      // Lifting a second finger ends dragging, so moves are ignored until a new first-finger
	      // down.
	      case MotionEvent.ACTION_POINTER_UP:
	    	  this.view.state = TouchMode.NONE;
	    	  break;
	      case MotionEvent.ACTION_DOWN:
	    	  // First finger down only
	    	  this.lastPoint.set(currPoint);
		      if (this.view.touchStartListener != null) {
		    	  this.view.touchStartListener.onTouchStart();
		      }
	    	  this.view.state = TouchMode.DRAG;
	    	  break;
	      case MotionEvent.ACTION_UP:
	    	  this.view.state = TouchMode.NONE;
	    	  break;
	      case MotionEvent.ACTION_MOVE:
	          if (this.view.state == TouchMode.DRAG) {
	        	  // Pan by the distance moved since the last event
	              final float deltaX = currPoint.x - this.lastPoint.x;
	              final float deltaY = currPoint.y - this.lastPoint.y;
		      
	              final float fixTransX = CropTouchImageView.fixDragTranslation(this.view, deltaX, this.view.viewWidth, this.view.getImageWidth());
	              final float fixTransY = CropTouchImageView.fixDragTranslation(this.view, deltaY, this.view.viewHeight, this.view.getImageHeight());
	              this.view.imageMatrix.postTranslate(fixTransX, fixTransY);
	              this.view.fixTranslation();
	              CropTouchImageView.onImageDragged(this.view, (int)deltaX, (int)deltaY);
	              // Because lastPoint is updated after each drag step, each delta is measured from
	              // the previous move rather than from the down point.
	              this.lastPoint.set(currPoint.x, currPoint.y);
	          }
	          break;
	      }
	    }

	    // This runs on every event and the method returns true, so the listener consumes the whole
	    // gesture and the view always shows the current matrix.
	    this.view.setImageMatrix(this.view.imageMatrix);
	    return true;
	}
}
