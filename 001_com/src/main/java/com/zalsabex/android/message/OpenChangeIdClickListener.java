/*
 * Singleton click handler that opens BTChangeIDActivity from the clicked view's context, with no
 * extras.
 */
package com.zalsabex.android.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.settings.profile.BTChangeIDActivity;

final class OpenChangeIdClickListener implements View.OnClickListener {

    public static final OpenChangeIdClickListener INSTANCE = new OpenChangeIdClickListener();

    @Override
    public final  void onClick(View it) {
        Intent intent = (new Intent((it != null ? it.getContext() : null), BTChangeIDActivity.class));
        // startActivity runs only when the view and its context are both non-null; otherwise the
        // built intent is dropped.
        if (it != null) {
            Context context = it.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    private OpenChangeIdClickListener() {
    }

}
