/*
 * Minimal positional data source that AbstractSectionAdapter reads for its count and items.
 */
package com.veltenex.ui.base;

public interface ItemSection<T> {
	
	public T getItem(int position);
	
	public int getCount();
	
}
