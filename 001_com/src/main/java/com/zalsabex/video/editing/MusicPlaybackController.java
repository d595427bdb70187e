/*
 * Plays the background music chosen for a video edit and drives the music selector popup. One
 * MediaPlayer at a time is held in player: playFile and startLocalPlayer release the previous one
 * before creating the next, and both clear the handler queue, after which playFile posts
 * progressRunnable. The track and its start position live in musicDataModel, which resume, show,
 * seekBy and the path getters read. The playing and localMusicSelected flags decide whether resume
 * and show restart playback. Static helpers expose private state to the listener objects built in
 * the constructor.
 */
package com.zalsabex.video.editing;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.video.VideoViewIds;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

public final class MusicPlaybackController
{
    private final AppCompatActivity activity;
    /**
     * Passed unchanged to the selector popup when it is first built.
     */
    private final boolean libraryEnabled;
    /**
     * Attached to the popup's musicLibraryLayout view in show().
     */
    private final View.OnClickListener chooseLocalListener;
    /**
     * Not null-checked by the constructor, unlike activity and clickListener; handed out only
     * through getCallback.
     */
    private final ToggleListener callback;
    private final MusicDataModel musicDataModel;
    /**
     * Created on the constructing thread, so it is bound to that thread's Looper. It queues
     * progressRunnable, and pause, release and both start paths clear it.
     */
    private final Handler handler;
    /**
     * Fixed at 1000 and read only through getProgressInterval.
     */
    private final long progressInterval;

    /**
     * These three listener objects each hold this controller and are built once, in the
     * constructor.
     */
    private final PlayerController selectionCallback;
    /**
     * playFile sets this on the player only for library tracks; startLocalPlayer uses
     * localCompletionListener instead.
     */
    private final MediaPlayer.OnCompletionListener completionListener;
    private final MediaPlayer.OnCompletionListener localCompletionListener;

    private BTMusicSelectorPopup selectorPopup;
    /**
     * Null before the first play and after a failed MediaPlayer.create; pause() and release()
     * check for that.
     */
    private MediaPlayer player;
    private ProgressListener selectedItem;
    /**
     * Music volume defaults to 1.0 and is read at export time. The player itself is driven by
     * mixVolume on both channels, which defaults to 0.5.
     */
    private float musicVolume;
    private float mixVolume;
    /**
     * Set to true only by playLocalMusic. While it is true, playFile skips the completion
     * listener, resume ignores the popup, and show restores the volumes on first build instead of
     * restarting playback.
     */
    private boolean localMusicSelected;
    /**
     * Set by playFile and setPlaybackActive; resume and seekBy act only when it is true.
     */
    private boolean playing;

    private Runnable progressRunnable;

    public MusicPlaybackController(
            AppCompatActivity activity,
            boolean libraryEnabled,
            View.OnClickListener clickListener,
            ToggleListener callback
    )
    {
        // A null activity or clickListener throws here, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(clickListener, "mOnChooseLocalSelected");

        this.libraryEnabled = libraryEnabled;
        this.chooseLocalListener = clickListener;
        this.callback = callback;
        progressInterval = 1000;
        musicVolume = 1.0f;
        mixVolume = 0.5f;

        this.activity = activity;
        Application application = AppContext.getApplication();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(application, "ZalsaBexApplication.getApplication()");
        // The data model is built from the application context, not the activity.
        musicDataModel = new MusicDataModel(application);
        handler = new Handler();

        // The listeners come last because each takes this controller.
        selectionCallback = new PlayerController(this);
        completionListener = new SeekOnCompletionListener(this);
        localCompletionListener = new LoopCompletionListener(this);
        progressRunnable = new ProgressTicker(this);
    }

    /**
     * Only drops the reference: the player is not released here, and the mediaPlayer argument is
     * not read.
     */
    public static final void clearPlayer(MusicPlaybackController controller, MediaPlayer mediaPlayer)
    {
        controller.player = null;
    }

    /**
     * Starts the file immediately, without seeking, setting the volume, marking playing or posting
     * progressRunnable as playFile does, and clears any pending progress ticks. MediaPlayer.create
     * returns null when the path cannot be opened, and that case is only logged.
     */
    public static final void startLocalPlayer(MusicPlaybackController controller, String localPath)
    {
        if (controller.player != null)
        {
            controller.player.release();
        }
        controller.player = MediaPlayer.create(controller.activity, Uri.parse(localPath));

        if (controller.player == null)
        {
            Logger.logError("media player cannot parse the localPath %s", localPath);
        }
        else
        {
            if (controller.player == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            controller.player.setOnCompletionListener(controller.localCompletionListener);
            if (controller.player == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            controller.player.start();
            controller.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static bridge to the private playFile for helper classes.
     */
    public static final void playAt(MusicPlaybackController controller, String path, int position)
    {
        controller.playFile(path, position);
    }

    /**
     * These static accessors expose private fields to the listener objects in this package.
     */
    public static final boolean isLocalMusic(MusicPlaybackController controller)
    {
        return controller.localMusicSelected;
    }

    public static final MediaPlayer getPlayer(MusicPlaybackController controller)
    {
        return controller.player;
    }

    public static final Handler getHandler(MusicPlaybackController controller)
    {
        return controller.handler;
    }

    public static final MusicDataModel getMusicDataModel(MusicPlaybackController controller)
    {
        return controller.musicDataModel;
    }

    public static final ToggleListener getCallback(MusicPlaybackController controller)
    {
        return controller.callback;
    }

    public static final BTMusicSelectorPopup getSelectorPopup(MusicPlaybackController controller)
    {
        return controller.selectorPopup;
    }

    public static final PlayerController getSelectionCallback(MusicPlaybackController controller)
    {
        return controller.selectionCallback;
    }

    public static final Runnable getProgressRunnable(MusicPlaybackController controller)
    {
        return controller.progressRunnable;
    }

    public static final long getProgressInterval(MusicPlaybackController controller)
    {
        return controller.progressInterval;
    }

    /**
     * Sets playing to the given value.
     */
    public final void setPlaybackActive(boolean active)
    {
        playing = active;
    }

    public final boolean isPlaybackActive()
    {
        return playing;
    }

    public final void setMusicVolume(float volume)
    {
        musicVolume = volume;
    }

    public final float getMusicVolume()
    {
        return musicVolume;
    }

    public final void setMixVolume(float volume)
    {
        mixVolume = volume;
    }

    public final float getMixVolume()
    {
        return mixVolume;
    }

    public final void setSelectedItem(ProgressListener listener)
    {
        selectedItem = listener;
    }

    public final ProgressListener getSelectedItem()
    {
        return selectedItem;
    }

    /**
     * Closes the popup if it has been built, then pauses both the music and the progress ticking.
     */
    public final void hidePlayer()
    {
        if (selectorPopup != null)
        {
            selectorPopup.dismiss();
        }
        pause();
    }

    public final void release()
    {
        if (player != null)
        {
            player.release();
        }
        handler.removeCallbacksAndMessages(null);
        musicDataModel.saveRecentSongs();
    }

    /**
     * Leaves the player at its current position; only resume() moves it back to the track's start.
     */
    public final void pause()
    {
        if (player != null)
        {
            player.pause();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * With library music and the popup showing, playback is left to the popup. When playing, the
     * player restarts from the current item's start position, not from where pause left it; a
     * missing current item throws.
     */
    public final void resume()
    {
        if (!localMusicSelected && selectorPopup != null)
        {
            if (selectorPopup == null || selectorPopup.isPopupShowing())
            {
                return;
            }
        }
        if (playing)
        {
            if (player != null)
            {
                MusicItem currentItem = musicDataModel.getCurrentItem();
                if (currentItem == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                player.seekTo(currentItem.getStartPosition());
            }
            if (player != null)
            {
                player.start();
            }
        }
    }

    /**
     * Starts from wherever the player currently stands, with no seek.
     */
    public final void play()
    {
        if (player != null)
        {
            player.start();
        }
    }

    /**
     * The popup is built on first use only, so the volume restore for local music happens just on
     * that first call. After that, library music that is already playing is replayed from the
     * current item's start through playFile, which recreates the player.
     */
    public final void show(View anchor)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(anchor, "anchor");
        if (selectorPopup == null)
        {
            selectorPopup = new BTMusicSelectorPopup(activity, libraryEnabled, selectionCallback, musicDataModel);
            if (selectorPopup == null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            selectorPopup.setOnDismissListener(new PopupDismissListener(this));
            if (selectorPopup == null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            ((LinearLayout) selectorPopup.findCachedView(VideoViewIds.musicLibraryLayout)).setOnClickListener(chooseLocalListener);
            if (localMusicSelected)
            {
                if (selectorPopup != null)
                {
                    selectorPopup.applyVolumes(musicVolume, mixVolume);
                }
            }
        }

        if (selectorPopup != null)
        {
            selectorPopup.showAt(anchor);
        }

        if (!localMusicSelected)
        {
            if (player != null && playing)
            {
                MusicItem currentItem = musicDataModel.getCurrentItem();
                if (currentItem == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                String path = currentItem.getPath();

                currentItem = musicDataModel.getCurrentItem();
                if (currentItem == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                int startPosition = currentItem.getStartPosition();
                playFile(path, startPosition);
            }
        }
    }

    /**
     * Offsets from the item's start, not from the current position: a start of 30000 and a time of
     * 2500 seek to 32500 ms. Nothing happens unless music is playing and a player exists.
     */
    public final void seekBy(long time)
    {

        if (playing)
        {
            if (player != null)
            {
                MusicItem currentItem = musicDataModel.getCurrentItem();
                if (currentItem == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                player.seekTo(currentItem.getStartPosition() + (int) time);
            }
        }

    }

    /**
     * The order matters: the item is recorded, localMusicSelected is set and the saved volumes are
     * restored before playFile runs. The new player therefore gets the restored mixVolume and no
     * completion listener.
     */
    public final void playLocalMusic(String musicPath, int position, float oldMusicVolume, float oldMixVolume)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(musicPath, "musicPath");

        musicDataModel.playAndRecord(new MusicItem(musicPath, position));
        localMusicSelected = true;
        musicVolume = oldMusicVolume;
        mixVolume = oldMixVolume;
        playFile(musicPath, position);
    }

    /**
     * Updates the popup's display, makes the item current, and plays it from its start position.
     */
    public final void selectMusic(MusicItem item)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");

        if (selectorPopup != null)
        {
            selectorPopup.setLocalMusic(item);
        }
        musicDataModel.setCurrentItem(item);
        playFile(item.getPath(), item.getStartPosition());
    }

    /**
     * Throws when no current item is set; ExportVideoCallable calls this and getCurrentPosition
     * while playback is active.
     */
    public final String getCurrentPath()
    {
        MusicItem currentItem = musicDataModel.getCurrentItem();
        if (currentItem == null)
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }

        return currentItem.getPath();
    }

    public final int getCurrentPosition()
    {
        MusicItem currentItem = musicDataModel.getCurrentItem();
        if (currentItem == null)
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }

        return currentItem.getStartPosition();
    }

    /**
     * Returns true only when the popup is showing and has taken the back press; otherwise the
     * caller handles back itself.
     */
    public final boolean handleBack()
    {
        boolean handled;
        if (selectorPopup != null && selectorPopup.isPopupShowing())
        {
            // Let the selector popup handle back while it is showing
            handled = true;
            if (selectorPopup != null)
            {
                selectorPopup.handleBack();
            }
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    /**
     * The old player is released before the new one is created. On a failed create, the error is
     * logged, player stays null and playing keeps its old value.
     */
    private void playFile(String path, int start)
    {
        if (player != null)
        {
            player.release();
        }
        player = MediaPlayer.create(activity, Uri.parse(path));
        if (player == null)
        {
            Logger.logError("media player cannot parse the localPath %s", path);
        }
        else
        {
            if (!localMusicSelected)
            {
                if (player == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                }
                player.setOnCompletionListener(completionListener);
            }
            if (player == null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            // mixVolume on both channels sets the preview loudness; musicVolume is not applied to
            // the player.
            player.setVolume(mixVolume, mixVolume);
            if (player == null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            // The seek precedes start, so playback begins at the item's start position in
            // milliseconds.
            player.seekTo(start);
            if (player == null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            player.start();
            playing = true;
            // Clearing the queue first keeps a single progressRunnable queued across repeated
            // plays.
            handler.removeCallbacksAndMessages(null);
            handler.post(progressRunnable);
        }
    }
}
