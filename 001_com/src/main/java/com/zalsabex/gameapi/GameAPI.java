/*
 * Serves game data and game navigation to the rest of the app. Each data request builds a GameInfo
 * or GamesList and starts a refresh with a listener that reports to the caller; it also answers at
 * once from what that object already holds, so a callback can be called twice. Navigation launches
 * a game's package when it is installed and otherwise opens the game's detail page. Two methods
 * return new processor instances for incoming commands.
 */
package com.zalsabex.gameapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.DataMapper;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.game.logic.processors.game.LinkedGameListProcessor;
import com.zalsabex.game.logic.processors.score.BuddyScoreListProcessor;
import com.zalsabex.game.ui.BTGameListingActivity;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.veltenex.protocol.CommandHandler;

import java.util.List;

/**
 * Implementation of {@link IGameAPI}.
 */
public class GameAPI implements IGameAPI {
    /**
     * Each getGameInfo call replaces the listener held here, just as each getGameListSize call
     * replaces mOnListRefresh.
     */
    private DataRefreshListener<GameInfo> mOnInfoRefresh;
    private DataRefreshListener<GamesList> mOnListRefresh;

    @Override
    public void getGameInfo(int gameId, final DataCallback<GameData> callback) {
        final GameInfo info = new GameInfo(gameId);
        mOnInfoRefresh = new DataRefreshListener<GameInfo>() {
            @Override
            public void onDataRefresh(GameInfo data, ResponseCode code) {
                // Only a SUCCESS result is mapped; on any other code the caller gets null together
                // with that code.
                if (code == ResponseCode.SUCCESS) {
                    callback.onFinish(DataMapper.map(data), code);
                } else {
                    callback.onFinish(null, code);
                }
            }
        };
        info.refreshInfo(mOnInfoRefresh);
        // When the new GameInfo already reports a version above zero, the caller is answered now
        // with SUCCESS, apart from the answer the refresh listener gives.
        if (info.getVersion() > 0) {
            callback.onFinish(DataMapper.map(info), ResponseCode.SUCCESS);
        }
    }

    @Override
    public void navigateToGame(Context context, int gameId, Bundle launchParams) {
        GameInfo gameInfo = new GameInfo(gameId);
        String packageName = gameInfo.getPackageName();
        // An installed game starts directly with launchParams; otherwise the detail page opens and
        // the params are dropped.
        if (PackageHelper.isAppInstalled(packageName)) {
            PackageHelper.launch(context, packageName, launchParams);
        } else {
            BTGameDetailActivity.showDetail(context, gameId);
        }
    }

    @Override
    public void navigateToGame(Context context, int gameId, String message, Bundle launchParams) {
        GameInfo gameInfo = new GameInfo(gameId);
        String packageName = gameInfo.getPackageName();
        if (PackageHelper.isAppInstalled(packageName)) {
            PackageHelper.launch(context, packageName, launchParams);
        } else {
            // The message goes only to the detail page; a game that is launched does not receive
            // it.
            BTGameDetailActivity.showDetailWithMessage(context, gameId, message);
        }
    }

    @Override
    public void goToGameFromUrlSharing(Context context, int gameId) {
        GameInfo gameInfo = new GameInfo(gameId);
        String packageName = gameInfo.getPackageName();
        if (PackageHelper.isAppInstalled(packageName)) {
            PackageHelper.launch(context, packageName);
        } else {
            BTGameDetailActivity.showDetail(context, gameId);
        }
    }

    @Override
    public void navigateToGame(Context context, int gameId) {
        // Always opens the detail page, even when the game is installed.
        BTGameDetailActivity.showDetail(context, gameId);
    }

    @Override
    public void navigateToGameListing(Context context) {
        Intent intent = new Intent(context, BTGameListingActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a listing activity is already in the task, every
        // activity above it is closed before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void navigateToRanking(Context context, int gameId) {
        BTGameDetailActivity.showRanking(context, gameId);
    }

    @Override
    public void getGameListSize(final DataCallback<Integer> callback) {
        final GamesList list = new GamesList();
        mOnListRefresh = new DataRefreshListener<GamesList>() {

            @Override
            public void onDataRefresh(GamesList data, ResponseCode code) {
                if (code == ResponseCode.SUCCESS) {
                    List<GameInfo> gameInfos = data.getNewGames();

                    // The count is new games plus installed games; for example, 2 new and 3
                    // installed report 5.
                    callback.onFinish(gameInfos.size() + data.getInstalledGames().size(), code);
                } else {
                    callback.onFinish(null, code);
                }
            }
        };
        list.refreshList(mOnListRefresh);
        List<GameInfo> gameInfos = list.getNewGames();
        int l = gameInfos.size();

        // Reports the counts the list holds right now with SUCCESS, so the callback fires here and
        // again from the refresh listener.
        callback.onFinish(l + list.getInstalledGames().size(), ResponseCode.SUCCESS);
    }

    @Override
    public int getGameListSize() {

        // No refresh is started: this counts only what a newly created GamesList holds at once.
        final GamesList list = new GamesList();
        List<GameInfo> gameInfos = list.getNewGames();
        return gameInfos.size() + list.getInstalledGames().size();
    }

    @Override
    public CommandHandler getLinkedGameListProcessor() {
        return new LinkedGameListProcessor();
    }

    @Override
    public CommandHandler getBuddyScoreListProcessor() {
        return new BuddyScoreListProcessor();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
