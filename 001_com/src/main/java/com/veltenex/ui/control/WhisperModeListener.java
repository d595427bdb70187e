package com.veltenex.ui.control;

/**
 * Told when the whisper slider is dragged over to the other mode (0 normal, 1 whisper).
 */
public interface WhisperModeListener {

    void onModeChanged(int mode);
}
