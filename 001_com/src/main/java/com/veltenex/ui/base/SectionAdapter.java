/*
 * Adapts a ViewTypedSection to a list widget, passing counts, items and view types through to the
 * section. Each item builds its own view, or reuses a recycled one it accepts, and is bound to
 * that view on every call.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionAdapter extends BaseAdapter {

	protected abstract Context _getContext();

	protected abstract ViewTypedSection _getSection();


	@Override
	public int getViewTypeCount() {
		// The section must report every type that getItemViewType can return, so that the list
		// recycles views correctly.
		return _getSection().getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return _getSection().getItemViewType(position);
	}

	@Override
	public int getCount() {
		return _getSection().getCount();
	}

	@Override
	public Object getItem(int position) {
		return _getSection().getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SectionItem item = _getSection().getItem(position);
		
		// A view is built when none was recycled or when the item rejects the recycled one;
		// otherwise the recycled view is reused.
		if(convertView == null || !item.isRightView(convertView)) {
			convertView = item.createUI(_getContext());
		} else {
			item.onReuse(convertView);
		}
		
		item.onBindData(convertView);
		
		return convertView;
	}
}
