package com.veltenex.log;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays downloaded audio files (public-account voice items) one at a time. Playing the file that
 * is playing stops it; playing another file stops the current one first.
 */
public final class VoiceNotePlayer {
    private static MediaPlayer player;
    private static String currentPath;

    private VoiceNotePlayer() {
    }

    public static synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static synchronized void play(String path) {
        boolean wasPlayingThis = isPlaying() && path.equals(currentPath);
        release();
        if (wasPlayingThis) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (VoiceNotePlayer.class) {
                        if (player == mp) {
                            release();
                        }
                    }
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
            currentPath = path;
        } catch (IOException e) {
            Logger.exception(e);
            mediaPlayer.release();
        }
    }

    private static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        currentPath = null;
    }
}
