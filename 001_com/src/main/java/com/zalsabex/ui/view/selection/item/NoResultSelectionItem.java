/*
 * Item type for the "no search result" row. It builds a NoResultItemView, accepts only that class
 * for reuse, and binds nothing because the row carries no data.
 */
package com.zalsabex.ui.view.selection.item;

import android.content.Context;
import android.view.View;

public final class NoResultSelectionItem extends SelectionItemBase {

	@Override
	public final boolean isRightView(View convertView) {
		return convertView instanceof NoResultItemView;
	}

	@Override
	public final View createUI(Context context) {
		return new NoResultItemView(this, context);
	}

	@Override
	public final void onBindData(View view) {
	}

	@Override
	public final int getItemViewType() {
		// view type of the "no search result" row
		return 7;
	}
}
