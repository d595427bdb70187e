package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.os.Bundle;

import com.zalsabex.ui.view.buddy.add.relate.BTBuddyRelateView;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Screen that hosts the relate view in "invite" mode: the friend requests received.
 */
public class BTBuddyInviteActivity extends BBBaseActionActivity
{
    @Override
    protected void _onUIBuild(final Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        final BTBuddyRelateView view = new BTBuddyRelateView(this);
        view.setActivityType("invite");
        setContentView(view);
    }
}
