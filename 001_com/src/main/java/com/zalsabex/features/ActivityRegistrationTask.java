/*
 * Runnable posted to the LoopScheduler by ChatSessionManager.registerActivities. When run, it maps
 * four route names to the club home, club profile, club chat and chat activity classes in
 * ActivityRouter, so these screens can be looked up by name.
 */
package com.zalsabex.features;

import com.zalsabex.club.ui.chat.BTClubChatActivity;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.manager.core.ActivityRouter;
import com.zalsabex.ui.view.chat.BTChatActivity;

final class ActivityRegistrationTask implements Runnable {
    final ChatSessionManager manager;

    ActivityRegistrationTask(ChatSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        ActivityRouter.registerActivity("CLUB_HOME_ACTIVITY", BTClubHomeActivity.class);
        ActivityRouter.registerActivity("BTClubProfileActivity", BTClubProfileActivity.class);
        ActivityRouter.registerActivity("BTClubChatActivity", BTClubChatActivity.class);
        ActivityRouter.registerActivity("CHAT", BTChatActivity.class);
    }
}
