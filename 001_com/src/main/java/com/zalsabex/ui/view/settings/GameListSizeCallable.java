/*
 * Callable that creates a new GameAPI on each call and returns its game list size as the result.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.gameapi.GameAPI;

import java.util.concurrent.Callable;

final class GameListSizeCallable implements Callable {
    final BTSettingMeView settingView;

    GameListSizeCallable(BTSettingMeView v) {
        this.settingView = v;
    }

    @Override
    public final Object call() {
        return new GameAPI().getGameListSize();
    }
}
