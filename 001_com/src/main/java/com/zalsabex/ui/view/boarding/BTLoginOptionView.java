/*
 * Shows the login-option step of registration, setting its title, a click handler on the Facebook
 * login row and a home action on the action bar.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.R;

public class BTLoginOptionView extends BBRegistrationBaseView
{
    public BTLoginOptionView(Context context)
    {
    	super(context);
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_registration_login_option;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setTitle(R.string.bt_login);
        // The fb_login view in bt_registration_login_option must be a LinearLayout, or this cast
        // throws ClassCastException.
        LinearLayout fbView = (LinearLayout) findViewById(R.id.fb_login);
        fbView.setOnClickListener(new FbLoginClickListener(this));
        m_actionBar.setHomeAction(new LoginOptionHomeAction(this));
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
