package com.veltenex.log;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.veltenex.app.AppContext;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.voice.AudioRouting;

import java.io.File;
import java.io.IOException;

public final class SoundPlayer {
    /**
     * currentPath is the file last started. An empty string means nothing is current, so the next
     * playFile call starts fresh.
     */
    static String currentPath = "";
    static MediaPlayer player;
    
    /**
     * Plays only when the sound and notification settings are both on (both default to true) and
     * do-not-disturb is off.
     */
    public static synchronized void playRingtone(int resId) {
        if (NotificationSettings.getInstance()._getBoolean("sound", true) &&
                NotificationSettings.getInstance()._getBoolean("notification", true) && !NotificationSettings.getInstance().isInDoNotDisturb()) {
            Uri sound = ResourceUtil.getResourceUri(resId);    
            Ringtone r = RingtoneManager.getRingtone(AppContext.getApplication(), sound);
            if (r != null) {
                r.setStreamType(AudioManager.STREAM_NOTIFICATION);
                r.play();
            }
        }
    }

    public static synchronized void playFile(String path) {
        File wavFile = new File(path);
        if(!wavFile.exists() || !wavFile.isFile()){
            Logger.log("cannot play audio file %s", path);
            return;
        }
        
        AudioManager am = (AudioManager) AppContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
            case AudioManager.RINGER_MODE_VIBRATE:
                // play only in normal ringer mode
                return;
        }
        
        // Any previous player is always torn down first, so at most one MediaPlayer exists. stop()
        // can throw IllegalStateException before preparation ends; reset and release still run.
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException e) {
                Logger.debug("media player may not be initialized yet");
            }
            player.reset();
            player.release();
            player = null;
        }
       
        // check if path == currentPath, toggle off
        if (currentPath.equals(path)) {
            // Calling again with the path already playing acts as stop: the player was released
            // above, so its completion listener won't turn the speakerphone off. Clearing
            // currentPath lets a third call play it again.
            AudioRouting.disableSpeakerphone();
            currentPath = "";
            return;
        }
        // Speakerphone is turned off again by PlaybackCompletionListener when playback ends, by
        // PlaybackErrorListener on a player error, or below when the data source can't be set.
        AudioRouting.enableSpeakerphone();
        
        player = new MediaPlayer();
        player.setOnCompletionListener(new PlaybackCompletionListener());
        try {
            
            player.setOnPreparedListener(new PlaybackPreparedListener());
            player.setOnErrorListener(new PlaybackErrorListener());
            currentPath = path;
            Uri sound = Uri.fromFile(wavFile);
            player.setDataSource(AppContext.getApplication(), sound);
            player.setLooping(false);
            
            // prepareAsync returns at once; playback begins in PlaybackPreparedListener.
            player.prepareAsync();
            
        } catch (IOException e) {
            Logger.exception(e);
            AudioRouting.disableSpeakerphone();
            currentPath = "";
        }
    }

    /**
     * Reports false when there is no player or when isPlaying throws in the player's current
     * state.
     */
    public static synchronized boolean isPlaying() {
        try {
            if (player != null) {
                return player.isPlaying();
            }
        } catch (IllegalStateException e) {
            Logger.debug("media player may not be initialized yet");
        }
        return false;
    }
}
