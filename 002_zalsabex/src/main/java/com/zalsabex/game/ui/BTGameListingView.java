package com.zalsabex.game.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.game.DrawableIds;
import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameStrings;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.core.AppResources;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.image.PackageUtils;
import com.zalsabex.game.ui.messagecenter.BTGameMessageContentParser;
import com.zalsabex.game.ui.messagecenter.BTGameMessageContentParser.BTGameMessageCenterMessage;
import com.zalsabex.game.ui.messagecenter.BTGameMessageListActivity;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.zalsabex.game.ui.widget.grid.BTGamesGridAdapter;
import com.zalsabex.game.ui.widget.list.BTNewGamesAdapter;
import com.zalsabex.game.ui.widget.load.LoadWrapper;
import com.zalsabex.game.ui.widget.load.LoadingEvent;
import com.zalsabex.loader.GameInfoLoader;
import com.zalsabex.loader.UICallback;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.ChangeListener;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.center.EventCenter;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.UnreadCounter;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.log.Dimens;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.ixtefen.android.uikit.grid.GGridView;
import com.ixtefen.android.uikit.grid.OnGridItemClickListener;
import com.ixtefen.android.uikit.grid.layout.GGridSpec;

/**
 * Games screen: a list of new games, a header with the user's games grid and a message banner. It
 * also listens for the games list refresh.
 */
public class BTGameListingView extends BBBaseCloseActionView implements
		DataRefreshListener<GamesList>, OnGridItemClickListener {
	public static final int MANAGE_GAMES_KEY = 0;
	/**
	 * Id passed with the menu item and matched in the click callback.
	 */
	public static final int MENU_MESSAGE_CENTER = 0;
	/**
	 * Width of one grid item, eight SPACING units.
	 */
	private static final int GRID_ITEM_WIDTH = 8 * Dimens.SPACING;

	private ListView mListView;
	private BTNewGamesAdapter mListAdapter;
	private BTGamesGridAdapter mGridAdapter;
	private GGridView mGamesGrid;

	private LoadWrapper mListWrapper;
	
	GameAvatarView mMessageIcon;
	private TextView mMessageTextView;
	private View mMessageWrapper;

	private OnMenuItemClickListener menuCallback = null;

	private ChangeListener onListItemClick = new ChangeListener() {

		@Override
		public void onChanged(BaseEvent event) {
			// Event data must be a BTGameInfo.
			GameInfo game = (GameInfo) event.data;
			PackageUtils.launchApp(getActivity(), game.getPackageName(), null);
		}
	};

	private MainThreadListener onNewGameMessageArrival = new MainThreadListener() {
		@Override
		public void onEvent(BusEvent event) {
			updateGameMessageNotificationWrapper();
		}
	};

	private ChangeListener onGameCenterUnreadChanged = new ChangeListener() {

		@Override
		public void onChanged(BaseEvent event) {
			String currentUnreadChat = (String) event.data;
			// Reacts only to the game center chat; event data must be a non-null String.
			if (currentUnreadChat
					.equals(UnreadCounter.GAMECENTER_UNREAD_CHAT_NAME)) {
				updateGameMessageNotificationWrapper();
			}
		}
	};

	private AppResources mResourceAPI;

	public BTGameListingView(Context context) {
		super(context);
		mResourceAPI = GameContext.getInstance().getAppResources();
	}
	
	@Override
	protected int _getContentViewId() {
		return GameLayoutResources.bt_game_listing_view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setTitle(mResourceAPI.getAppName( GameStrings.title_games));

		m_actionBar.addActionItem(new BadgeItem() {

			@Override
			public int getDrawable() {
				return DrawableIds.icon_menu;
			}

			@Override
			public void doAction(View anchor) {
				showMenuPopup(anchor);
			}
		});

		mListView = (ListView) findViewById( GameViewIds.listView);

		// add header to list view
		View headerView = inflate(getContext(),
				GameLayoutResources.bt_game_listing_header, null);

		// Header is not selectable.
		mListView.addHeaderView(headerView, null, false);

		mListAdapter = new BTNewGamesAdapter();
		mListView.setAdapter(mListAdapter);
		// initList runs before initGrid, and checkEmpty needs both adapters, so it comes last.
		initList();

		// The list's parent must be a FrameLayout. The key class matches the LoadingEvents fired
		// by this view.
		mListWrapper = new LoadWrapper((FrameLayout) mListView.getParent(),
				BTNewGamesAdapter.class);

		// The grid sits in the list header, so it scrolls with the list.
		mGamesGrid = (GGridView) headerView
				.findViewById( GameViewIds.games_grid);

		initGrid();

		mMessageWrapper = headerView
				.findViewById( GameViewIds.game_message_wrapper);
		mMessageIcon = (GameAvatarView) headerView.findViewById( GameViewIds.game_avatar);
		mMessageTextView = (TextView) headerView.findViewById( GameViewIds.game_message_text);

		updateGameMessageNotificationWrapper();

		checkEmpty();
	}

	final void showMenuPopup(View anchor) {
		PopupMenu menu = new PopupMenu(getContext());
		menuCallback = new OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(Object actionObj) {
				// The action object must be an Integer.
				int action = (Integer) actionObj;
				switch (action) {
				case MENU_MESSAGE_CENTER:
					Intent myIntent = new Intent(getContext(),
							BTGameMessageListActivity.class);
					getContext().startActivity(myIntent);
					break;
				default:
					Log2.log("Invalid option - BTRecentChatView");
				}
			}

		};
		menu.setMenuListener(menuCallback);
		menu.addItemWithTitle(GameStrings.bt_game_message_center,
				DrawableIds.game_msg_icon, MENU_MESSAGE_CENTER);
		menu.setMaxWidth(210);
		menu.buildDropdownMenu();
		menu.showAnchored(anchor);
	}

	// do this everytime there is new data to show
	final void updateGameMessageNotificationWrapper() {
		// Banner is shown only while there are unread messages; the click listener is set again on
		// each update.
		if (UnreadCounter.getInstance().hasUnread()) {
			mMessageWrapper.setVisibility(View.VISIBLE);
			mMessageWrapper.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(getContext(),
							BTGameMessageListActivity.class);
					getContext().startActivity(myIntent);
				}
			});

			mMessageTextView.setText(getContext().getString(
					GameStrings.bt_num_new_message,
					UnreadCounter.getInstance().getUnreadCount()));

			BBBuddyChat msg = ChatManager.getInstance()
					.getLatestChat();

			// With no latest message, the icon is left as it was.
			if (msg != null) {
				BTGameMessageCenterMessage message = BTGameMessageContentParser
						.parse(msg);

				GameInfoLoader iconLoader = new GameInfoLoader();
				// Placeholder first; it stays if the loader fails, and is replaced only by
				// onSuccess.
				mMessageIcon.setImageResource( DrawableIds.game_default_icon);
				iconLoader.load(
						message.getAppId(),
						new UICallback<GameInfo>() {

							@Override
							public void onSuccess(GameInfo result) {
								mMessageIcon.setImageUrl(result.getIcon());
							}

							@Override
							public void onFail(ResponseCode errorCode) {
								// do nothing
							}

						});
			}
		} else {
			mMessageWrapper.setVisibility(View.GONE);
		}
	}

	/**
	 * "Coming soon" shows only when both the list and the grid are empty. mGridAdapter must
	 * already be set.
	 */
	private void checkEmpty() {
		// adjust empty field
		if (mListAdapter.getCount() == 0 && mGridAdapter.getCount() == 0) {
			findViewById( GameViewIds.coming_soon).setVisibility(View.VISIBLE);
		} else {
			findViewById( GameViewIds.coming_soon).setVisibility(View.GONE);
		}
	}

	/**
	 * Reloads from the local database and hides the new games title when there are none.
	 */
	private void initList() {
		mListAdapter.queryDB();
		mListAdapter.notifyDataSetChanged();
		if (mListAdapter.getCount() == 0) {
			findViewById( GameViewIds.new_game_title).setVisibility(View.GONE);
		} else {
			findViewById( GameViewIds.new_game_title).setVisibility(
					View.VISIBLE);
		}

	}

	/**
	 * Builds a new adapter on each call. The count shows as "(3)" for three games.
	 */
	private void initGrid() {
		// have grid on top
		mGridAdapter = new BTGamesGridAdapter();

		// update title only when grid is changed
		ViewHelper.setText(
				this,
				GameViewIds.my_game_count,
				String.format("(%1$d)",
						mGridAdapter.getCount()));

		// The grid is set up only when there are games; otherwise its wrapper is hidden.
		if (mGridAdapter.getCount() != 0) {
			mGamesGrid.setAdapter(mGridAdapter);
			mGamesGrid.setItemMargin(Dimens.MARGIN);
			// Available width is the screen width less one SPACING.
			GGridSpec spec = new GGridSpec(ResourceHelper.getScreenWidth()
					- Dimens.SPACING, GRID_ITEM_WIDTH, 2);
			mGamesGrid.setColumnCount(spec);
			mGamesGrid.populate();
			mGamesGrid.setOnItemClickListener(this);
		} else {
			findViewById(GameViewIds.grid_load_wrapper).setVisibility(View.GONE);
		}
	}

	public void onItemClick(View v, int x, int y, int pos) {
		// pos indexes the grid adapter.
		GameInfo game = mGridAdapter.getItem(pos);
		String packageName = game.getPackageName();
		PackageUtils.launchApp(getActivity(), packageName, null);
	}

	
	@Override
	public void onShowView() {
		super.onShowView();
		EventBus.getInstance().register("onGamesListItemClick",
				onListItemClick);
		mListWrapper.register();

		
		// Asks the server again on every show.
		refreshFromServer();
	}

	public void refreshFromServer() {
		boolean hasRefresh = mListAdapter.refreshFromServer(this);

		// A loading event is fired only when a refresh really started; onDataRefresh always fires
		// the closing event.
		if (hasRefresh) {
			EventCenter.fire("LoadEvent",
					new LoadingEvent(1, BTNewGamesAdapter.class));
		}
	}

	@Override
	public void onDataRefresh(GamesList data, ResponseCode code) {
		// Views are rebuilt only on success; on failure the old content stays, but loading still
		// ends.
		if (code == ResponseCode.SUCCESS) {
			initList();
			initGrid();
			checkEmpty();
		}

		EventCenter.fire("LoadEvent",
				new LoadingEvent(0, BTNewGamesAdapter.class));
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Registered here and removed in onFreeBBNotification, so the two must stay paired.
		register("chat_arrived", onNewGameMessageArrival, BusType.NETWORK_BUS);
		
		ManagerHub.getInstance().getUnreadNotifier().addListener(onGameCenterUnreadChanged);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("chat_arrived", onNewGameMessageArrival, BusType.NETWORK_BUS);
		
		ManagerHub.getInstance().getUnreadNotifier().removeListener(onGameCenterUnreadChanged);
	}
}
