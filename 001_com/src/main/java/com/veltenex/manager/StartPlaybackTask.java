/*
 * Posted on the main looper by VoiceNotePlayer.play after the old player has been released. It
 * reads the voice note file for key, parses it with Wire into frames, prepares the native player
 * and starts it. A read or parse IOException is logged and ends the task before any routing or
 * player state changes.
 */
package com.veltenex.manager;

import LocalApp.AuthCache.BBVoiceNoteFormat;
import LocalApp.AuthCache.BBVoiceNoteFormat$BBVoiceNoteItem;

import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.log.Logger;
import com.veltenex.voice.AudioRouting;
import com.sellevel.jni.media.BBFilePlayerCpp;

import java.io.IOException;
import java.util.List;

final class StartPlaybackTask implements Runnable {
    final VoiceNotePlayer voiceNotePlayer;
    final String key;

    StartPlaybackTask(VoiceNotePlayer voiceNotePlayer, String key) {
        this.voiceNotePlayer = voiceNotePlayer;
        this.key = key;
    }

    @Override
    public final void run() {
        BBVoiceNoteFormat compactMessage;
        try {
            String filePath = StoragePaths.getInstance().getVoiceNotePath(key);
            byte[] frameBytes = FileSystemManager.getInstance().readBytes(filePath);
            compactMessage = voiceNotePlayer.wire.parseFrom(frameBytes, BBVoiceNoteFormat.class);
        } catch (IOException e) {
            Logger.logException(e);
            return;
        }

        AudioRouting.selectAudioRoute();
        Logger.log("Start Create new instance====>>>");
        // The native player is created only when absent and reused until releasePlayer frees it.
        // The shared playerCallback is attached at creation, so every instance reports to the same
        // object.
        if (voiceNotePlayer.player == null) {
            voiceNotePlayer.player = new BBFilePlayerCpp();
            voiceNotePlayer.player.create();
            voiceNotePlayer.player.init(1, 40);
            voiceNotePlayer.player.setCallback(voiceNotePlayer.playerCallback);
        }
        Logger.log("end Create new instance<<<====");

        List<BBVoiceNoteFormat$BBVoiceNoteItem> frameList = compactMessage.Item;
        // A null item list leaves the player created but not started, with playing still false. An
        // empty list still reaches start with no frames.
        if (frameList != null) {

            for (BBVoiceNoteFormat$BBVoiceNoteItem frame : frameList) {
                byte[] data = frame.Content.toByteArray();
                voiceNotePlayer.player.addRawFrame(data, data.length);
            }
            Logger.logFormat("Finish add frame start playing....:%s", key);
            // State is set before start, so onPlaying callbacks, PlayProgressTask and handset
            // changes already see playing true and the right file path.
            voiceNotePlayer.playing = true;
            voiceNotePlayer.audioFocus.requestFocus();
            voiceNotePlayer.currentKey = key;
            voiceNotePlayer.playerCallback.setFilePath(key);
            String msg = "Voice start playing: __play :" + key;
            Logger.debug(msg, "");
            voiceNotePlayer.player.start();
        }
    }

}
