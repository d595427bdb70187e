package com.veltenex.manager;

/**
 * Whether a list of the app is being flung right now, as its scroll listener last reported.
 */
public class ScrollStateManager {

    private static final ScrollStateManager INSTANCE = new ScrollStateManager();

    private volatile boolean flinging;

    public static ScrollStateManager getInstance() {
        return INSTANCE;
    }

    public void setFlinging(boolean flinging) {
        this.flinging = flinging;
    }
}
