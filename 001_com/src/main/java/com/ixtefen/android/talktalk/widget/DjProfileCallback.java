package com.ixtefen.android.talktalk.widget;

/**
 * Told what the user tapped in a DJ's profile popup.
 */
public interface DjProfileCallback {
    void onAvatarClick();

    void onFollowingClick();

    void onFollowClick();
}
