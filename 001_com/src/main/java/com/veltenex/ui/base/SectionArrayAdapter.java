/*
 * ArrayAdapter that takes its data from an IdentifiedSection instead of its own array. Counts,
 * items, ids and view types all come from the section, and each item builds, reuses and binds its
 * own view.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public abstract class SectionArrayAdapter<T extends SectionItem> extends ArrayAdapter<T> {
	
	/**
	 * Kept in a separate field because getView passes it to createUI.
	 */
	private Context context;

	public SectionArrayAdapter(Context context, int resource) {
		super(context, resource);
		this.context = context;
	}
	
	public SectionArrayAdapter(Context context) {
		super(context, 0);
		this.context = context;
	}
	
	protected abstract IdentifiedSection<T> _getSection();
	
	
	@Override
	public int getViewTypeCount() {
		return _getSection().getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return _getSection().getItemViewType(position);
	}

	@Override
	public int getCount() {
		// A null section counts as empty.
		return _getSection() != null ? _getSection().getCount() : 0;
	}

	@Override
	public T getItem(int position) {
		// A position at or past the count returns null instead of asking the section.
		return position >= getCount() ? null : _getSection().getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return _getSection().getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		
		if(item == null) {
			// A position with no item yields a null view.
			return null;
		} else if(convertView == null || !item.isRightView(convertView)) {
			// A view is built when none was recycled or when the item rejects the recycled one.
			convertView = item.createUI(context);
		} else {
			item.onReuse(convertView);
		}
		
		item.onBindData(convertView);
		
		return convertView;
	}
}
