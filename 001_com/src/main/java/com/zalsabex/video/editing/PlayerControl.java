package com.zalsabex.video.editing;

/** What the music selector popup and its volume sliders ask of the music player. */
public interface PlayerControl {
    /** The background-music volume slider moved. */
    void setProgress(float volume);

    /** The recorded-sound (mix) volume slider moved. */
    void setVolume(float volume);

    /** Back from the long list: go on with the chosen track. */
    void playNext();

    /** A ready track was tapped in the short list: it becomes the chosen track. */
    void onMusicSelected(MusicItem item);

    /** A ready track was tapped in the long list: it is previewed. */
    void onMusicAction(MusicItem item);

    /** The local track's progress bar was let go at this position, in ms from the track's start. */
    void onSeek(int position);

    /** The local track's progress bar is being dragged. */
    void onReset();

    /** "No music" was tapped: playback stops and no track is chosen. */
    void stop();
}
