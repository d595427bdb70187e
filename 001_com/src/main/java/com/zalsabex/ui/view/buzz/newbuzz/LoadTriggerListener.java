/*
 * Reads an int pair from the bus, with the second value selecting a mode and the first a count,
 * and refreshes the presenter's view when the mode's rule allows.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class LoadTriggerListener extends MainThreadListener {
    final NewBuzzPresenter owner;

    LoadTriggerListener(NewBuzzPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            int[] anInt = (int[]) busEvent.data;
            // Mode 1 refreshes on any positive count, and mode 2 only while the list holds at most
            // 20 items. Mode 3 uses the same test but otherwise retries through
            // DeferredRefreshRunnable after 600 ms; e.g. count 4 with 35 items defers. Other modes
            // do nothing.
            switch (anInt[1]) {
                case 1:
                    if (anInt[0] > 0) {
                        NewBuzzPresenter.refreshView(this.owner);
                    }
                    break;
                case 2:
                    if (anInt[0] > 0 && this.owner.buzzList.getCount() <= 20) {
                        NewBuzzPresenter.refreshView(this.owner);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    if (this.owner.buzzList.getCount() <= 20 && anInt[0] > 0) {
                        NewBuzzPresenter.refreshView(this.owner);
                        break;
                    } else {
                        this.owner.listView.postDelayed(new DeferredRefreshRunnable(this), 600L);
                        break;
                    }
            }
        }
    }
}
