package com.zalsabex.game;

import com.zalsabex.R;

/**
 * The string resources the game list names through GameStrings, each the id the app's resource
 * table gives it.
 */
public final class GameStrings {
    public static final int bt_game_message_center = R.string.bt_game_message_center;
    public static final int bt_num_new_message = R.string.bt_num_new_message;
    public static final int title_games = R.string.title_games;
}
