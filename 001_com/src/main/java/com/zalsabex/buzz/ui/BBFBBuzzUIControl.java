package com.zalsabex.buzz.ui;

import android.app.Activity;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.facebook.BBFBBuzzShareHelper;

/**
 * The "also share to Facebook" switch of a compose screen: a tap on the share view turns it on
 * or off; once the post is built, checkForPost shares it when the switch is on.
 */
public class BBFBBuzzUIControl
{
    private Activity activity;
    private View shareView;

    public BBFBBuzzUIControl(Activity activity, int shareViewId, View host, int controlViewId)
    {
        this.activity = activity;
        host.findViewById(controlViewId).setVisibility(View.VISIBLE);
        this.shareView = host.findViewById(shareViewId);
        this.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
            }
        });
    }

    public void checkForPost(BBBuzzItemInfo item)
    {
        if (this.shareView != null && this.shareView.isSelected())
        {
            BBFBBuzzShareHelper.checkIn(this.activity).share(item);
        }
    }

    public void onDestroy()
    {
        if (this.shareView != null)
        {
            this.shareView.setOnClickListener(null);
        }
        this.shareView = null;
        this.activity = null;
    }
}
