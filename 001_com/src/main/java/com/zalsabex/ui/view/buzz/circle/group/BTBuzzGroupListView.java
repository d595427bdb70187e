/*
 * List screen for picking a group chat. On init it sets the title and attaches a GroupListHost,
 * which supplies the rows and adapter and returns the picked group's members as the activity
 * result.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionListView;

public class BTBuzzGroupListView extends BBBaseCloseActionListView
{
    
    public BTBuzzGroupListView(Context context)
    {
        super(context);
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        this.m_actionBar.setTitle(ResourceUtil.getString(R.string.label_group_select));
        this.m_host = new GroupListHost(this);
        this.m_host.attach(this.m_view, this);
    }
    
}
