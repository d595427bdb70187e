/*
 * Re-reads the notification header state through updateNotificationState on each
 * buzz_updates_refreshed bus event, ignoring the event payload.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class UpdatesRefreshedListener extends MainThreadListener
{
    final NewBuzzPresenter presenter;

    UpdatesRefreshedListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        this.presenter.updateNotificationState();
    }
}
