package com.veltenex.base;

import android.app.Application;

import com.veltenex.app.AppContext;

/**
 * The running Application, as the game module and the media pickers reach it.
 */
public final class BaseApplication {
    private BaseApplication() {
    }

    public static Application getInstance() {
        return AppContext.getInstance();
    }
}
