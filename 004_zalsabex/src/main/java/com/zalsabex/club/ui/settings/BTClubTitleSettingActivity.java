package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The member titles of a club, opened from its settings with the club in the "club_id" extra. The
 * first commit has no view for it, so it shows its layout.
 */
public class BTClubTitleSettingActivity extends BBBaseActionActivity {

    public static void navigate(Context context, int clubId) {
        Intent intent = new Intent(context, BTClubTitleSettingActivity.class);
        intent.putExtra("club_id", clubId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(R.layout.bt_club_title_setting_view);
    }
}
