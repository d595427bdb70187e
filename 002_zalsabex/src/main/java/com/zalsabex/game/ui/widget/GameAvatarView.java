package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.game.DrawableIds;
import com.veltenex.app.AppContext;

/**
 * A game's icon, loaded from its URL through the app's image loader; the default game icon shows
 * while it loads, when it fails, and when there is no URL.
 */
public class GameAvatarView extends ImageView {

    public GameAvatarView(Context context) {
        super(context);
    }

    public GameAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(DrawableIds.game_default_icon);
            return;
        }
        AppContext.getImageLoader().load(url)
                .placeholder(DrawableIds.game_default_icon)
                .error(DrawableIds.game_default_icon)
                .into(this);
    }
}
