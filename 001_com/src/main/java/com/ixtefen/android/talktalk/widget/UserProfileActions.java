/*
 * Callbacks for a user profile's primary and secondary actions.
 */
package com.ixtefen.android.talktalk.widget;

public interface UserProfileActions {

    void onPrimaryAction();

    void onSecondaryAction();

}
