package com.zalsabex.ui.view.image.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.data.ImageInfo;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * 
 * Activity showing all images of a chat session as a grid
 * 
 */
public class BBImageGalleryActivity extends BBBaseActionActivity {

    // Invocation Methods

    /**
     * Opens the gallery of the session. With an image, the gallery scrolls to it and marks it
     * ("highlight"); the image goes as its bundle, the keys _onUIBuild reads back.
     */
    public static void launch(Context context, String sessionId, ImageInfo info) {
        Intent intent = new Intent();
        intent.setClass(context, BBImageGalleryActivity.class);

        Bundle extra = info != null ? info.toBundle() : new Bundle();
        extra.putString("sessionid", sessionId);
        extra.putBoolean("highlight", info != null);

        intent.putExtras(extra);
        context.startActivity(intent);
    }

    public static void start(Context context, String sessionId, ImageInfo info) {
        launch(context, sessionId, info);
    }

    private String sessionId;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Bundle extra = getIntent().getExtras();
        // Falls back to the saved state when the intent lacks a session id.
        if (extra == null || !extra.containsKey("sessionid")) {
            extra = savedInstanceState;
        }
        if (extra != null) {
            sessionId = extra.getString("sessionid");
        }
        // Without a session there is nothing to show.
        if (sessionId == null) {
            finish();
            return;
        }

        ImageInfo highlight = null;
        if (extra.getBoolean("highlight")) {
            highlight = new ImageInfo();
            highlight.readFromBundle(extra);
        }
        this.setContentView(new BBImageGalleryView(this, sessionId, highlight));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sessionid", sessionId);
    }
}
