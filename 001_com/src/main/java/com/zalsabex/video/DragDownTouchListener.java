/*
 * touch listener that stores the Y of the first move event in a gesture and calls
 * setDragDown(true) on the list view when the finger is released above that point.
 */
package com.zalsabex.video;

import android.view.MotionEvent;
import android.view.View;

public final class DragDownTouchListener
implements View.OnTouchListener
{
private int downY;

@Override
public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
{
  Integer action;
  if (paramMotionEvent != null) {
	action = Integer.valueOf(paramMotionEvent.getAction());
  } else {
	action = null;
  }
  if ((action == null) || (action.intValue() != MotionEvent.ACTION_MOVE)) {
	if ((action != null) && (action.intValue() == MotionEvent.ACTION_UP)) {
	  Float y;
	  if (paramMotionEvent != null) {
		y = Float.valueOf(paramMotionEvent.getY());
	  } else {
		y = null;
	  }
	  // released above the first move position
	  if (y < downY) {
		// nothing here sets it back to false; e.g. first move at y=300 and release at y=120 sets
		// it, while release at y=400 does not.
		listView.setDragDown(true);
	  }
	  downY = 0;
	}
  } else if (downY == 0) {
	Float y;
	if (paramMotionEvent != null) {
	  y = Float.valueOf(paramMotionEvent.getY());
	} else {
	  y = null;
	}
	downY = ((int)y.floatValue());
  }
  // returning false leaves the event to the view's own handling, so scrolling keeps working.
  return false;
}

DragDownTouchListener(ListViewWithLoadMore paramListViewWithLoadMore) {
  listView = paramListViewWithLoadMore;
}

final ListViewWithLoadMore listView;
}
