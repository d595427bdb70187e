/*
 * Shows an Observable's string form and updates whenever it is notified. The update is posted to
 * the UI thread because observers may be notified from any thread.
 */
package com.ixtefen.rtmp_client.rendererutils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Observable;
import java.util.Observer;

public class ObserverTextView extends TextView implements Observer {

	private Activity activity;
	
	public ObserverTextView(Context context){
		super(context);
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		this.activity = (Activity)context;
	}

	public ObserverTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (Activity) context;
	}

	@Override
	public void update(Observable observable, Object data) {
		// The notification data is ignored; the text comes from the observable itself.
		activity.runOnUiThread(new ObserverUpdateTask(this, observable));
	}
}
