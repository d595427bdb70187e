/*
 * Base row for a game list. It inflates a shared layout holding an icon, then appends whatever
 * content view a subclass returns beside it and makes the whole row clickable.
 */
package com.zalsabex.game.ui.widget.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.veltenex.ui.base.BBBaseAdapterItemView;

public abstract class BTGamesListBaseItemView extends BBBaseAdapterItemView {
	
	private GameAvatarView mGameIcon;
	private View mContentView;

	public BTGamesListBaseItemView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		inflate(context, GameLayoutResources.bt_game_list_item_base_layout, this);
		mGameIcon = (GameAvatarView) findViewById(GameViewIds.game_avatar);
		
		// Subclasses supply the content shown beside the icon; it fills the remaining width.
		mContentView = getContentView(context);
		// A subclass may return null, leaving the row with just the icon.
		if (mContentView != null) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			params.weight = 1;
			// The cast requires the list_item view in the base layout to be a LinearLayout, since
			// weight only works inside one.
			LinearLayout itemView = (LinearLayout) findViewById(GameViewIds.list_item);
			itemView.addView(mContentView, params);
		}
		
		setClickable(true);
	}
	
	public void setIconUrl(String iconUrl) {
		mGameIcon.setImageUrl(iconUrl);
	}

	/**
	 * This is called from the base constructor, so subclass fields assigned in their own
	 * constructors or initializers are still unset when it runs.
	 */
	protected abstract View getContentView(Context context);
	



}
