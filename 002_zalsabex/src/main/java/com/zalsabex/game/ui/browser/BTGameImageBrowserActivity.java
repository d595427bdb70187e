package com.zalsabex.game.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;

/**
 * One game's screenshots full size (ImageBrowserHost's pages), opened at the given one.
 */
public class BTGameImageBrowserActivity extends BBBaseActionActivity {

    private static final String EXTRA_GAME_ID = "game_id";
    private static final String EXTRA_INDEX = "index";

    public static void show(Context context, int gameId, int index) {
        Intent intent = new Intent(context, BTGameImageBrowserActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        GImageBrowserView browserView = new GImageBrowserView(this);
        // Opaque black behind the images.
        browserView.setBackgroundColor(0xFF000000);
        browserView.setAdapter(new ImageBrowserHost(getIntent().getIntExtra(EXTRA_GAME_ID, 0)));
        browserView.notifyDataSetChanged();
        browserView.setSelectedIndex(getIntent().getIntExtra(EXTRA_INDEX, 0));
        setContentView(browserView);
    }
}
