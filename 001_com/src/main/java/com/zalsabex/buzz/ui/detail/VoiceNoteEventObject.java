package com.zalsabex.buzz.ui.detail;

/**
 * What the voice-note notification of ManagerHub carries: the kind of event and, for a state
 * change, the player's state (the note being played, if any, and whether it is playing).
 */
public class VoiceNoteEventObject {
    public static final int EVENT_STATE_CHANGED = 1;

    public static class State {
        public String mPlayingPath;
        public boolean mIsPlaying;
    }

    public int mEvent;
    public State mState = new State();
}
