package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's media player (native libraries, not served by any registry). Only the
 * library loading the app calls is here; there is nothing native to load.
 */
public final class IjkMediaPlayer {
    private static boolean librariesLoaded;

    private IjkMediaPlayer() {
    }

    /** The app passes null for the default loader; loading happens at most once. */
    public static void loadLibrariesOnce(Object libraryLoader) {
        synchronized (IjkMediaPlayer.class) {
            librariesLoaded = true;
        }
    }
}
