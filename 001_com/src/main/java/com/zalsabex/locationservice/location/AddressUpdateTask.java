/*
 * Applies geocoded addresses to the select view: it hides the progress display, makes the first
 * address the default, appends all of them to the shared list, refreshes the adapter and selects
 * the top row.
 */
package com.zalsabex.locationservice.location;

import java.util.List;

final class AddressUpdateTask implements Runnable {
    final List<String> addresses;
    final AddressFetchTask parent;

    AddressUpdateTask(AddressFetchTask task, List<String> list) {
        this.parent = task;
        this.addresses = list;
    }

    public final void run() {
        // It needs both a result and a live result list; if either is missing, nothing changes,
        // not even the progress display.
        if (this.addresses != null && this.parent.selectView.resultList != null) {
            this.parent.selectView._hideOp();
            // Without a selected point, the progress display is hidden but the list stays as it
            // is.
            if (this.parent.selectView.selectedLocation != null) {
                this.parent.selectView.selectedLocation.address = this.addresses.get(0);
                for (String adr : this.addresses) {
                    this.parent.selectView.addressList.add(adr);
                }
                this.parent.selectView.adapter.notifyDataSetChanged();
                this.parent.selectView.resultList.setSelection(0);
            }
        }
    }
}
