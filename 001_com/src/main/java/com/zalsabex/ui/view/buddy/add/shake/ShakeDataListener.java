package com.zalsabex.ui.view.buddy.add.shake;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

/**
 * A buddy was added or removed: the listed rows, when users are listed, are drawn again.
 */
final class ShakeDataListener extends MainThreadListener
{
    private final BTBuddyShakeView shakeView;

    ShakeDataListener(BTBuddyShakeView view)
    {
        shakeView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (shakeView.findViewById(R.id.user_list).getVisibility() == View.VISIBLE)
        {
            shakeView.showUsers();
        }
    }
}
