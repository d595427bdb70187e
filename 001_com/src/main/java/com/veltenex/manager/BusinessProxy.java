package com.veltenex.manager;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.ActivityRouter;
import com.zalsabex.club.ui.create.BTClubCreateActivity;

/**
 * Lets a module open another module's screen by an action name, without naming its classes.
 */
public final class BusinessProxy {

    public static final UIController uiController = new UIController();

    private BusinessProxy() {
    }

    public static final class UIController {

        /**
         * "display_club_profile" opens the profile of the club in the bundle's "club_id" (a
         * string); club id 0 is the club still to be created: it opens the club create screen.
         */
        public void handleShowIntent(String action, Bundle data) {
            if ("display_club_profile".equals(action)) {
                int clubId = 0;
                try {
                    clubId = Integer.parseInt(data.getString("club_id", "0"));
                } catch (NumberFormatException e) {
                    clubId = 0;
                }
                Class<?> profile = clubId == 0 ? BTClubCreateActivity.class : ActivityRouter.getActivityClass("BTClubProfileActivity");
                if (clubId < 0 || profile == null) {
                    Logger.warn("no screen for %s, club %d", action, clubId);
                    return;
                }
                Intent intent = new Intent(AppContext.getApplication(), profile);
                intent.putExtra("club_id", clubId);
                intent.putExtra("club_profile_source", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getApplication().startActivity(intent);
            } else {
                Logger.warn("unknown show intent %s", action);
            }
        }
    }
}
