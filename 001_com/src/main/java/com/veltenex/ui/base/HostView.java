/*
 * Contract for the screen that hosts a ViewController: navigation with arguments, finishing,
 * inflation, access to the activity, and result callbacks keyed by request code.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

public interface HostView {
	
	public void navigateTo(Class fragClass, Bundle args);
	
	public void finishActivity();
	
	public LayoutInflater getInflater();
	
	public Activity getActivity();
	
	public void registerActivityForResultCallback(int requestCode, ResultCallback callback);
}
