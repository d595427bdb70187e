/*
 * Shows a game's description and a horizontal strip of its screenshots as a tab, and refreshes
 * them when the view is attached. The constructor takes the image list from the given GameInfo,
 * builds the shared cell layout params and inflates the layout. Attaching registers the load
 * wrapper and asks the GameInfo to refresh with this view as the listener, firing a loading event
 * when refreshInfo reports true. onDataRefresh swaps in the new GameInfo and image list on
 * success, and fires the loading-finished event on every call. Tapping a screenshot fires
 * DISPLAY_FULL_IMAGE with its list position.
 */
package com.zalsabex.game.ui.details.infotab;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GameInfo;
import com.zalsabex.game.ui.widget.load.LoadWrapper;
import com.zalsabex.game.ui.widget.load.LoadingEvent;
import com.veltenex.app.AppContext;
import com.veltenex.log.Dimens;
import com.veltenex.event.center.EventCenter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.List;

public class BTGameDetailTabView extends GBaseTabContentView implements DataRefreshListener<GameInfo> {
    private GameInfo mGameInfo;
    private TextView mDescription;
    private RecyclerView mGameScreensList;

    /**
     * Read by the adapter on every bind and count. It is replaced wholesale on a successful
     * refresh and may be null, which getItemCount treats as zero items.
     */
    List<String> mImageList;
    View.OnClickListener mImageClickListener;
    LinearLayout.LayoutParams imageLayoutParams;
    AbsListView.LayoutParams cellLayoutParams;

    private LoadWrapper mWrapper;
    private RecyclerView.Adapter<GameScreenViewHolder> mAdapter;//Gallery

    public BTGameDetailTabView(Context context, GameInfo gameInfo) {
        super(context);
        mGameInfo = gameInfo;
        mImageList = mGameInfo.getImageUriList();

        // Each screenshot cell is two units wide and three units tall, with SPACING on both sides.
        // These params objects are shared by every cell the adapter creates.
        imageLayoutParams = new LinearLayout.LayoutParams(Dimens.UNIT_SIZE * 2, Dimens.UNIT_SIZE * 3);
        imageLayoutParams.leftMargin = Dimens.SPACING;
        imageLayoutParams.rightMargin = Dimens.SPACING;
        cellLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT);

        initView(context);
    }

    private void initView(Context context) {
        addView(inflate(context, R.layout.bt_game_details_tab, null));

        mGameScreensList = (RecyclerView)findViewById(R.id.game_screens);
        // One listener serves all thumbnails. The tag it forwards is the adapter position set in
        // onBindViewHolder, so the full-image handler receives an Integer index into the image
        // list.
        mImageClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCenter.fire("DISPLAY_FULL_IMAGE", v.getTag());
            }
        };

        mAdapter = new RecyclerView.Adapter<GameScreenViewHolder>() {

            @Override
            public GameScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(imageLayoutParams);
                imageView.setOnClickListener(mImageClickListener);
                // The ImageView is wrapped in a LinearLayout so the cell can carry
                // cellLayoutParams. GameScreenViewHolder reads the image back as child 0 of this
                // layout.
                LinearLayout layout = new LinearLayout(getContext());
                layout.addView(imageView, imageLayoutParams);
                layout.setLayoutParams(cellLayoutParams);
                return new GameScreenViewHolder(layout);
            }

            @Override
            public void onBindViewHolder(GameScreenViewHolder holder, int position) {
                String data = mImageList.get(position);
                // The tag is set again on each bind because recycled cells move to new positions.
                holder.mImageView.setTag(position);
                // For an empty URI, any pending Picasso load on this recycled view is cancelled
                // first, so an older request cannot overwrite the error image.
                if (TextUtils.isEmpty(data)) {
                    AppContext.getPicasso().cancelRequest(holder.mImageView);
                    holder.mImageView.setImageResource(R.drawable.image_error);
                } else {
                    // fit() defers loading until the view has a measured size and scales the image
                    // to it.
                    AppContext.getPicasso().load(data).error(R.drawable.image_error).fit().into(holder.mImageView);
                }
            }

            @Override
            public int getItemCount() {
                return mImageList == null ? 0 : mImageList.size();
            }
        };
        mGameScreensList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGameScreensList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mDescription = (TextView)findViewById(R.id.game_description);
        // updateUI uses both mAdapter and mDescription, so it must run after both are assigned.
        // mWrapper is created afterwards and is first used in onAttachedToWindow.
        updateUI(mGameInfo);
        mWrapper = new LoadWrapper((FrameLayout) findViewById(R.id.detail_load_wrapper), BTGameDetailTabView.class);
    }

    private void updateUI(GameInfo gameInfo) {
        mAdapter.notifyDataSetChanged();
        mDescription.setText(gameInfo.getDescription());
    }

    @Override
    public void onDataRefresh(GameInfo newBean, ResponseCode responseCode) {
        // On failure the previous GameInfo and image list stay on screen; only the loading
        // indicator is cleared below.
        if (responseCode == ResponseCode.SUCCESS) {
            mGameInfo = newBean;
            mImageList = mGameInfo.getImageUriList();
            updateUI(newBean);
        }
        // loading finished
        EventCenter.fire("LoadEvent", new LoadingEvent(0, BTGameDetailTabView.class));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWrapper.register();
        // A true result from refreshInfo is treated as a started load. LoadingEvent code 1 marks
        // the start here and code 0 in onDataRefresh marks the finish, both keyed by this class as
        // the LoadWrapper is.
        if (mGameInfo.refreshInfo(this)){
            // loading started
            EventCenter.fire("LoadEvent", new LoadingEvent(1, BTGameDetailTabView.class));
        }
    }
}
