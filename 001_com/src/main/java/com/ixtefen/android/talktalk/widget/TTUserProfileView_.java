package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.view.View;

/**
 * Builds the profile card and attaches its button listeners, in the way the generated view classes
 * of this package do.
 */
public final class TTUserProfileView_ extends TTUserProfileView {

    private TTUserProfileView_(Activity activity, View anchor, boolean isSelf, UserProfileActions actions) {
        super(activity, anchor, isSelf, actions);
    }

    public static TTUserProfileView create(Activity activity, View anchor, boolean isSelf, UserProfileActions actions) {
        TTUserProfileView_ instance = new TTUserProfileView_(activity, anchor, isSelf, actions);
        instance.followButton.setOnClickListener(new ProfileFirstClickListener(instance));
        instance.cancelButton.setOnClickListener(new ProfileSecondClickListener(instance));
        instance.closeButton.setOnClickListener(new ProfileThirdClickListener(instance));
        return instance;
    }
}
