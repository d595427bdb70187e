package com.ixtefen.rtmp.app.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.veltenex.log.Logger;

/**
 * Plays one video at a time with the platform MediaPlayer, on the surface its GVideoView provides.
 * A source opened before the surface exists is kept and opened when the surface arrives.
 */
public class VideoController {
    private static final int PROGRESS_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private GVideoView view;
    private Surface surface;
    private String source;
    private VideoControllerListener listener;
    private PlayerListener playerListener;
    private boolean looping;
    private boolean autoPlay = true;
    private boolean previewMode;
    private boolean prepared;
    private boolean paused;
    private boolean renderStarted;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                if (listener != null) {
                    listener.onProgress(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    void attach(GVideoView view) {
        this.view = view;
    }

    void onSurfaceAvailable(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        } else if (source != null) {
            open(source);
        }
    }

    void onSurfaceDestroyed() {
        this.surface = null;
        if (player != null) {
            player.setSurface(null);
        }
    }

    /** Opens a file path or URL; playback starts once prepared when auto-play is on. */
    void open(String path) {
        source = path;
        releasePlayer();
        if (surface == null) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        prepared = false;
        paused = false;
        renderStarted = false;
        try {
            mp.setSurface(surface);
            mp.setLooping(looping);
            mp.setVolume(leftVolume, rightVolume);
            mp.setOnPreparedListener(p -> {
                prepared = true;
                if (listener != null) {
                    listener.onPrepared();
                    listener.onPrepared(p.getVideoWidth(), p.getVideoHeight());
                }
                if (autoPlay) {
                    start();
                }
            });
            mp.setOnVideoSizeChangedListener((p, width, height) -> {
                if (width == 0 || height == 0) {
                    return;
                }
                if (view != null) {
                    view.setVideoSize(width, height);
                }
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                }
            });
            mp.setOnInfoListener((p, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    renderStarted = true;
                    if (listener != null) {
                        listener.onVideoRenderStarted();
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && listener != null) {
                    listener.onBufferStart();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && listener != null) {
                    listener.onBufferEnd();
                }
                return false;
            });
            mp.setOnSeekCompleteListener(p -> {
                if (listener != null) {
                    listener.onSeekFinish(p.getCurrentPosition(), p.getDuration());
                }
            });
            mp.setOnCompletionListener(p -> {
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                Logger.log("video player error " + what + "/" + extra + " on " + source);
                if (playerListener != null) {
                    playerListener.onPlayerEvent(what, extra);
                }
                return true;
            });
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            Logger.logException(e);
            releasePlayer();
            if (playerListener != null) {
                playerListener.onPlayerEvent(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setListener(VideoControllerListener listener) {
        this.listener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** In preview mode the position is reported to the listener while the video plays. */
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setRenderStarted(boolean renderStarted) {
        this.renderStarted = renderStarted;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    public void start() {
        if (player == null || !prepared) {
            autoPlay = true;
            return;
        }
        boolean wasPaused = paused;
        player.start();
        paused = false;
        if (listener != null) {
            if (wasPaused) {
                listener.onResumed();
            } else {
                listener.onStarted();
            }
        }
        if (playerListener != null) {
            playerListener.onPlayStarted();
        }
        if (previewMode) {
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void resume() {
        start();
    }

    public void resumeVideo() {
        start();
    }

    public void pause() {
        handler.removeCallbacks(progressTask);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public void pauseVideo() {
        pause();
    }

    public void seekTo(int positionMs) {
        if (player != null && prepared) {
            player.seekTo(positionMs);
        }
    }

    /** Where playback is, in ms; 0 before a video is prepared. */
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void stop() {
        handler.removeCallbacks(progressTask);
        source = null;
        if (player != null) {
            releasePlayer();
            if (listener != null && renderStarted) {
                listener.onVideoRenderStopped();
            }
            if (playerListener != null) {
                playerListener.onPlayStopped();
            }
        }
        renderStarted = false;
    }

    public void stopVideo() {
        stop();
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        releasePlayer();
        source = null;
        listener = null;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        paused = false;
    }
}
