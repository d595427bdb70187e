package com.veltenex.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.app.AppContext;

/**
 * Opens the app through its launcher entry, as a home-screen shortcut would, with optional extras.
 */
public final class ShortcutManager {

    private ShortcutManager() {
    }

    public static void open(Bundle extras) {
        Context context = AppContext.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
