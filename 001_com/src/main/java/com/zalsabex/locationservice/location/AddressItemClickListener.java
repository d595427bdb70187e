/*
 * Marks a tapped address row as checked and makes that row's string the selected location's
 * address, replacing the default first address set by AddressUpdateTask.
 */
package com.zalsabex.locationservice.location;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final BBMapLocationSelectCompatView selectView;

    AddressItemClickListener(BBMapLocationSelectCompatView view) {
        this.selectView = view;
    }

    public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        ((CheckedTextView) item).setChecked(true);
        // With no selected point, a tap only changes the check mark.
        if (this.selectView.selectedLocation != null) {
            this.selectView.selectedLocation.address = this.selectView.addressList.get(position);
        }
    }
}
