/*
 * Action view whose action bar home button is wired at construction to a MainActionClickListener
 * that holds this view.
 */
package com.veltenex.ui.base;

import android.content.Context;

public abstract class BBBaseMainActionView extends BBBaseActionView {
	
	public BBBaseMainActionView(Context context){
		super(context);
        m_actionBar.setHomeAction(new MainActionClickListener(this));

	}

}
