package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;

/**
 * A chat row holding a game (its id in the tag): its icon and name, which open the game
 * (ThumbnailAdapter), and an install button while the game is not installed, which opens its
 * ranking (GameRankingClickListener). GameItemLoadCallback fills it once the game's data loads.
 */
public class BBBaseGameItemUIView extends LinearLayout {
    final IGameAPI gameNavigator = new GameAPI();
    final LinearLayout gameView;
    final Button installButton;
    private final ImageView iconView;
    private final TextView nameView;

    public BBBaseGameItemUIView(Context context) {
        super(context);
        gameView = new LinearLayout(context);
        iconView = new ImageView(context);
        nameView = new TextView(context);
        gameView.addView(iconView);
        gameView.addView(nameView);
        installButton = new Button(context);
        installButton.setText(R.string.bt_install);
        addView(gameView);
        addView(installButton);
    }

    public void setGameName(String name) {
        nameView.setText(name);
    }

    public void setGameIcon(String iconUri) {
        iconView.setImageURI(iconUri == null ? null : Uri.parse(iconUri));
    }
}
