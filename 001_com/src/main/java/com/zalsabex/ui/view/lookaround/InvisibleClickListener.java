/*
 * On click, calls the privacy settings' look-around check listener as if its switch had been
 * unchecked, then records a tracking event tagged with the current user id.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.ui.view.settings.privacy.LookaroundCheckedListener;
import com.veltenex.log.Logger;
import com.veltenex.manager.MyInfoManager;

final class InvisibleClickListener
    implements android.view.View.OnClickListener
{

    final BTLookAroundView view;

    InvisibleClickListener(BTLookAroundView btlookaroundview)
    {
        view = btlookaroundview;
    }

    @Override
    public final void onClick(View view1)
    {
        // No switch widget exists here, so null is passed as the source.
        new LookaroundCheckedListener().onCheckedChanged(null, false);
        Logger.trackEvent("on", "lookaround_invisible", MyInfoManager.getMyUserId());
    }
}
