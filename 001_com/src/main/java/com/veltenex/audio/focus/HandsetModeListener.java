package com.veltenex.audio.focus;

/** Told when the phone is held to the ear (handset) or taken away while audio plays. */
public interface HandsetModeListener {
    void onHandsetModeChanged(boolean inHandset);
}
