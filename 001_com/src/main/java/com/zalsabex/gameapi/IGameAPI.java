package com.zalsabex.gameapi;

import android.content.Context;
import android.os.Bundle;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.veltenex.protocol.CommandHandler;

public interface IGameAPI {
    /**
     * get the game info of the given game
     */
    void getGameInfo(int gameId, DataCallback<GameData> callback);

    /**
     * launch the game if it is installed, otherwise open its detail page
     *
     * @param gameId       game id
     * @param launchParams params to be passed to the game
     */
    void navigateToGame(Context context, int gameId, Bundle launchParams);

    /**
     * Like the other launch overload, but message is shown on the detail page when the game is not
     * installed.
     */
    void navigateToGame(Context context, int gameId, String message, Bundle launchParams);

    void goToGameFromUrlSharing(Context context, int gameId);

    /**
     * Always opens the detail page.
     */
    void navigateToGame(Context context, int gameId);

    void navigateToGameListing(Context context);

    void navigateToRanking(Context context, int gameId);

    /**
     * count the new and installed games
     */
    @Deprecated
    void getGameListSize(DataCallback<Integer> callback);

    /**
     * Synchronous count of new plus installed games, with no refresh.
     */
    int getGameListSize();

    //PROCESSOR
    CommandHandler getLinkedGameListProcessor();

    /**
     * A new handler on each call.
     */
    CommandHandler getBuddyScoreListProcessor();
}
