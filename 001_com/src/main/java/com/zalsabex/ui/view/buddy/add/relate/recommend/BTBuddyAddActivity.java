/*
 * Activity whose screen is a BTBuddyRelateView set to the recommend type, which selects that
 * view's recommend behaviour, such as its clear-confirmation prompt.
 */
package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.os.Bundle;

import com.zalsabex.ui.view.buddy.add.relate.BTBuddyRelateView;
import com.veltenex.manager.account.BuddyRequestManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyAddActivity extends BBBaseActionActivity
{
    @Override
    protected void _onUIBuild(final Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        final BTBuddyRelateView view = new BTBuddyRelateView(this);
        view.setActivityType("recommend");
        BuddyRequestManager.getInstance();
        setContentView(view);
    }
}
