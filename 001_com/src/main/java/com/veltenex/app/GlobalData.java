package com.veltenex.app;

import android.content.Context;

public final class GlobalData {
    private static final GlobalData instance = new GlobalData();

    public static GlobalData getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return AppContext.getContext();
    }

    private GlobalData() {
    }
}
