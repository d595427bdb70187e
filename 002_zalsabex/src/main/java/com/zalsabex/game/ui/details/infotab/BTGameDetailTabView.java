/*
 * Tab content showing a game's screenshots in a horizontal list, with its description text below.
 * The constructor reads the image list from the given GameInfo and fills the UI at once. On attach
 * it registers the LoadWrapper and asks GameInfo to refresh, firing a LoadEvent with 1 when
 * refreshInfo returns true. onDataRefresh swaps in the new GameInfo and list on SUCCESS and
 * redraws, and fires LoadEvent with 0 for every code. Tapping a screenshot fires
 * DISPLAY_FULL_IMAGE with its position.
 */
package com.zalsabex.game.ui.details.infotab;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.game.GameLayoutResources;
import com.zalsabex.game.GameViewIds;
import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.image.GameImageStore;
import com.zalsabex.game.ui.browser.NetworkImageLoadingTask;
import com.zalsabex.game.ui.widget.ImageLoadingViewPlugin;
import com.zalsabex.game.ui.widget.StartUpImageView;
import com.zalsabex.game.ui.widget.load.LoadWrapper;
import com.zalsabex.game.ui.widget.load.LoadingEvent;
import com.veltenex.event.center.EventCenter;
import com.ixtefen.android.uikit.image.loader.BitmapLoader;
import com.ixtefen.android.uikit.list.horizontal.GHorizontalListAdapter;
import com.ixtefen.android.uikit.list.horizontal.GHorizontalListView;
import com.ixtefen.android.uikit.list.horizontal.OnHorizontalItemClickListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTGameDetailTabView extends GBaseTabContentView implements DataRefreshListener<GameInfo>, OnHorizontalItemClickListener {
    private GHorizontalListView mGameScreensList;
    private TextView mDescription;
    private LoadWrapper mWrapper;
    /**
     * The adapter reads mImageList on every call, so assigning a new list and calling refresh is
     * enough to show it. getCount treats a null list as empty, while getItem expects a non-null
     * list and an index in range.
     */
    private GHorizontalListAdapter mGameScreenAdapter = new GHorizontalListAdapter() {
        @Override
        public int getCount() {
            return mImageList == null ? 0 : mImageList.size();
        }

        @Override
        public String getItem(int position) {
            return mImageList.get(position);
        }

        @Override
        public void bindView(GHorizontalListAdapter.ViewHandler viewHandler, String data, int position) {
            StartUpImageView startUpImageview = (StartUpImageView) viewHandler.getView();

            // Screen size is fetched on each bind and used as the download and file-read bounds.
            Pair<Integer, Integer> size =
                    GameContext.getInstance().getAppResources().getScreenSize();

            // The task needs an ImageLoadingView, so the cell is passed through
            // ImageLoadingViewPlugin. The same URL drives the local read and the fallback
            // download.
            startUpImageview.setImageAsync(new NetworkImageLoadingTask(new ImageLoadingViewPlugin(startUpImageview), new BitmapLoader() {
                @Override
                public Bitmap loadBitmap() {
                    return GameImageStore.loadFileBitmap(data, size.first, size.second);
                }
            }, data, size.first, size.second));
        }

        @Override
        public GHorizontalListAdapter.ViewHandler createView(ViewGroup parent) {
            // Each cell is a bare StartUpImageView with no inflated layout.
            StartUpImageView view = new StartUpImageView(parent.getContext());
            return new GHorizontalListAdapter.ViewHandler(view);
        }
    };

    private GameInfo mGameInfo;
    List<String> mImageList;

    public BTGameDetailTabView(Context context, GameInfo gameInfo) {
        super(context);
        mGameInfo = gameInfo;
        mImageList = mGameInfo.getImageUriList();
        initView(context);
    }

    private void initView(Context context) {
        addView(inflate(context, GameLayoutResources.bt_game_details_tab, null));

        mGameScreensList = (GHorizontalListView) findViewById(GameViewIds.game_screens);
        mGameScreensList.setCachedViewCount(2, 3);
        mGameScreensList.setItemClickListener(this);
        mGameScreensList.setAdapter(mGameScreenAdapter);

        mDescription = (TextView) findViewById(GameViewIds.game_description);

        // Must run after both views are looked up, since updateUI uses them.
        updateUI(mGameInfo);

        // The same class object is passed to every LoadingEvent this view fires.
        mWrapper = new LoadWrapper((FrameLayout) findViewById(GameViewIds.detail_load_wrapper), BTGameDetailTabView.class);
    }

    private void updateUI(GameInfo gameInfo) {
        // Re-queries the adapter so a replaced mImageList takes effect.
        mGameScreensList.refresh();
        mDescription.setText(gameInfo.getDescription());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is the index into the image list, so the full-screen viewer must use the
        // same list order.
        EventCenter.fire("DISPLAY_FULL_IMAGE", position);
    }

    @Override
    public void onDataRefresh(GameInfo gameInfo, ResponseCode code) {
        // Any code other than SUCCESS keeps the current info and screenshots on screen.
        if (code == ResponseCode.SUCCESS) {
            mGameInfo = gameInfo;
            mImageList = mGameInfo.getImageUriList();
            updateUI(gameInfo);
        }
        // Fired whatever the code, so the 0 event follows a refresh even when it failed.
        EventCenter.fire("LoadEvent", new LoadingEvent(0, BTGameDetailTabView.class));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered before the event below is fired.
        mWrapper.register();
        // The 1 event is fired only when refreshInfo returns true.
        if (mGameInfo.refreshInfo(this)) {
            EventCenter.fire("LoadEvent", new LoadingEvent(1, BTGameDetailTabView.class));
        }
    }
}
