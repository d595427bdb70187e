package com.zalsabex.buzz.manager;

import com.veltenex.manager.PlayNextListener;
import com.veltenex.manager.VoiceNoteManager;

import java.util.LinkedList;

/**
 * Plays the voice notes of a buzz list one after another: the notes are queued with
 * addToPlaylist, playAll starts the first, and each finished note starts the next.
 */
public class BBVoiceNoteBuzzManager implements PlayNextListener {

    private static BBVoiceNoteBuzzManager sInstance;

    private final LinkedList<String> mPlaylist = new LinkedList<String>();

    private BBVoiceNoteBuzzManager() {
    }

    public static synchronized BBVoiceNoteBuzzManager getInstance() {
        if (sInstance == null) {
            sInstance = new BBVoiceNoteBuzzManager();
        }
        return sInstance;
    }

    public synchronized void addToPlaylist(String voiceNoteKey) {
        mPlaylist.add(voiceNoteKey);
    }

    public synchronized void clearPlaylist() {
        mPlaylist.clear();
    }

    /**
     * Ends the chain: no further note starts. VoiceNoteManager offers no public stop, so a note
     * already playing plays to its end.
     */
    public synchronized void stopAllAndClearPlaylist() {
        mPlaylist.clear();
    }

    public void playAll() {
        playNext();
    }

    @Override
    public void playNext() {
        String next;
        synchronized (this) {
            next = mPlaylist.poll();
        }
        if (next != null) {
            VoiceNoteManager.getInstance().playVoiceNoteWithCallback(next, this);
        }
    }
}
