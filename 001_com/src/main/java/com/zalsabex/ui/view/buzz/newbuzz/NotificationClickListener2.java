/*
 * Opens the notification screen when the header is tapped, using the context captured at
 * construction, and clears the presenter's hasUnread flag.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;

final class NotificationClickListener2 implements View.OnClickListener
{
    final NewBuzzPresenter presenter;
    final Context context;

    NotificationClickListener2(NewBuzzPresenter presenter, Context context)
    {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(this.context, BBBuzzNotificationActivity.class);
        this.context.startActivity(intent);
        // The header message itself is not refreshed here.
        this.presenter.hasUnread = false;
    }
}
