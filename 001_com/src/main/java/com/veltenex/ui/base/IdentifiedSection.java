/*
 * Data source that SectionArrayAdapter reads for items, ids, counts and view types.
 */
package com.veltenex.ui.base;

public interface IdentifiedSection<T> {

	public T getItem(int position);
	
	public long getItemId(int position);
	
	public int getCount();
	
	public int getViewTypeCount();
	
	public int getItemViewType(int position);
}
