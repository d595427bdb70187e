/*
 * Adapts an ItemSection of SectionItem elements to a list widget. The subclass supplies the
 * context and the section, and counts and items are read from that section on every call. Each
 * item builds, reuses or rebinds its own row view. getView reuses a recycled view only when the
 * item accepts it. Otherwise the old view goes to the _freeItemUIView hook and a new one is built,
 * and onBindData runs in every case.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.app.SignatureVerifier;

public abstract class AbstractSectionAdapter<T extends SectionItem>  extends BaseAdapter {

	@Override
	public int getViewTypeCount() {
		// Returns the BaseAdapter default of one view type rather than asking the section.
		return super.getViewTypeCount();
	}

	protected abstract Context _getContext();

	protected abstract ItemSection<T> _getSection();


	@Override
	public int getItemViewType(int position) {
		return _getSection().getItem(position).getItemViewType();
	}

	@Override
	public int getCount() {
		ItemSection<T> section = _getSection();
		// A null section is reported through failIfDebug and treated as empty, so the list shows
		// no rows.
		if (section == null) {
			SignatureVerifier.failIfDebug("Section is null");
			return 0;
		} else { 	
			return section.getCount();
		}
	}

	@Override
	public Object getItem(int position) {
		return _getSection().getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	protected void _freeItemUIView(View denyView) {
		// do nothing
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = _getSection().getItem(position);
		
		if(convertView == null) {
			convertView = item.createUI(_getContext());
		} else {
			if(item.isRightView(convertView)) {
				item.onReuse(convertView);
			} else {
				// Hook for subclasses to release a recycled view that the item rejected, before it
				// is replaced.
				_freeItemUIView(convertView);
				convertView = item.createUI(_getContext());
			}
		}
		item.onBindData(convertView);
		
		return convertView;
	}
}
