/*
 * Data source for SectionAdapter that supplies SectionItem rows, their count, and the view types
 * they use.
 */
package com.veltenex.ui.base;

public interface ViewTypedSection {
	
	public SectionItem getItem(int position);
	
	public int getCount();
	
	public int getViewTypeCount();
	
	public int getItemViewType(int position);
}
