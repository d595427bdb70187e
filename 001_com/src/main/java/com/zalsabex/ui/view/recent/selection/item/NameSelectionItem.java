package com.zalsabex.ui.view.recent.selection.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.selection.item.SelectionItemBase;
import com.zalsabex.ui.view.selection.view.BTBaseMultipleSelectionItemView;
import com.ixtefen.android.widget.BTextView;

/**
 * Row of the recent multi-select list: a check box and the name of the chat its data stands for.
 */
public abstract class NameSelectionItem extends SelectionItemBase {

	@Override
	public View createUI(Context context) {
		return new BTBaseMultipleSelectionItemView(context) {
			@Override
			protected View createContentView(Context ctx) {
				BTextView name = new BTextView(ctx);
				name.setId(R.id.nameID);
				name.setTextAppearance(ctx, R.style.buddyitem_title);
				return name;
			}
		};
	}

	/** The name shown for the row's data (never null data). */
	protected abstract String getName();

	@Override
	public void onBindData(View view) {
		TextView name = (TextView) view.findViewById(R.id.nameID);
		if (name != null && m_data != null)
			name.setText(getName());
	}
}
