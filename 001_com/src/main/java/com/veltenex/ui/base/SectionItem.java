package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;

public interface SectionItem { 
	
	// virtual data in, view out
	public View createUI(Context context);
	
	/**
	 * 
	 * @return object type if there are multiple types of views in the section
	 */
	public int getItemViewType();
	
	/**
	 * To be used to check if the old view can be reused for a better performance
	 * @param oldView
	 * @return true if the old view can be reused 
	 */
	public boolean isRightView(View oldView);
	
	/**
	 * Called only when isRightView accepted a recycled view, before onBindData.
	 */
	public void onReuse(View view);
	
	/**
	 * Called on every getView, after createUI or onReuse.
	 */
	public void onBindData(View view);

	public void onDestroy();
}
