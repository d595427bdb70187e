package com.zalsabex.buzz.ui.cell;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.zalsabex.buzz.R;

/**
 * Header row for one of my posts that failed to send; the list sets what a tap on it does.
 */
public class BBBuzzPostFailedHost extends RelativeLayout
{
    private long itemId;

    public BBBuzzPostFailedHost(final Activity activity)
    {
        super(activity);
        inflate(activity, R.layout.bt_buzz_failed, this);
    }

    /**
     * The failed item this row stands for.
     */
    public void setItemId(final long itemId)
    {
        this.itemId = itemId;
    }
}
