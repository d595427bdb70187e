/*
 * Continuation that hands a loaded gift list to the view's pager and refreshes the adapter, or
 * logs the task's error when the task did not complete or faulted.
 */
package com.ixtefen.android.talktalk.widget;

import com.veltenex.log.Logger;

import java.util.List;

final class GiftListLoadedCallback implements bolts.Continuation {

    final TTSelectGiftView view;

    GiftListLoadedCallback(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final Object then(bolts.Task task) {
        if (task.isCompleted() && !task.isFaulted()) {
            view.giftPager.setGifts((List) task.getResult());
            view.pagerAdapter.notifyDataSetChanged();
        } else {
            Logger.log(task.getError());
        }
        return null;
    }

}
