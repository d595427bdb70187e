package com.zalsabex.game.ui.widget.load;

/**
 * Payload of a LoadEvent notification: the loading state (0 finished, 1 started, 2 error) of the
 * list or view named by its class and identifier, which LoadWrapper matches against its own.
 */
public class LoadingEvent {

    private final int mLoadingState;
    private final Class mClazz;
    private final int mIdentifier;

    public LoadingEvent(int loadingState, Class clazz) {
        mLoadingState = loadingState;
        mClazz = clazz;
        mIdentifier = -1;
    }

    public int getLoadingState() {
        return mLoadingState;
    }

    public Class getClazz() {
        return mClazz;
    }

    public int getIdentifier() {
        return mIdentifier;
    }
}
