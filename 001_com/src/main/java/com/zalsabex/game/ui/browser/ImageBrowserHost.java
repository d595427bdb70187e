/*
 * Supplies an image browser with a game's image URIs and loads each one into its touch view. The
 * list comes from a GameInfo built from the game id. Each image is fetched with Picasso, resized
 * to the screen size reported by the resource API, and scaled to fit inside it.
 */
package com.zalsabex.game.ui.browser;

import android.util.Pair;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.game.GameInfo;
import com.veltenex.app.AppContext;
import com.ixtefen.android.uikit.image.browser.BaseImageBrowserHost;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.List;

class ImageBrowserHost extends BaseImageBrowserHost<String> {

    private IResourceAPI mResourceAPI = ApiManager.getInstance().getResourceAPI();
    private final GameInfo mGameInfo;

    public ImageBrowserHost(int gameid) {
        mGameInfo = new GameInfo(gameid);
    }

    @Override
    public List<String> getDataSource() {
        return mGameInfo.getImageUriList();
    }

    @Override
    public void onBindImage(GTouchImageLoadingView imageView, String data, int position) {
        Pair<Integer, Integer> screenSize = mResourceAPI.getScreenSize();
        // centerInside keeps the whole image visible within the screen bounds instead of cropping
        // it. Picasso requires a positive resize before centerInside, so the two calls must stay
        // in this order.
        AppContext.getPicasso().load(data).resize(screenSize.first, screenSize.second).centerInside().into(imageView.getActualImageView());
    }
}
