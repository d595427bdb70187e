package com.zalsabex.bars.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.bars.R$drawable;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionButton;

public class BTBarBaseView extends BBBaseCloseActionView
{
    private EventHandler onNotify;
    
    public BTBarBaseView(Context context)
    {
        super(context);
    }

    protected int _getContentViewId()
    {
        return 0;
    }
    
    private ActionButton item = null;
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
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
                BTBarBaseView.this.startActivity(BTBarNotificationActivity.class);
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
