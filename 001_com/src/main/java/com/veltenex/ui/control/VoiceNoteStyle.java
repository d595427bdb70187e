package com.veltenex.ui.control;

/**
 * Look of a BBVoiceNoteView: the bubble's layout and its animation frames.
 */
enum VoiceNoteStyle {
    NORMAL,
    LEFT,
    RIGHT
}
