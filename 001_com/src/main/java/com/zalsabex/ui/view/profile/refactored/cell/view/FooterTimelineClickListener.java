/*
 * Click handler that opens the user's buzz timeline. If the host activity carries referral code 1,
 * it instead just finishes that activity. A context that is not an Activity does nothing.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

final class FooterTimelineClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterTimelineClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Context context = owner.getContext();

        if (context instanceof Activity) {
            // with referral code 1, just finish the activity
            if (context instanceof BBBaseActionReferralActivity) {
                BBBaseActionReferralActivity referal = (BBBaseActionReferralActivity) context;
                // Only code 1 returns early. Any other code falls through, so for example code 2
                // opens the timeline on top of the current screen.
                switch (referal.getReferralCode()) {
                    case 1:
                        ((Activity) context).finish();
                        return;
                }
            }

            BTBuzzTimeLineActivity.showTimeLine(context, owner.userId);
        }
    }
}
