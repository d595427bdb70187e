/*
 * On each touch-down seen during interception, hides the soft keyboard if it is showing and calls
 * the optional listener. It then defers to PullToRefreshListView, so the list's pull and scroll
 * interception is unchanged.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BBPullRefreshListView extends PullToRefreshListView {

	/**
	 * Optional; when it is null, touch-downs only hide the keyboard.
	 */
	private TouchDownListener touchDownListener;
	
	public void setTouchDownListener(TouchDownListener touchDownListener) {
		this.touchDownListener = touchDownListener;
	}
	
	public BBPullRefreshListView(Context context) {
		super(context);
	}
	
	public BBPullRefreshListView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		if(ev.getAction() == MotionEvent.ACTION_DOWN) {
			if(KeyboardUtils.isSoftInputActive()) {
				KeyboardUtils.hideSoftInput(this);
			}
			
			if(touchDownListener != null) {
				touchDownListener.onTouchDown();
			}
		}
		
		// The parent's result is returned, so this override never claims the gesture itself.
		return super.onInterceptTouchEvent(ev);
	}

}
