package com.zalsabex.bars.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.bars.R$color;
import com.zalsabex.bars.R$drawable;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.ActionButton;

public class BTBarBaseListView extends BBBaseCloseActionListView
{
    private EventHandler onNotify;
    
    public BTBarBaseListView(Context context)
    {
        super(context);
    }

    private ActionButton item = null;
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        this.m_view.setFastScrollEnabled(false);
        this.m_view.setSmoothScrollbarEnabled(true);
        this.m_view.setFooterDividersEnabled(false);
        this.m_view.setBackgroundColor(ResourceHelper.getColor(R$color.grey_background));
        item = new ActionButton() {
            protected int getBadgeCountMax()
            {
                return 99;
            }
            
            public int getDrawable()
            {
                return R$drawable.nav_notif_icon;
            }

            public void doAction(View v)
            {
            //start notification ui
                BTBarBaseListView.this.startActivity(BTBarNotificationActivity.class);
            }
        };
        
        this._addActionButton(item);
        
        onNotify = new EventHandler()
        {
            @Override
            public void onEvent(BaseEvent event)
            {
                updateBadgeCount();
            }
        };
        EventBus.getInstance().register("ack_notification_received", onNotify);
    }
    
    @Override
    public void onShowView()
    {
        super.onShowView();
        updateBadgeCount();
    }
    
    public void updateBadgeCount()
    {
        if(item!=null)
        {
            try
            {
                item.setBadgeCount(DatabaseManager.getInstance().getBarNotificationDao().getAllUnread().size());
                m_actionBar.refreshButton(item);
            }
            catch (Exception e)
            {
                // failures while reading the unread count are ignored
            }
        }
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
        EventBus.getInstance().unregister("ack_notification_received", onNotify);
    }

    public void onSaveInstance(Bundle outState)
    {
    }
    
    public void onRestoreInstance(Bundle savedInstanceState)
    {
    }
}
