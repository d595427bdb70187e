/*
 * Result listener for a profile hint. On a false result it opens BTSettingProfileActivity with the
 * profile_show_fb_pop extra set to true, then drops the owner's hintCallback.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltenex.ui.control.BaseResultListener;

final class FbPopConfirmListener implements BaseResultListener {
    final ProfileHintManager owner;
    final View view;

    FbPopConfirmListener(ProfileHintManager owner, View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onResult(boolean result) {
        if (!result) {
            Context context = this.view.getContext();
            // With no context nothing starts and hintCallback keeps its value; a true result also
            // leaves everything untouched.
            if (context != null) {
                Intent intent = new Intent();
                intent.setClass(context, BTSettingProfileActivity.class);
                intent.putExtra("profile_show_fb_pop", true);
                context.startActivity(intent);
                this.owner.hintCallback = null;
            }
        }

    }
}
