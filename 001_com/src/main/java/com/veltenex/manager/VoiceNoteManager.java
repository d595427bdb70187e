/*
 * Keeps voice notes as files named by key under StoragePaths, and moves them through download,
 * upload, playback and duration parsing. Playback is posted to the main looper as a
 * PlayVoiceNoteTask, and when the handset_mode preference is on a reminder toast follows 1.5
 * seconds later. The static pendingCallback holds the listener for what plays next:
 * playVoiceNoteWithCallback sets it, and playVoiceNoteNow and onHandsetModeChanged clear it.
 */
package com.veltenex.manager;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.loop.MainLooperPoster;
import com.veltenex.manager.event.EventHub;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.FileSystemManager;
import com.veltenex.manager.file.UploadManager;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.voice.VoiceNotePlayingParam;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;

import java.io.IOException;

/**
 * @class VoiceNoteManager
 * @brief send, receive, play voice notes
 */
public class VoiceNoteManager {
    /**
     * Created eagerly when the class loads.
     */
    private static VoiceNoteManager instance = new VoiceNoteManager();
    /**
     * One shared reminder Runnable is reused for every delayed post.
     */
    Runnable reminderTask = new HandsetReminderTask(this);
    /**
     * Set only by playVoiceNoteWithCallback, and reset to null by any other play and by a handset
     * mode change.
     */
    static PlayNextListener pendingCallback;

    public static VoiceNoteManager getInstance()
    {
        synchronized (VoiceNoteManager.class) {
            return instance;
        }
    }

    private VoiceNoteManager() {
    }

    /**
     * Hands the key and the three callbacks to DownloadManager, wrapped in a FileDownloadCallback;
     * playVoiceNoteOrRun passes null for the success and transfer callbacks.
     */
    public static void downloadVoiceNote(String voiceNoteKey, Runnable callback, Runnable error, TransferCallback downLoadCallback)
    {
        DownloadManager.getInstance().download(voiceNoteKey, new FileDownloadCallback(voiceNoteKey, callback, error, downLoadCallback));
    }

    /**
     * Check and see if the note is already in local storage
     * @param noteKey
     * @return boolean
     */
    public static boolean isVoiceNoteCached(String noteKey) {
        String localPath = StoragePaths.getInstance().getVoiceNotePath(noteKey);
        return StoragePaths.getInstance().fileExists(localPath);
    }

    /**
     * Builds the local path from the key and passes data and len on to writeIfAbsent.
     */
    static void writeVoiceNote(String noteKey, byte[] data, int len) {
        Logger.debug("save voice note %s", noteKey);
        String localPath = StoragePaths.getInstance().getVoiceNotePath(noteKey);
        FileSystemManager.getInstance().writeIfAbsent(localPath, data, len);
    }

    /**
     * Posting to the main looper keeps player calls on that thread, whatever thread asks to play.
     */
    private void playVoiceNote(String noteKey) {
        MainLooperPoster.getInstance().post(new PlayVoiceNoteTask(this, noteKey));
    }

    /**
     * Clears the pending listener before playing, so none from an earlier
     * playVoiceNoteWithCallback remains.
     */
    public final void playVoiceNoteNow(String noteKey) {
        pendingCallback = null;
        playVoiceNote(noteKey);
        scheduleHandsetReminder();
    }

    /**
     * The preference is read at play time, and onHandsetModeChanged does not remove a reminder
     * that was already posted.
     */
    private void scheduleHandsetReminder() {
        if (UiPreferences.getInstance()._getBoolean("handset_mode", false))
        {
            LoopScheduler.getInstance().postDelayed(reminderTask, 1500);
        }
    }

    public final void playVoiceNoteWithCallback(String noteKey, PlayNextListener playNextCallback) {
        pendingCallback = playNextCallback;
        playVoiceNote(noteKey);
        scheduleHandsetReminder();
    }

    /**
     * Persist voice note bytes into local storage
     * @param voiceBytes serialized voice note bytes
     * @return key in file system, md5 of the bytes
     */
    public final String saveVoiceNoteBytes(byte[] voiceBytes) {
        String md5 = BytesFormatter.md5(voiceBytes);
        writeVoiceNote(md5, voiceBytes, voiceBytes.length);
        return md5;
    }

    /**
     * When the note is missing locally it is downloaded with or as the error callback and no
     * success callback; when it is present, or runs at once on the calling thread.
     */
    public final void playVoiceNoteOrRun(String noteKey, Runnable or) {
        if(!isVoiceNoteCached(noteKey)) {
            downloadVoiceNote(noteKey, null, or, null);
        } else {
            or.run();
        }
    }

    /**
     * Parse and return the duration in milliseconds of the voice note
     * @param noteKey
     * @return duration in milliseconds
     */
    public static int getVoiceNoteDuration(String noteKey) {
        try {
            String localPath = StoragePaths.getInstance().getVoiceNotePath(noteKey);
            byte[] voiceBytes = FileSystemManager.getInstance().readBytes(localPath);

            BBVoiceNoteFormat voice = ProtoCodec.wire.parseFrom(voiceBytes, BBVoiceNoteFormat.class);
            if (voice != null && voice.Item != null) {
                // one sampling frame is 40 msec
                return (40 * voice.Item.size());
            }
        } catch (IOException e) {
            Logger.exception(e);
        }

        return 0;
    }

    /**
     * Reads the local file and uploads it under noteKey. A read failure is logged, and
     * error runs.
     */
    public static void loadVoiceNote(String noteKey, final Runnable error, final Runnable complete, Runnable stop) {
        byte[] voiceBytes;

        try {
            String localPath = StoragePaths.getInstance().getVoiceNotePath(noteKey);
            voiceBytes = FileSystemManager.getInstance().readBytes(localPath);
        } catch (Exception e) {
            Logger.exception(e);
            if (error != null) {
                error.run();
            }
            return;
        }

        UploadManager.getInstance().uploadBytes(noteKey, voiceBytes, new UploadFileCallback(error, complete));
    }

    /**
     * Fires the player event only while a note is playing, with its key and the new mode. Then it
     * always drops the pending listener and queues a VoiceStopTask on the background executor.
     */
    public final void onHandsetModeChanged(boolean isHandsetOn) {
        // tell listeners about the mode change while a note is playing
        if (VoiceNotePlayer.getInstance().playing)
        {
            EventHub.getInstance()
                    .getPlayerEvents()
                    .fire(new VoiceNotePlayingParam(VoiceNotePlayer.getInstance().currentKey, isHandsetOn));
        }

        pendingCallback = null;
        BackgroundExecutor.getInstance().execute(new VoiceStopTask(this));
    }
}
