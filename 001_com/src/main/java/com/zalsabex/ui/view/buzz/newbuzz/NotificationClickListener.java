package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;

final class NotificationClickListener implements View.OnClickListener {
    final NearbyBuzzController controller;
    final Context context;

    NotificationClickListener(NearbyBuzzController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    /**
     * Opens the notification screen and clears the unread flag. Unlike updateUnreadState, it does
     * not ask the host again.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.context, BBBuzzNotificationActivity.class);
        this.context.startActivity(intent);
        this.controller.hasUnread = false;
        this.controller.headerListView.refreshItems();
    }
}
