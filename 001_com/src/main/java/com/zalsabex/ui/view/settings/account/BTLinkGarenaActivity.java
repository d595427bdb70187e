/*
 * Activity that, after the base UI build step, shows a newly created account-link view as its
 * whole content.
 */
package com.zalsabex.ui.view.settings.account;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTLinkGarenaActivity extends BBBaseActionActivity
{
    @Override
    protected void _onUIBuild(Bundle argBundle)
    {
        super._onUIBuild(argBundle);

        setContentView(new BTLinkGarenaView(this));
    }
}
