/*
 * Attaches itself as the tag of a view, so it can be found from that view later, and then runs the
 * onAttach hook for subclasses.
 */
package com.veltenex.ui.base;

import android.view.View;

public class ViewBinder {

	public final void attachToView(View ui) {
		ui.setTag(this);
		
		onAttach(ui);
	}
	
	protected void onAttach(View ui) {
		
	}
}
