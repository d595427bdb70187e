/*
 * Click handler for the notifications button on the buzz action bar. Each tap starts
 * BBBuzzNotificationActivity from the view's context, with no extras.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Intent;
import android.view.View;

import com.zalsabex.buzz.ui.notification.BBBuzzNotificationActivity;

final class NotificationsClickListener
    implements android.view.View.OnClickListener
{

    NotificationsClickListener(BTBuzzView btbuzzview)
    {
        buzzView = btbuzzview;
    }

    public final void onClick(View view)
    {
		buzzView.getContext().startActivity(new Intent(buzzView.getContext(), BBBuzzNotificationActivity.class));
    }

    final BTBuzzView buzzView;

}
