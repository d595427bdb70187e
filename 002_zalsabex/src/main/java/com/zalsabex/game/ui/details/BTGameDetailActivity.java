package com.zalsabex.game.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * One game's page with its info tab and its buddy ranking tab. Opened from a game message, the
 * message's title is the caption instead of the game's name.
 */
public class BTGameDetailActivity extends BBBaseActionActivity {

    private static final String EXTRA_GAME_ID = "game_id";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_TAB = "tab";

    private static final int TAB_INFO = 0;
    private static final int TAB_RANKING = 1;

    public static void showDetail(Context context, int gameId) {
        start(context, gameId, null, TAB_INFO);
    }

    public static void showDetailWithMessage(Context context, int gameId, String message) {
        start(context, gameId, message, TAB_INFO);
    }

    public static void showRanking(Context context, int gameId) {
        start(context, gameId, null, TAB_RANKING);
    }

    private static void start(Context context, int gameId, String message, int tab) {
        Intent intent = new Intent(context, BTGameDetailActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        setContentView(new BTGameDetailView(this, intent.getIntExtra(EXTRA_GAME_ID, 0),
                intent.getStringExtra(EXTRA_MESSAGE), intent.getIntExtra(EXTRA_TAB, TAB_INFO)));
    }
}
