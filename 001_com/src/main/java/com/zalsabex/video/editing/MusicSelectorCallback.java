/*
 * Forwards seek and reset events to the popup's music callback, which is read on each call; the
 * popup must have one set, or a NullPointerException follows.
 */
package com.zalsabex.video.editing;

public final class MusicSelectorCallback implements MusicSeekListener {
    final BTMusicSelectorPopup popup;

    @Override
    public void onSeek(int progress) {
        BTMusicSelectorPopup.getMusicCallback(this.popup).onSeek(progress);
    }

    @Override
    public void onReset() {
        BTMusicSelectorPopup.getMusicCallback(this.popup).onReset();
    }

    MusicSelectorCallback(BTMusicSelectorPopup popup) {
        this.popup = popup;
    }
}
