package com.veltenex.ui.control;

/**
 * Enables the voice note view's clicks again, a second after a play started.
 */
final class PlayCompleteTask implements Runnable {

    final BBVoiceNoteView view;

    PlayCompleteTask(BBVoiceNoteView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
