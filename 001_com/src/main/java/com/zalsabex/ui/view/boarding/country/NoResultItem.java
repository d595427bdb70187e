/*
 * A placeholder row for an empty result, with a null title, null data and a bind step that does
 * nothing.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.data.CountryInfo;
import com.veltenex.log.Dimens;

public final class NoResultItem extends BaseCellItem {

    @Override
    public final void bindView(View view) {
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.bt_no_result_item_view, null);
        // The minimum height is five base units, so a baseUnit of 8 px would give 40 px.
        view.setMinimumHeight(Dimens.baseUnit * 5);
        return view;
    }

    @Override
    public final CountryInfo getData() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
