/*
 * Click listener that opens the buzz timeline for the profile's user. The exception is a host
 * activity with referral code 1, which is finished instead.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

final class TimelineClickListener implements View.OnClickListener {
    
    final BTSettingProfileView profileView;
    TimelineClickListener(BTSettingProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // Contexts that are not referral activities, and any referral code other than 1, fall
        // through to opening the timeline.
        if (context instanceof BBBaseActionReferralActivity) {
            BBBaseActionReferralActivity activity = (BBBaseActionReferralActivity)context;
            switch (activity.getReferralCode()) {
            case 1:
                ((BBBaseActionReferralActivity)context).finish();
                return;
            default:
                break;
            }
        }
        BTBuzzTimeLineActivity.showTimeLine(profileView.getContext(), profileView.userId);
    }
}
