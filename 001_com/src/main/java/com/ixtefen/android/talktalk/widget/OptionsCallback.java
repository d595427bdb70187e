/*
 * Receiver for the sound, music and notification rows of the options popup.
 */
package com.ixtefen.android.talktalk.widget;

interface OptionsCallback {
    void onSoundSelected();

    void onMusicSelected();

    void onNotificationSelected();
}
