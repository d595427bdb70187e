package com.veltenex.app;

import com.veltenex.log.Logger;

public final class AppLog {
    public static void log(String message) {
        Logger.info(message);
    }

    private AppLog() {
    }
}
