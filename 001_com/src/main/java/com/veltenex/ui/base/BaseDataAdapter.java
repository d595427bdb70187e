package com.veltenex.ui.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper class for static or dynamic data set. The user can use this in
 * order to let the details of data providing transparent
 * 
 */
public class BaseDataAdapter<T> implements ItemSection<T> {
	protected List<T> m_hostList;

	public BaseDataAdapter() {
		m_hostList = new ArrayList<T>();
	}

	@Override
	public int getCount() {
		return m_hostList.size();
	}

	@Override
	public T getItem(int position) {
		return m_hostList.get(position);
	}

	public void reset() {
		m_hostList.clear();		
	}

	public void onDestroy() {
		 // After onDestroy the list is null, and every other method throws NullPointerException.
		 m_hostList = null;
	}
	
	public void performFilter(final String filter) {
		// The base filter ignores its argument and only empties the list.
		m_hostList.clear();
	}
	
	/**
	 * Performance warning :: O(n)
	 * @param item
	 * @param position
	 */
	public void insert(T item, int position) {
		m_hostList.add(position, item);
	}

	public T remove(int position) {
		return m_hostList.remove(position);
	}
}
