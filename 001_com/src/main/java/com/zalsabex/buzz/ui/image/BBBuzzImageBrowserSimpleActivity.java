package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Hosts BBBuzzImageBrowserSimpleView: the images of one buzz post, starting at the given index.
 */
public class BBBuzzImageBrowserSimpleActivity extends BBBaseActionActivity {

    private static final String BUNDLE_KEY_POST_ID = "postid";
    private static final String BUNDLE_KEY_CURRENT = "current";

    private BBBuzzImageBrowserSimpleView imageBrowserView;
    private long postId;

    public static void startBrowsing(Context context, long postId, int current) {
        Intent intent = new Intent();
        intent.setClass(context, BBBuzzImageBrowserSimpleActivity.class);

        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_POST_ID, postId);
        bundle.putInt(BUNDLE_KEY_CURRENT, current);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();

        int current = 0;
        // The intent's extras win over saved state; a restore opens at the first image.
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_POST_ID)) {
            postId = bundle.getLong(BUNDLE_KEY_POST_ID);
            current = bundle.getInt(BUNDLE_KEY_CURRENT, 0);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_POST_ID)) {
            postId = savedInstanceState.getLong(BUNDLE_KEY_POST_ID);
        }

        imageBrowserView = new BBBuzzImageBrowserSimpleView(this, postId, current);
        this.setContentView(imageBrowserView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(BUNDLE_KEY_POST_ID, postId);
    }

    @Override
    protected void onDestroy() {
        if (imageBrowserView != null) {
            imageBrowserView.onDestroy();
            imageBrowserView = null;
        }
        super.onDestroy();
    }
}
