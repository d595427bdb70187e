package com.veltenex.manager;

/**
 * Uploads a recorded voice note under its key, through VoiceNoteManager.loadVoiceNote (which reads
 * the local file and hands it to UploadManager).
 */
public final class VoiceUploader {

    private static final VoiceUploader instance = new VoiceUploader();

    public static VoiceUploader getInstance() {
        return instance;
    }

    private VoiceUploader() {
    }

    /**
     * uploaded runs once the note is up, failed when the upload fails; progress is handed on as
     * loadVoiceNote's last argument.
     */
    public void upload(String noteKey, Runnable uploaded, Runnable failed, Runnable progress) {
        // loadVoiceNote's callback takes the error runnable first and the finish runnable second.
        VoiceNoteManager.loadVoiceNote(noteKey, failed, uploaded, progress);
    }
}
