package com.zalsabex.video.editing;

import android.media.MediaPlayer;

/**
 * Carries the music selector popup's requests to the MusicPlaybackController that owns the
 * player and the track model.
 */
final class PlayerController implements PlayerControl {
    private final MusicPlaybackController controller;

    PlayerController(MusicPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void setProgress(float volume) {
        controller.setMusicVolume(volume);
    }

    /** The music player plays at the mix volume, so the change is heard at once. */
    @Override
    public void setVolume(float volume) {
        controller.setMixVolume(volume);
        MediaPlayer player = MusicPlaybackController.getPlayer(controller);
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /** Ends a preview and plays the chosen track again, if there is one. */
    @Override
    public void playNext() {
        MusicDataModel model = MusicPlaybackController.getMusicDataModel(controller);
        model.stopPreview();
        MusicItem current = model.getCurrentItem();
        if (current != null) {
            model.play(current);
            MusicPlaybackController.playAt(controller, current.getPath(), current.getStartPosition());
        }
    }

    @Override
    public void onMusicSelected(MusicItem item) {
        MusicDataModel model = MusicPlaybackController.getMusicDataModel(controller);
        model.playAndRecord(item);
        MusicPlaybackController.playAt(controller, item.getPath(), item.getStartPosition());
    }

    @Override
    public void onMusicAction(MusicItem item) {
        MusicDataModel model = MusicPlaybackController.getMusicDataModel(controller);
        model.preview(item);
        MusicPlaybackController.playAt(controller, item.getPath(), item.getStartPosition());
    }

    @Override
    public void onSeek(int position) {
        controller.seekBy(position);
        controller.play();
    }

    /** Playback and its progress ticks pause while the bar is dragged. */
    @Override
    public void onReset() {
        controller.pause();
    }

    @Override
    public void stop() {
        controller.pause();
        controller.setPlaybackActive(false);
        MusicPlaybackController.getMusicDataModel(controller).stopPlayback();
    }
}
