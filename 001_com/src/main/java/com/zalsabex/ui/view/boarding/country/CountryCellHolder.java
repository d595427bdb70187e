/*
 * Caches the name TextView of a country cell when the cell view is attached, so
 * CountryCellItem.bindView can set the text without searching the view tree again.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.base.ViewBinder;

final class CountryCellHolder extends ViewBinder {

	public TextView nameText;
    final CountryCellItem outer;
    
    CountryCellHolder (CountryCellItem cellItem) {
        outer = cellItem;
    }

	@Override
	protected final void onAttach(View rootView) {
		nameText = (TextView)rootView.findViewById(R.id.country_name);
	}
}
