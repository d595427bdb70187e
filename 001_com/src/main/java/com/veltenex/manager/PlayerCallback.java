/*
 * Turns native playback callbacks into posted tasks: each progress update becomes a
 * PlayProgressTask on LoopScheduler. A finish posts a PlayFinishTask there and a StopPlaybackTask
 * on the main looper. filePath tags every param; StartPlaybackTask sets it to the note key before
 * start, so it stays null until the first playback.
 */
package com.veltenex.manager;

import com.veltenex.loop.LoopScheduler;
import com.veltenex.loop.MainLooperPoster;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.sellevel.jni.media.BBFilePlayCallback;

final class PlayerCallback implements BBFilePlayCallback {
    private PlayerCallback() {
    }

    PlayerCallback(byte b) {
        this();
    }

    private String filePath;

    @Override
    public void onFinish(int cookie) {
        VoiceNotePlayingParam message = new VoiceNotePlayingParam(filePath);
        message.setProgress(cookie, cookie);
        LoopScheduler.getInstance().post(new PlayFinishTask(this, message));
        MainLooperPoster.getInstance().post(new StopPlaybackTask(this));
    }

    @Override
    public void onPlaying(int msec, int cookie) {
        VoiceNotePlayingParam message = new VoiceNotePlayingParam(filePath);
        message.setProgress(cookie, msec);
        LoopScheduler.getInstance().post(new PlayProgressTask(this, message));
    }

    public void setFilePath(String file) {
        filePath = file;
    }
}
