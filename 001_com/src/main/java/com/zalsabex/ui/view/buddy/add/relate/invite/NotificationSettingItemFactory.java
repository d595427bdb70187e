/*
 * List item of type 0 holding the allow-friend-request checkbox: it inflates the row, shows the
 * stored new_friend_notification value (true when unset), and reports user changes through
 * NotificationCheckChangeListener.
 */
package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateItem;
import com.veltenex.manager.NotificationSettings;

public final class NotificationSettingItemFactory extends BuddyRelateItem
{
    private final int itemType;

    @Override
    public final int getItemType()
    {
        return itemType;
    }

    @Override
    public final View createView(final LayoutInflater inflater, final Context context)
    {
        final View view = inflater.inflate(R.layout.buddy_list_item_request_setting_view, new LinearLayout(context), true);
        // Tagged with its type 0, as RecommendBuddyItem tags its rows with 1.
        view.setTag(itemType);
        final CheckBox checkBox = (CheckBox)view.findViewById(R.id.allow_friend_request_cb);
        // The stored value is set before the listener is attached, so loading it posts no change
        // event.
        checkBox.setChecked(NotificationSettings.getInstance()._getBoolean("new_friend_notification", true));
        checkBox.setOnCheckedChangeListener(new NotificationCheckChangeListener(this));
        return view;
    }

    public NotificationSettingItemFactory()
    {
        itemType = 0;
    }
}
