/*
 * Activity whose content is a single WelcomeView, built and shown in _onUIBuild.
 */
package com.zalsabex.ui.view.boarding.welcome;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.BBBaseActivityView;

public class BTWelcomeActivity extends BBBaseActivity 
{
    /**
     * Empty override, so the back key is consumed and never finishes this activity through the
     * default handling.
     */
    @Override
    public void onBackPressed(){;}
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        BBBaseActivityView welcomeView = new WelcomeView(this);
        welcomeView.onShowView();
        setContentView(welcomeView);
    }
}
