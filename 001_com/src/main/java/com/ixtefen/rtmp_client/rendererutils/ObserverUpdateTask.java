/*
 * Runnable posted to the UI thread that sets the view's text from the observable.
 */
package com.ixtefen.rtmp_client.rendererutils;

import java.util.Observable;

final class ObserverUpdateTask implements Runnable{

	final ObserverTextView view;
	final Observable observable;
	
	ObserverUpdateTask(ObserverTextView view, Observable observable){
		this.view = view;
		this.observable = observable;
	}
	
	@Override
	public final void run() {
		// toString is called when the task runs, so the text shows the observable's state at that
		// moment.
		view.setText(observable.toString());
	}
}
