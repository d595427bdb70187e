package com.zalsabex.video.editing;

/**
 * The music panel of the edit screen opened or closed: the screen's controls hide while it is
 * open and come back when it closes.
 */
final class MusicPickerCallback implements ToggleListener {
    final BTVideoEditActivity activity;

    MusicPickerCallback(BTVideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggled(boolean expanded) {
        BTVideoEditActivity.access$10200(activity, !expanded);
    }
}
