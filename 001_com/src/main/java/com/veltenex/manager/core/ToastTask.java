/*
 * Built by ToastManager and run on the UI thread: logs the message, creates a short Toast on the
 * application context, applies the emoji font to its view and shows it.
 */
package com.veltenex.manager.core;

import android.widget.Toast;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.ixtefen.android.widget.EmojiFontLoader;

import java.util.concurrent.Callable;

final class ToastTask implements Callable<Object> {
    final String message;

    ToastTask(String str) {
        this.message = str;
    }

    @Override
    public final Object call() {
        Logger.debug("BBToastManager:%s", this.message);
        Toast makeText = Toast.makeText(AppContext.getApplication(), this.message, Toast.LENGTH_SHORT);
        EmojiFontLoader.applyFont(makeText.getView(), true);
        makeText.show();
        return null;
    }
}
