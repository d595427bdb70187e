package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.ui.control.BBWhisperSlider;

/**
 * Follows the whisper slider of a chat: the chat takes the slider's mode (1 whisper, 0 normal),
 * shows the whisper timers only in whisper mode and redraws its media buttons.
 */
final class WhisperModeListener implements com.veltenex.ui.control.WhisperModeListener {

    final BTChatView view;
    final BBWhisperSlider slider;

    WhisperModeListener(BTChatView view, BBWhisperSlider slider) {
        this.view = view;
        this.slider = slider;
    }

    @Override
    public final void onModeChanged(int mode) {
        view.whisperMode = mode;
        view.whisperTimerText.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        view.voiceWhisperTimer.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        view.updateMediaButtons();
    }
}
