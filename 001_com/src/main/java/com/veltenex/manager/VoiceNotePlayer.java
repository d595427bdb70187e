/*
 * A singleton that drives voice note playback through at most one native player at a time. play
 * releases any current player, then either treats a repeat of the playing key as a stop or posts
 * StartPlaybackTask to build and start a new player. stop releases the player and posts
 * PlayNextTask. Its fields are shared: StartPlaybackTask fills player, currentKey and playing,
 * PlayProgressTask reads playing, and StopPlaybackTask clears it.
 */
package com.veltenex.manager;

import com.veltenex.audio.focus.AudioFocusController;
import com.veltenex.audio.focus.HandsetModeListener;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.loop.MainLooperPoster;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.voice.AudioRouting;
import com.squareup.wire.Wire;
import com.sellevel.jni.media.BBFilePlayerCpp;

final class VoiceNotePlayer implements HandsetModeListener {

    Wire wire = new Wire();

    private static VoiceNotePlayer instance = new VoiceNotePlayer();

    private VoiceNotePlayer() {
    }

    public static VoiceNotePlayer getInstance() {
        return instance;
    }

    @Override
    public final void onHandsetModeChanged(boolean inHandset) {
        // Route changes apply only during playback; outside it the mode change is ignored.
        if (playing) {
            if (inHandset) {
                AudioRouting.switchToHandset();
            } else {
                AudioRouting.selectAudioRoute();
            }
        }
    }

    /**
     * Starting at 0 lets the first play call pass the time check.
     */
    long lastStartTime = 0;

    BBFilePlayerCpp player;

    String currentKey;

    PlayerCallback playerCallback = new PlayerCallback((byte) 0);

    boolean playing;

    AudioFocusController audioFocus = new AudioFocusController(this);

    public synchronized void play(String key) {
        long nowTime = TimeUtils.nowMillis();
        // ignore a restart within 1.5 seconds unless a next item is pending
        if (nowTime - lastStartTime < 1500 && VoiceNoteManager.pendingCallback == null) {
            Logger.log("unable to initialize two voice note playing within 1 second");
            return;
        }
        // Updated only by calls that pass the check. For example, a start at 10000 ms blocks
        // further calls until 11499 ms when no next note is pending.
        lastStartTime = nowTime;
        if (playing && currentKey != null && currentKey.equals(key)) {
            // the note that is playing was started again: stop it
            releasePlayer();
            // This branch does not call stop, so no PlayNextTask is posted and the route is not
            // switched to handset.
            LoopScheduler.getInstance().post(new PlayStartNotifyTask(this, key));
            LoopScheduler.getInstance().cancel(VoiceNoteManager.getInstance().reminderTask);
        } else {
            releasePlayer();
            MainLooperPoster.getInstance().post(new StartPlaybackTask(this, key));
        }
    }

    public synchronized void stop() {
        releasePlayer();
        AudioRouting.switchToHandset();
        LoopScheduler.getInstance().post(new PlayNextTask(this));
    }

    /**
     * currentKey is always cleared. With no player nothing else happens; otherwise the player is
     * freed and nulled so the next StartPlaybackTask creates a new one.
     */
    private void releasePlayer() {
        currentKey = null;
        if (player != null) {
            Logger.log("Start Free new instance====>>>");
            if (playing) {
                playing = false;
                audioFocus.abandonFocus();
                player.stop();
            }
            Logger.log("ongoing Free new instance=======");
            player.free();
            player = null;
            Logger.log("end Free new instance <<<====");
        }
    }

    public final void clearPlaying() {
        this.playing = false;
    }
}
