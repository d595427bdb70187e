package com.ixtefen.android.talktalk.widget;

/**
 * One sound effect of the broadcaster's effect panel: its file name, title string and sound
 * resource.
 */
final class SoundEffect {
    final String fileName;
    final int title;
    final int sound;

    SoundEffect(String fileName, int title, int sound) {
        this.fileName = fileName;
        this.title = title;
        this.sound = sound;
    }
}
