/*
 * ArrayAdapter whose rows are inflated from the bb_listview_popup_cell layout. Its getView adds
 * nothing to ArrayAdapter's own, which fills the row's text with each item's toString().
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalsabex.R;

import java.util.List;

final class PopupCellAdapter<T> extends ArrayAdapter<T> {
    final BTSettingProfileView view;

    public PopupCellAdapter(BTSettingProfileView view, Context context, int resource, List<T> items) {
        super(context, R.layout.bb_listview_popup_cell, items);
        this.view = view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
