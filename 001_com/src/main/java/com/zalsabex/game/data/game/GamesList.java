/*
 * Keeps the game catalogue for the UI. The DAO supplies cached rows, and two request wrappers,
 * each built on first use, refresh the main list and the linked-games list from the server. The
 * filtered views join DAO results with checks for installed packages: new games are those not
 * installed, installed games are those whose package is present, and linked games are not
 * filtered. Each refresh call replaces the listeners on its wrapper before starting it.
 */
package com.zalsabex.game.data.game;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IApplicationAPI;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.game.network.game.GameListRequest;
import com.zalsabex.game.network.game.LinkedGameListRequest;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.veltenex.app.AppConfig;
import com.veltenex.data.RequestId;

import java.util.ArrayList;
import java.util.List;

public class GamesList {

	/**
	 * Obtained once in the constructor; every list query below reads through it.
	 */
	final GameInfoDao mDao;
	
	private DataRequestWrapper<GamesList, List<DBGameInfo>> mListRequest;
	
	private DataRequestWrapper<GamesList, List<DBGameInfo>> mLinkedGamesRequest;
	
	IApplicationAPI mApplication = null;
	
	public GamesList() {
		mDao = DatabaseManager.getInstance().getGameInfoDao();
		mApplication = ApiManager.getInstance().getApplicationAPI();
	}
	
	public boolean refreshList(final DataRefreshListener<GamesList> listener) {
		// The wrapper is built on first use, so locale and country are read at the first refresh,
		// not when the object is constructed.
		if (mListRequest == null) {
			initListRequest();
		}
		// The main list keeps only the latest listener.
		mListRequest.clearRefreshListeners();
		mListRequest.addRefreshListener(listener);
		return mListRequest.refresh();
	}
	
	/**
	 * Only detaches the main list's listeners; it does not cancel the request, change DAO data or
	 * touch the linked-games wrapper.
	 */
	public void clearList() {
		if (mListRequest != null) {
			mListRequest.clearRefreshListeners();
		}
	}
	
	public boolean refreshLinkedGames(final DataRefreshListener<GamesList> listener) {
		if (mLinkedGamesRequest == null) {
			initLinkedGamesRequest();
		}
		// As in refreshList, the given listener replaces any registered ones.
		mLinkedGamesRequest.clearRefreshListeners();
		mLinkedGamesRequest.addRefreshListener(listener);
		return mLinkedGamesRequest.refresh();
	}
	
	public List<GameInfo> getNewGames() {
		final List<GameInfo> result = new ArrayList<GameInfo>();
		final List<Long> gameIds = mDao.getNewGames();
		if (gameIds != null) {
			for (final Long gameId : gameIds) {
				final GameInfo info = new GameInfo(gameId);
				// Each id is turned into a GameInfo so its package name can be checked, and games
				// already installed are dropped.
				if (!PackageHelper.isAppInstalled(info.getPackageName())) {
					result.add(info);
				}
			}
		}
		return result;
	}
	
	public List<GameInfo> getInstalledGames() {
		final List<GameInfo> result = new ArrayList<GameInfo>();
		// Unlike getNewGames, this scans every Android game row and keeps those whose package is
		// installed.
		final List<DBGameInfo> games = mDao.getAllAndroidGames();
		if (games != null) {
			for (final DBGameInfo game : games) {
				if (PackageHelper.isAppInstalled(game.getPackageName())) {
					result.add(new GameInfo(game));
				}
			}
		}
		return result;
	}
	
	public List<GameInfo> getLinkedGames() {
		final List<GameInfo> result = new ArrayList<GameInfo>();
		final List<Long> gameIds = mDao.getLinkedGames();
		if (gameIds != null) {
			for (final Long gameId : gameIds) {
				final GameInfo info = new GameInfo(gameId);
				result.add(info);
			}
		}
		return result;
	}
	
	private void initListRequest() {
		final GameListRequest dataRequest =
				new GameListRequest(mApplication.getLocale(), mApplication.getCountry());
		// the cached list is stale when the server type differs from the one it was fetched from
		final boolean isServerChanged =
				AppConfig.session.isTestServer() != mDao.isNewGamesListFromTestServer();
		if (isServerChanged) {
			// The reset happens before the wrapper is created, so the first refresh already sees
			// the cleared refresh times.
			mDao.resetRefreshTimeForAllGames();
		}
				
		mListRequest = new DataRequestWrapper<GamesList, List<DBGameInfo>>(dataRequest) {

			@Override
			protected void onStartRefreshing() {
				// Start and finish of a refresh are passed to the wrapper's mDataObjectListener
				// with this GamesList as the data object.
				mDataObjectListener.onStart(GamesList.this);
			}

			@Override
			protected void onStopRefreshing() {
				mDataObjectListener.onFinish(GamesList.this);
			}

			@Override
			protected boolean onDataAvailableAtLaunch() {
				// Both hooks return true, so the wrapper is told data is available at launch and
				// every data set it receives is accepted.
				return true;
			}

			@Override
			protected boolean onDataReady(final List<DBGameInfo> data) {
				return true;
			}
		};
	}
	
	private void initLinkedGamesRequest() {
		final LinkedGameListRequest dataRequest =
				new LinkedGameListRequest("en_SG", new RequestId());

		mLinkedGamesRequest =
				new DataRequestWrapper<GamesList, List<DBGameInfo>>(dataRequest) {

					// Empty hooks, so start and stop are not passed to mDataObjectListener here as
					// they are for the main list.
					@Override
					protected void onStartRefreshing() {
					}

					@Override
					protected void onStopRefreshing() {
					}

					@Override
					protected boolean onDataAvailableAtLaunch() {
						return true;
					}

					@Override
					protected boolean onDataReady(final List<DBGameInfo> data) {
						return true;
					}
				};
	}
}
