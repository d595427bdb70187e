/*
 * Supplies an image browser with one game's image URIs and binds each page to a
 * NetworkImageLoadingTask. The task's loader reads the stored file at screen-size bounds, and the
 * task downloads the image when that read hands back null.
 */
package com.zalsabex.game.ui.browser;

import android.graphics.Bitmap;
import android.util.Pair;

import com.zalsabex.game.core.AppResources;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.image.GameImageStore;
import com.ixtefen.android.uikit.image.browser.GImageBrowserAdapter;
import com.ixtefen.android.uikit.image.loader.BitmapLoader;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.List;

class ImageBrowserHost extends GImageBrowserAdapter<String> {
    /**
     * Resolved once, when the host is created, from the GameContext singleton.
     */
    private AppResources mResourceAPI = GameContext.getInstance().getAppResources();
    private final GameInfo mGameInfo;

    public ImageBrowserHost(int gameId) {
        mGameInfo = new GameInfo(gameId);
    }

    @Override
    public List<String> getDataSource() {
        // The list is handed over as returned, so the number of browser pages follows its size.
        return mGameInfo.getImageUriList();
    }

    @Override
    public void onBindImage(GTouchImageLoadingView imageView, final String imageUrl, int position) {
        // Screen width and height serve as the maximum bounds for both the local file read and the
        // network download, so both paths size the image the same way.
        final Pair<Integer, Integer> size = mResourceAPI.getScreenSize();

        imageView.setImageAsync(new NetworkImageLoadingTask(imageView, new BitmapLoader() {
            @Override
            public Bitmap loadBitmap() {
                return GameImageStore.loadFileBitmap(imageUrl, size.first, size.second);
            }
        }, imageUrl, size.first, size.second));
    }
}
