/*
 * Full-screen activity for browsing chat images. launch and open pack an ImageInfo, the session id
 * and a "chat" source into the intent extras. _onUIBuild reads them back, or falls back to the
 * saved state, and builds a BBImageBrowserView from them. It finishes at once when no session or
 * image id is found.
 */
package com.zalsabex.ui.view.image.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.data.ChatImageInfo;
import com.veltenex.data.ImageInfo;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * 
 * Activity to show a fullscreen version of an image for chat context
 * 
 */
public class BBImageBrowserActivity extends BBBaseActionActivity {

    // Invocation Method 
    
    public static void launch(Context context, String sessionId, ImageInfo info) {
        Intent intent = new Intent();
        intent.setClass(context, BBImageBrowserActivity.class);
        
        // The ImageInfo fields and the session id travel in one bundle, which _onUIBuild reads
        // back with readFromBundle.
        Bundle extra = info.toBundle();
        extra.putString("sessionid", sessionId);
        // BBImageBrowserView's gallery button compares this value with "gallery"; "chat" makes it
        // launch the gallery instead of returning a result.
        extra.putString("source", "chat");
        
        intent.putExtras(extra);
        context.startActivity(intent);
    }

    /**
     * Opens a chat image: its file name is the image id, its thumbnail name the thumbnail id.
     */
    public static void open(Context context, String sessionId, ChatImageInfo chatImage) {
        ImageInfo info = new ImageInfo();
        info.setImageId(chatImage.getFileName());
        info.setThumbnailId(chatImage.getThumbName());
        info.setFormat(chatImage.getMimeType());
        launch(context, sessionId, info);
    }
    
    private BBImageBrowserView browserView;
    private String sessionId;
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Bundle extra = getIntent().getExtras();
        // The saved state is used only when the intent lacks a session id.
        if (extra == null || !extra.containsKey("sessionid")) {
            extra = savedInstanceState;    
        }

        ImageInfo info = new ImageInfo();

        if (extra != null && extra.containsKey("sessionid")) {
            sessionId = extra.getString("sessionid");
            info.readFromBundle(extra);
        } 

        // Without both a session id and an image id there is nothing to show, so the activity
        // closes before any view is built.
        if (sessionId == null || info.getImageId() == null) {
        	finish();
        	return;
        }
        
        // extra is non-null here, because a non-null sessionId can only have come from it.
        String source = extra.getString("source");
        this.browserView = new BBImageBrowserView(this, sessionId, info, source);
        this.setContentView(browserView);
    }

    @Override
    protected void onDestroy() {
    	if (this.browserView != null) {
    		this.browserView.onDestroy();
    		this.browserView = null;
    	}
    	super.onDestroy();
    }
}
