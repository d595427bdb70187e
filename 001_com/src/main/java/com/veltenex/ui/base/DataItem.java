/*
 * Base SectionItem that holds one data object of type T. createUI inflates the layout id supplied
 * by the subclass, and the other lifecycle hooks do nothing by default.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class DataItem<T> implements SectionItem {

	public T m_data;
	
	public void setData(T object) {
		m_data = object;
		
	}

	public T getData() {
		return m_data;
	}
	
	protected abstract int _getViewResId();

	@Override
	public View createUI(Context context) {
		// Inflates with a null parent, so no parent layout parameters are applied to the root
		// view.
		return LayoutInflater.from(context).inflate(_getViewResId(), null);
	}
	
	@Override
	public void onDestroy() {
		;
	}

	
	@Override
	public void onReuse(View reusedView) {
		
	}
	
	public void onRestore() {
		
	}

	@Override
	public boolean isRightView(View view) {
		// Returning false makes every shown adapter build a new view instead of reusing a recycled
		// one, unless a subclass overrides this.
		return false;
	}
	@Override
	public int getItemViewType() {
		return 0;
	}
}
