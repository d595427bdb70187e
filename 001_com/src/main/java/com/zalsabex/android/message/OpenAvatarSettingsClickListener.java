/*
 * Singleton click handler that opens BTSettingProfileActivity with the boolean extra
 * show_avatar_selection set to true.
 */
package com.zalsabex.android.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

final class OpenAvatarSettingsClickListener implements View.OnClickListener {

    public static final OpenAvatarSettingsClickListener INSTANCE = new OpenAvatarSettingsClickListener();

    @Override
    public final  void onClick(View view) {
        // The intent is built before the null checks, and startActivity is reached only when both
        // the clicked view and its context are non-null.
        Intent intent = (new Intent((view != null ? view.getContext() : null), BTSettingProfileActivity.class)).putExtra("show_avatar_selection", true);
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    private OpenAvatarSettingsClickListener() {
    }

}
