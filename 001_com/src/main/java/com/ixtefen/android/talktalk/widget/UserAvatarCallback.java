package com.ixtefen.android.talktalk.widget;

/**
 * The target of a user row's badge load in TTUserView; it does what VipAvatarCallback does.
 */
final class UserAvatarCallback extends VipAvatarCallback {

    UserAvatarCallback(TTUserView.UserVIPAdapter adapter) {
        super(adapter);
    }
}
