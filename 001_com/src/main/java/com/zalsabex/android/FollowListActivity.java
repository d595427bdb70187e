/*
 * Shows a follow list for one user id, with pull-to-refresh and load-more. When a session is
 * active, onCreate picks a FollowModel by the type extra and wires objects that all go through the
 * activity. FollowListObserver pushes item lists into FollowListAdapter and stops the spinner, and
 * HasMoreObserver toggles load-more. RefreshListener and LoadMoreListener read the model at event
 * time and call refresh or loadMore with the uid. Views are fetched through findCachedView.
 */
package com.zalsabex.android;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.liveshow.widget.TTFollowButton;
import com.zalsabex.video.FollowModel;
import com.zalsabex.video.FollowRecommendModel;
import com.zalsabex.video.FollowerItem;
import com.zalsabex.video.FollowerModel;
import com.zalsabex.video.FollowingModel;
import com.zalsabex.video.ListViewWithLoadMore;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.ui.base.BTCompatActivity;
import com.veltenex.ui.control.BBActionBar;
import com.ixtefen.android.talktalk.widget.TTTextView;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FollowListActivity extends BTCompatActivity {

    private FollowModel model;

    /** The list's model, read by FollowToggleClickListener; null without an active session. */
    final FollowModel getFollowModel() {
        return model;
    }
    
    
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an active session no layout, model, observer or listener is set up, so model
        // stays null.
        if (isSessionActive()) {
            setContentView(R.layout.activity_follow_list);
            String title = getIntent().getStringExtra("title");
            // The uid extra, default 0, is held as position and passed to refresh, loadMore and
            // the listeners.
            int position = getIntent().getIntExtra("uid", 0);
            int type = getIntent().getIntExtra("type", 0);

            ((BBActionBar) findCachedView(ResourceIds.bbActionBar)).setTitle(title);
            ((BBActionBar) findCachedView(ResourceIds.bbActionBar)).setHomeAction(new FinishOnClickListener(this));

            final FollowListAdapter adapter = new FollowListAdapter(this);

            FollowModel followModel;
            // A type of 0 selects FollowerModel, 1 selects FollowingModel, and any other value
            // selects FollowRecommendModel. ViewModelProviders scopes the model to this activity,
            // so it outlives configuration changes.
            switch (type) {
                case 0: {
                    followModel = ViewModelProviders.of(this).get(FollowerModel.class);
                    break;
                }
                case 1: {
                    followModel = ViewModelProviders.of(this).get(FollowingModel.class);
                    break;
                }
                default: {
                    followModel = ViewModelProviders.of(this).get(FollowRecommendModel.class);
                    break;
                }
            }
            
            model = followModel;
            MutableLiveData<ArrayList<FollowerItem>> followItems = model != null ? model.getFollowItems() : null;
            if (followItems != null) {
                // The activity is the lifecycle owner, so updates arrive only while it is started
                // and stop when it is destroyed.
                followItems.observe(this, new FollowListObserver<ArrayList<FollowerItem>>(this, adapter));
            }
            
            ((SwipeRefreshLayout) findCachedView(ResourceIds.pullToRefresh))
                    .setOnRefreshListener(new RefreshListener(this, position));

            ((ListViewWithLoadMore) findCachedView(ResourceIds.btFollowingList))
                    .setLayoutManager(new LinearLayoutManager(this));
            ((ListViewWithLoadMore) findCachedView(ResourceIds.btFollowingList)).setAdapter(adapter);

            ((ListViewWithLoadMore) findCachedView(ResourceIds.btFollowingList))
                    .setOnLoadMore(new LoadMoreListener(this, position));

            MutableLiveData<Boolean> followState = model != null ? model.getFollowState() : null;
            if (followState != null) {
                followState.observe(this, new HasMoreObserver<Boolean>(this));
            }
            
            if (model != null) {
                // This is the initial load; its items reach the adapter through the observer
                // registered above.
                model.refresh(position);
            }
        }
    }

    private HashMap viewCache;

    public final FollowModel getModel() {
        return model;
    }
    
    /**
     * Looks each id up once and keeps the view in a lazily created map. A null lookup is stored
     * too, but it is queried again on the next call because get also returns null for it.
     */
    public final View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Keeps its own list of items; setItems replaces the whole list and redraws every row.
     */
    public static final class FollowListAdapter extends RecyclerView.Adapter {

        private ArrayList<FollowerItem> list = new ArrayList();
        final FollowListActivity activity;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FollowViewHolder followHolder = (FollowViewHolder) holder;
            FollowerItem followUser = list.get(position);
            View itemView = followHolder.itemView;

            TTTextView nameView = (TTTextView) itemView.findViewById(ResourceIds.bt_taktalk_dj_name);
            nameView.setText(followUser.getName());

            if (followUser.getAvatarUri() != null) {
                RequestCreator request = AppContext.getImageLoader().load(followUser.getAvatarUri()).placeholder(R.drawable.avatar_def).fit().centerCrop();
                request.into((CircleImageView) itemView.findViewById(ResourceIds.bt_talktalk_dj_profile));
            } else {
                ((CircleImageView) itemView.findViewById(ResourceIds.bt_talktalk_dj_profile))
                        .setImageResource(R.drawable.avatar_def);
            }

            // the follow button is hidden on the current user's own entry
            Integer myUserId = AppConfig.counter;
            int uid = followUser.getUserId();
            // When no current user id is set, every entry shows the button.
            if (myUserId == null || myUserId.intValue() != uid) {
                TTFollowButton followButton = (TTFollowButton) itemView.findViewById(ResourceIds.bt_talktalk_dj_action_button);
                followButton.setVisibility(View.VISIBLE);
                // followCount holds the follow status, as in FollowerItem: 0 means not followed and
                // 1 means followed. Other values leave the button unchanged.
                switch (followUser.getFollowCount()) {
                    case 0:
                        followButton.setFollowed(false);
                        break;
                    case 1:
                        followButton.setFollowed(true);
                        break;
                    // A status of 2 marks the button followed and then replaces its label with the
                    // pending text.
                    case 2:
                        followButton.setFollowed(true);
                        followButton.setText(itemView.getContext().getText(R.string.bt_pending));
                        break;
                    default:
                        break;
                }
            } else {
                TTFollowButton followButton = (TTFollowButton) itemView.findViewById(ResourceIds.bt_talktalk_dj_action_button);
                followButton.setVisibility(View.GONE);
            }

            TTTextView followersView = (TTTextView) itemView.findViewById(ResourceIds.bt_taktalk_dj_followers);
            // relation holds the follower count. Only counts above 1 use the plural string: 0 and
            // 1 give the singular form, and 2 gives the plural.
            followersView.setText(itemView.getContext().getString(
                    followUser.getRelation() > 1 ? R.string.tt_followers_s : R.string.tt_follower_s,
                    Integer.valueOf(followUser.getRelation())));
            // The view is re-tagged on each bind, so a recycled view always carries the item it
            // shows now.
            itemView.setTag(followUser);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the view to its parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user, parent, false);

            return new FollowViewHolder(this.activity, view);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Null or empty input is ignored and the old items stay on screen, so an empty result
         * after a refresh does not clear the list.
         */
        public void setItems(List<FollowerItem> items) {
            if (items != null && !items.isEmpty()) {
                this.list.clear();
                list.addAll(items);
                notifyDataSetChanged();
            }
        }

        public FollowListAdapter(FollowListActivity activity) {
            this.activity = activity;
        }
    }

    public static final class FollowViewHolder extends RecyclerView.ViewHolder {
        final FollowListActivity activity;

        public FollowViewHolder(FollowListActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            // Listeners are attached once per holder, not on each bind, and receive the item view
            // instead of an item.
            itemView.setOnClickListener(
                    new FollowUserClickListener(itemView));
            ((TTFollowButton) itemView.findViewById(ResourceIds.bt_talktalk_dj_action_button))
                    .setOnClickListener(new FollowToggleClickListener(this, itemView));
        }
    }
}
