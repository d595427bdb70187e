/*
 * Receives the volume fraction whenever BTMusicVolumeSlider reports it.
 */
package com.zalsabex.video.editing;

public interface VolumeListener {
    void onVolumeChanged(float volume);
}
