/*
 * Wraps an inflated load-more layout and exposes show and hide, which switch only the inner
 * content view between VISIBLE and GONE, so a hidden row takes no space.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;

public class BTGameMessageLoadMoreView extends LinearLayout {
    View contentView;

    public BTGameMessageLoadMoreView(Context context) {
        this(context, null);
    }

    public BTGameMessageLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, GameLayoutResources.bt_game_message_load_more, this);
        // Found among the children that inflate just attached to this view, so this lookup must
        // come after the inflate call.
        contentView = findViewById(GameViewIds.game_more_message);
        
    }

    public void show() {
        contentView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        contentView.setVisibility(View.GONE);
    }
}
