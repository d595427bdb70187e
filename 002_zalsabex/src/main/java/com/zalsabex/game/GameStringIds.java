package com.zalsabex.game;

import com.zalsabex.R;

/**
 * The string resources the game screens name through GameStringIds, each the id the app's
 * resource table gives it.
 */
public final class GameStringIds {
    public static final int bt_game_message_center = R.string.bt_game_message_center;
    public static final int text_confirm_clear_messages = R.string.text_confirm_clear_messages;
    public static final int title_details = R.string.title_details;
    public static final int title_rank = R.string.title_rank;
}
