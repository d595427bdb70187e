/*
 * Builds lists of GameInfo from the local GameInfoDao and starts server refreshes of the full game
 * list and the linked-games list. Each refresh method lazily builds its DataRequestWrapper once,
 * replaces that wrapper's listeners with the caller's, and calls refresh. Neither wrapper's
 * parseOnSuccess reads the response; both return this object. Callers therefore get results
 * through the getters, which query the DAO again on every call. getNewGames and getLinkedGames
 * build each GameInfo from an id, so they do one DAO lookup per id.
 */
package com.zalsabex.game.data.game;

import com.zalsabex.game.core.AppEnvironment;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.image.PackageUtils;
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

    final GameInfoDao mDao;
    private DataRequestWrapper<GamesList, List<DBGameInfo>> mListRequest;
    private DataRequestWrapper<GamesList, List<DBGameInfo>> mLinkedGamesRequest;
    AppEnvironment mApplication;

    public GamesList() {
        mDao = DatabaseManager.getInstance().getGameInfoDao();
        mApplication = GameContext.getInstance().getEnvironment();
    }

    /**
     * Replaces the registered listeners with the given one and refreshes the
     * list.
     * 
     * @param listener
     *            -- listener that is to be notified upon data change
     */
    public boolean refreshList(DataRefreshListener<GamesList> listener) {
        // The wrapper and its GameListRequest are built on the first call only. The URL therefore
        // keeps the locale and country from that moment, and later changes show up only through
        // isRefreshNeeded.
        if (mListRequest == null) {
            initListRequest();
        }
        mListRequest.clearRefreshListeners();
        mListRequest.addRefreshListener(listener);
        return mListRequest.refresh();
    }

    /**
     * Only detaches the list listeners; stored games and the linked-games wrapper are left as they
     * are.
     */
    public void clearList() {
        if (mListRequest != null) {
            mListRequest.clearRefreshListeners();
        }
    }

    /**
     * Similar to refreshList(DataRefreshListener).
     */
    public boolean refreshLinkedGames(DataRefreshListener<GamesList> listener) {
        if (mLinkedGamesRequest == null) {
            initLinkedGamesRequest();
        }
        // As in refreshList, the given listener replaces any registered ones.
        mLinkedGamesRequest.clearRefreshListeners();
        mLinkedGamesRequest.addRefreshListener(listener);
        return mLinkedGamesRequest.refresh();
    }

    /**
     * Games whose package is installed are left out; when the DAO returns null, the result is an
     * empty list.
     */
    public List<GameInfo> getNewGames() {
        ArrayList<GameInfo> newGames = new ArrayList<GameInfo>();
        List<Long> ids = mDao.getNewGames();
        if (ids != null) {
            for (Long id : ids) {
                GameInfo gameData = new GameInfo(id);
                if (!PackageUtils.isPackageInstalled(gameData.getPackageName())) {
                    newGames.add(gameData);
                }
            }
        }
        return newGames;
    }

    /**
     * Filters the DAO's Android games down to installed packages, building each GameInfo from its
     * bean with no extra lookup.
     */
    public List<GameInfo> getInstalledGames() {
        ArrayList<GameInfo> newGames = new ArrayList<GameInfo>();
        List<DBGameInfo> allGames = mDao.getAllAndroidGames();
        if (allGames != null) {
            for (DBGameInfo game : allGames) {
                if (PackageUtils.isPackageInstalled(game.getPackageName())) {
                    newGames.add(new GameInfo(game));
                }
            }
        }
        return newGames;
    }

    /**
     * Unlike getNewGames, this keeps installed games.
     */
    public List<GameInfo> getLinkedGames() {
        ArrayList<GameInfo> linkedGames = new ArrayList<GameInfo>();
        List<Long> ids = mDao.getLinkedGames();
        if (ids != null) {
            for (Long id : ids) {
                GameInfo gameInfo = new GameInfo(id);
                linkedGames.add(gameInfo);
            }
        }
        return linkedGames;
    }

    private void initListRequest() {
        // Locale and country are read once here and fixed into the request.
        final GameListRequest request = new GameListRequest(mApplication.getLocale(), mApplication.getCountry());

        // force refresh if host type is changed
        if (AppConfig.session.isTestServer() != mDao.isNewGamesListFromTestServer()) {
            // This check runs only when the wrapper is built, on the first refreshList;
            // isRefreshNeeded repeats the host check on every refresh.
            mDao.resetRefreshTimeForAllGames();
        }

        mListRequest = new DataRequestWrapper<GamesList, List<DBGameInfo>>(request) {

            @Override
            protected GamesList parseOnSuccess(List<DBGameInfo> responseContainer) {
                // The response list is not used here; results are read back through the getters.
                return GamesList.this;
            }

            @Override
            protected boolean isRefreshNeeded() {
                // Any one of the four checks forces a refresh. Example: a server time of 30000000
                // and a stored list time of 10000000 differ by 20000000, which is above 14400000,
                // so the list is fetched again even when host, locale and country match.
                boolean invalidLastRefreshTime = mApplication.getServerTime()
                        - mDao.getNewGamesListLastRefreshTime() > 14400000L;

                boolean invalidHostType = AppConfig.session.isTestServer() != mDao
                        .isNewGamesListFromTestServer();

                // The stored list locale and country are compared with the environment's current
                // values, not with those in the request URL.
                boolean invalidLocale = !mDao.getNewGamesListLocale().equals(
                        mApplication.getLocale());

                boolean invalidCountry = !mDao.getNewGamesListCountry().equals(
                        mApplication.getCountry());

                return invalidLastRefreshTime || invalidHostType
                        || invalidLocale || invalidCountry;
            }
        };
    }

    private void initLinkedGamesRequest() {
        // The locale is fixed at "en_SG", not taken from the environment, and a new RequestId
        // supplies the request id.
        final LinkedGameListRequest request = new LinkedGameListRequest("en_SG", new RequestId());
        // Built on the first refreshLinkedGames; later calls reuse the same request.
        mLinkedGamesRequest = new DataRequestWrapper<GamesList, List<DBGameInfo>>(request) {

            @Override
            protected GamesList parseOnSuccess(List<DBGameInfo> responseContainer) {
                return GamesList.this;
            }

            @Override
            protected boolean isRefreshNeeded() {
                // Always true, so every refreshLinkedGames call asks for a refresh, with no time
                // or locale check.
                return true;
            }
        };
    }
}
