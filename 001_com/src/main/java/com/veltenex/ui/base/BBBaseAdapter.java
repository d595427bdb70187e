package com.veltenex.ui.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * List adapter whose rows the factory builds by view type; a subclass binds each item to its row.
 */
public abstract class BBBaseAdapter<F extends IBBBaseAdapterItemView, T> extends BaseAdapter {

	private final F m_factory;
	private List<T> m_items = new ArrayList<T>();
	private final Map<View, Integer> m_rowTypes = new WeakHashMap<View, Integer>();

	protected BBBaseAdapter(F factory) {
		m_factory = factory;
	}

	protected abstract Drawable getDivider();

	protected abstract boolean hasDivider();

	protected abstract void onBindView(F parent, BBBaseAdapterItemView holder, T data, int position);

	protected abstract int getViewType(T item);

	/** Shows the given items in place of the current ones. */
	protected void setItems(List<T> items) {
		m_items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return m_items.size();
	}

	@Override
	public T getItem(int position) {
		return m_items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		int viewType = getViewType(item);
		BBBaseAdapterItemView holder = convertView instanceof BBBaseAdapterItemView
				&& Integer.valueOf(viewType).equals(m_rowTypes.get(convertView))
				? (BBBaseAdapterItemView) convertView
				: m_factory.createItemView(parent.getContext(), viewType);
		m_rowTypes.put(holder, viewType);
		onBindView(m_factory, holder, item, position);
		return holder;
	}
}
