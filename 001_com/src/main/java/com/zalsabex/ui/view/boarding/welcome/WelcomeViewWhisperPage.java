/*
 * Welcome page with a swipe hint. Each onPageShow looks up the hint image and text once, hides
 * both and schedules hideHintTask on LoopManager after 3000 ms. onPageHide clears the hint
 * animation and cancels that pending task. Both methods are final, so subclass pages reuse this
 * handling unchanged.
 */
package com.zalsabex.ui.view.boarding.welcome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.loop.LoopManager;

public class WelcomeViewWhisperPage extends BBBaseWelcomePageView
{
    private Runnable hideHintTask = new SwipeHintTask(this);
    ImageView swipeHint;
    TextView swipeTextHint;

    public WelcomeViewWhisperPage(Context context) 
    {
        super(context);
    }

    @Override
    protected int getLayoutId() 
    {
        return R.layout.bt_welcome_page_whisper;
    }

    @Override
    public final void onPageShow() 
    {
        super.onPageShow();
        if(swipeHint == null)
            swipeHint = (ImageView) findViewById(R.id.swipe_hint);
        if(swipeTextHint == null)
            swipeTextHint = (TextView) findViewById(R.id.swipe_text_hint);
        // Both hint views must exist in the layout; a missing id makes these calls throw
        // NullPointerException.
        swipeTextHint.setVisibility(View.GONE);
        swipeHint.setVisibility(View.GONE);
        LoopManager.getInstance().postDelayed(hideHintTask, 3000);
    }
    @Override
    public final void onPageHide() 
    {
        super.onPageHide();
        if(swipeHint != null)
            swipeHint.clearAnimation();
        LoopManager.getInstance().removeCallbacks(hideHintTask);
    }

    @Override
    protected int getTextHtmlResId()
    {
        return R.string.label_welcome_whisper_android;
    }
}
