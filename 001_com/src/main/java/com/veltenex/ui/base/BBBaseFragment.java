/*
 * Support-library fragment base that writes a debug log entry, tagged with the fragment's own
 * string form, for pause, low-memory, stop, destroy, resume and start, each ahead of the framework
 * default; its other overrides only delegate to the superclass.
 */
package com.veltenex.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.log.Logger;

public class BBBaseFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public void onPause() {
		// The log entry comes before the super call, so it is written even when the framework
		// callback then throws.
		Logger.d("onPause:%s", this);
		super.onPause();
	}
	
	@Override
	public void onLowMemory() {
		Logger.d("onLowMemory:%s", this);
		super.onLowMemory();
	}
	
	@Override
	public void onStop() {
		Logger.d("onStop:%s", this);
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		Logger.d("onDestroy:%s", this);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		Logger.d("onResume:%s", this);
		super.onResume();
	}
	
	@Override
	public void onStart() {
		Logger.d("onStart:%s", this);
		super.onStart();
	}
	
	@Override
	public View getView() {
		// The support Fragment returns null here before onCreateView has produced a view and after
		// the view is destroyed.
		return super.getView();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden){
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState){
		super.onViewStateRestored(savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState (Bundle outState){
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
