/*
 * Grid cell for one game: it inflates its own layout into this RelativeLayout once per
 * construction and exposes setters that push a title into a text view and an image URL into an
 * avatar view.
 */
package com.zalsabex.game.ui.widget.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.veltenex.log.Dimens;

public class BTGamesGridItemView extends RelativeLayout {
	private TextView mGameTitle;
	private GameAvatarView mGameIcon;
	private static final int ICON_SIZE = 6 * Dimens.DPI;
	
	public BTGamesGridItemView(Context context) {
		super(context);
		initView(context);
	}

	public BTGamesGridItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BTGamesGridItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * Every constructor runs this right after super, so both child views exist before any setter
	 * is called; passing this as the root attaches the inflated layout directly to the cell.
	 */
	private void initView(Context context) {
		inflate(context, GameLayoutResources.bt_game_grid_item_view, this);
		mGameIcon = (GameAvatarView) findViewById(GameViewIds.game_avatar);
		mGameTitle = (TextView) findViewById(GameViewIds.game_title);
	}
	
	public void setGameTitle(String title) {
		mGameTitle.setText(title);
	}
	
	public void setGameIcon(String url) {
		mGameIcon.setImageUrl(url);
	}
	
}
