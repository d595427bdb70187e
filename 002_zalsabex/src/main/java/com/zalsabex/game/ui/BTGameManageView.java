/*
 * Shows a closable screen titled Manage Games that lists the user's linked games. The adapter is
 * created once in onViewInit. Each time the view is shown, the adapter first fills the list with
 * the linked games GamesList already holds, then replaces them with the server's answer. An
 * item-click listener stays registered on the event bus while the view is visible.
 */
package com.zalsabex.game.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.ui.widget.list.BTNewGamesListItemView;
import com.zalsabex.game.ui.widget.list.GameViewItemFactory;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.ChangeListener;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.ui.base.BBBaseAdapter;
import com.veltenex.ui.base.BBBaseAdapterItemView;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.IBBBaseAdapterItemView;

public class BTGameManageView extends BBBaseCloseActionView {
	/**
	 * Adapter that extends {@link BBBaseAdapter} Use this to make the game
	 * list adapter
	 */
	static class BTManageGamesAdapter extends BBBaseAdapter<IBBBaseAdapterItemView, GameInfo> {

		/**
		 * Rows come from the shared GameViewItemFactory, and every item asks it for the GAME_ITEM
		 * type.
		 */
		BTManageGamesAdapter() {
			super(GameViewItemFactory.getInstance());
		}

		@Override
		protected Drawable getDivider() {
			// No divider is drawn between rows; hasDivider returns false to match.
			return null;
		}

		@Override
		protected boolean hasDivider() {
			return false;
		}

		@Override
		protected void onBindView(IBBBaseAdapterItemView parent,
				BBBaseAdapterItemView holder, GameInfo data, int position) {
			// The cast holds only if the factory builds a BTNewGamesListItemView for GAME_ITEM.
			BTNewGamesListItemView itemView = (BTNewGamesListItemView) holder;
			itemView.update(data);
		}

		@Override
		protected int getViewType(GameInfo item) {
			return GameViewItemFactory.GAME_ITEM;
		}

		/**
		 * Owned by the adapter, so the games it holds last as long as this adapter does.
		 */
		private final GamesList mGamesList = new GamesList();

		/** Shows the stored linked games, then those the server answers. */
		void refreshFromServer() {
			setItems(mGamesList.getLinkedGames());
			// The callback replaces all items with whatever list the refreshed GamesList holds,
			// whatever the response code.
			mGamesList.refreshLinkedGames(new DataRefreshListener<GamesList>() {
				@Override
				public void onDataRefresh(GamesList data, ResponseCode code) {
					setItems(data.getLinkedGames());
				}
			});
		}

	}

	private BTManageGamesAdapter mAdapter;
	private ListView mListView;

	public BTGameManageView(Context context) {
		super(context);
	}

	@Override
	protected int _getContentViewId() {
		return GameLayoutResources.bt_game_manage_view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		m_actionBar.setTitle("Manage Games");

		// The layout from _getContentViewId must contain a ListView with this id; otherwise the
		// cast or setAdapter fails.
		mListView = (ListView) findViewById( GameViewIds.listView);

		mAdapter = new BTManageGamesAdapter();
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onShowView() {
		super.onShowView();
		// Registered on each show and unregistered on hide; the adapter reloads from the server every time.
		EventBus.getInstance().register("onItemClick", onItemClick);
		mAdapter.refreshFromServer();
	}

	@Override
	public void onHideView() {
		super.onHideView();
		EventBus.getInstance().unregister("onItemClick", onItemClick);
	}

	private ChangeListener onItemClick = new ChangeListener() {

		@Override
		public void onChanged(BaseEvent event) {
		}

	};
}
