/*
 * Adapter over the host's section items. When no recycled view is offered, a row's view comes from
 * its own item's createUI, and that item then binds its data into the view.
 */
package com.zalsabex.buzz.ui.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.ui.base.SectionItem;

class BBBuzzNotificationListViewHost$BBNotificationViewAdapter extends BaseAdapter
{
    final BBBuzzNotificationListViewHost this$0;

    BBBuzzNotificationListViewHost$BBNotificationViewAdapter(BBBuzzNotificationListViewHost host)
    {
        super();
        this$0 = host;
    }

    public int getCount()
    {
        return this$0.m_notificationHosts.size();
    }

    public Object getItem(int i)
    {
        return this$0.m_notificationHosts.get(i);
    }

    public long getItemId(int i)
    {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        SectionItem item = this$0.m_notificationHosts.get(i);
        // A recycled view is bound as it is, even if another item created it.
        if (view == null)
        {
            view = item.createUI(this$0.m_view.getContext());
        }

        item.onBindData(view);
        return view;
    }
}
