package com.zalsabex.game.ui.messagecenter;

import android.widget.TextView;

import com.zalsabex.game.ui.widget.GameAvatarView;

/**
 * The views of one game message row, kept as the row view's tag.
 */
class UIViewHolder {
    final BTGameMessageListItemHost host;
    GameAvatarView mGameAvatarView;
    TextView mGameMessageTitle;
    TextView mGameMessageContent;
    TextView mGameMessageDateName;

    UIViewHolder(BTGameMessageListItemHost host) {
        this.host = host;
    }
}
