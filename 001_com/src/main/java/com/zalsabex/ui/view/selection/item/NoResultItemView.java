/*
 * Row view for the no-result selection item. It inflates bt_no_result_item_view with no parent as
 * its content, and it keeps the owning item that was passed in at construction.
 */
package com.zalsabex.ui.view.selection.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.log.Dimens;

final class NoResultItemView extends BTContactBaseItemUIView {
	final NoResultSelectionItem item;

	NoResultItemView(NoResultSelectionItem item, Context context) {
		super(context);
		this.item = item;
	}

	@Override
	protected final View createContentView(Context context) {
		RelativeLayout layout = (RelativeLayout) inflate(context, R.layout.bt_no_result_item_view, null);
		// Six base units set a floor on the row height, whatever the inflated layout measures.
		layout.setMinimumHeight(Dimens.baseUnit * 6);
		return layout;
	}
}
