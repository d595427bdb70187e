/*
 * Shows a closable settings screen whose info panel is filled with a fixed game title and user
 * count, with the panel's action button hidden.
 */
package com.zalsabex.game.ui;

import android.content.Context;
import android.view.View;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.ui.widget.BTGameInfoPanel;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTGameSettingsView extends BBBaseCloseActionView {
	private BTGameInfoPanel mGameInfoPanel;

	public BTGameSettingsView(Context context) {
		super(context);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		mGameInfoPanel = (BTGameInfoPanel) findViewById( GameViewIds.game_info_panel);
		mGameInfoPanel.setGameTitle("Tiny Zoo");
		mGameInfoPanel.setGameUserCount(4232433);
		// GONE hides the button and frees its layout space, unlike INVISIBLE.
		mGameInfoPanel.setActionButtonVisibility(View.GONE);
	}

	@Override
	protected int _getContentViewId() {
		return GameLayoutResources.bt_game_settings_view;
	}
}
