/*
 * Welcome page with the look-around layout and title; its get-started button gets a
 * GetStartedClickListener.
 */
package com.zalsabex.ui.view.boarding.welcome;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.util.ViewHelper;

public class WelcomeViewLookAround extends BBBaseWelcomePageView
{
    public WelcomeViewLookAround(Context context) 
    {
        super(context);
    }

    @Override
    protected final int getLayoutId() 
    {
        return R.layout.bt_welcome_page_lookaround;
    }

    @Override
    protected final void bindTitle(Context context)
    {
        super.bindTitle(context);
        // Runs from the base constructor inside bindTitle, before this class's fields are
        // initialized, and relies on none of them.
        ViewHelper.setOnClickListener(this, R.id.btn_get_started,
            new GetStartedClickListener(this));
    }

    @Override
    protected int getTextHtmlResId()
    {
        return R.string.label_welcome_look_around_android;
    }
}
