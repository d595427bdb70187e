/*
 * Group picker list. onViewInit sets the action bar title and attaches a GroupHostView to the list
 * content. backToBrowser only stores the value passed to setIsBackToBrowser and defaults to false.
 */
package com.zalsabex.ui.view.chat.create.group;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionListView;

public class BTGroupListView extends BBBaseCloseActionListView {

    boolean backToBrowser = false;

    public BTGroupListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.label_group_select));

        m_host = new GroupHostView(BTGroupListView.this);
        m_host.attach(m_view, BTGroupListView.this);
    }

    public void setIsBackToBrowser(boolean back) {
        backToBrowser = back;
    }
}
