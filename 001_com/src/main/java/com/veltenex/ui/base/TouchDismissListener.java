/*
 * Touch listener that dismisses the owner popup on ACTION_DOWN. It returns true for every event,
 * so the view never passes touches on.
 */
package com.veltenex.ui.base;

import android.view.MotionEvent;
import android.view.View;

final class TouchDismissListener implements View.OnTouchListener {

	final PopupHelper owner;

	TouchDismissListener(PopupHelper owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				owner.dismiss();
				break;
		}
		return true;
	}
}
