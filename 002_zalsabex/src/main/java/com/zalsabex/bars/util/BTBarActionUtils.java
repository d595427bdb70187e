package com.zalsabex.bars.util;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;

/**
 * Bar navigation for callers that hold no Context of their own.
 */
public final class BTBarActionUtils {

    private BTBarActionUtils() {
    }

    /**
     * Opens the thread list of the bar from the application context, as a new task; source names
     * where the user came from, for the log.
     */
    public static void navigateThread(int barId, String source) {
        Logger.info("open bar " + barId + " from '" + source + "'");
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, BTBarThreadsActivity.class);
        // The key BTBarThreadsActivity reads its bar id under.
        intent.putExtra("bar_id", barId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
