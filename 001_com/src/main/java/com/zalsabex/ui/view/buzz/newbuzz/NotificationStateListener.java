/*
 * Passes every fire, whatever its data, to updateNotificationState; NewBuzzPresenter attaches it
 * to the local onDeleteMessage source.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.notify.Listener;

final class NotificationStateListener implements Listener
{
    final NewBuzzPresenter presenter;

    NotificationStateListener(NewBuzzPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object data)
    {
        this.presenter.updateNotificationState();
    }
}
