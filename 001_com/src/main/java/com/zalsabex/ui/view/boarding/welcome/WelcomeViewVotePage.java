/*
 * Welcome page with the vote layout and title. It inherits the swipe-hint handling, so its layout
 * must contain swipe_hint and swipe_text_hint views.
 */
package com.zalsabex.ui.view.boarding.welcome;

import android.content.Context;

import com.zalsabex.R;

public class WelcomeViewVotePage extends WelcomeViewWhisperPage
{
    public WelcomeViewVotePage(Context context) 
    {
        super(context);
    }

    @Override
    protected final int getLayoutId() 
    {
        return R.layout.bt_welcome_page_vote;
    }
    @Override
    protected int getTextHtmlResId()
    {
        return R.string.label_welcome_vote_android;
    }
}
