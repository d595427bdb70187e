package com.zalsabex.bars.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.ui.image.BTBarImageBrowserActivity;
import com.veltenex.app.AppContext;

/**
 * Bar screens opened from views that hold no Context of their own: they start from the
 * application context, as a new task.
 */
public final class BarUINavigation {

    private BarUINavigation() {
    }

    /** Opens the image browser on the images of the post that ids names, at the index-th. */
    public static void goToImageViewer(int index, TCPBarDBNetworkRequest.IDsExtraInfo ids) {
        Context context = new ContextWrapper(AppContext.getContext()) {
            @Override
            public void startActivity(Intent intent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                super.startActivity(intent);
            }
        };
        BTBarImageBrowserActivity.navigateToBarImageBrowser(context, new int[]{ids.getBarId()},
                new long[]{ids.getThreadId()}, new long[]{ids.getPostId()}, ids.getPostId(), index);
    }
}
