/*
 * Shows a profile cell listing the forums a user joined and that user's thread, post, comment and
 * like counts, filled in by a chain of network requests. A refresh event on the UI bus calls
 * sendRequests, which either asks for the stats directly or first asks for the user's bar list.
 * The bar list handler resolves each bar from the local bar table and fetches any missing or
 * expired ones before it asks for the stats. The view is redrawn by updateUI when the stats
 * response arrives, reading the shared joinedBars, barLevels and count fields. Responses reach the
 * handlers only while the registrations made in onInstallNotification are in place, and
 * onFreeNotification removes them.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetOneBarListRequest;
import com.zalsabex.bars.network.UserStatsRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost$OnJoinBar;
import com.zalsabex.bars.ui.user.BTBarUserActivity;
import com.zalsabex.bars.ui.user.BTBarUserTabContent;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTBarProfileItemHost extends ProfileCell {
    /**
     * Upper bound on the bar rows drawn by updateUI; with nine joined bars only the first six
     * appear.
     */
    private static final int MAX_BAR = 6;
    /**
     * The user whose bars and stats are requested, and who is passed to BTBarUserActivity on a
     * tap.
     */
    int mUserId;
    private LinearLayout joinedForums;
    private LinearLayout statsView;
    private TextView forumTitle;
    private TextView threadsNum;
    private TextView postsNum;
    private TextView commentsNum;
    private TextView likesNum;

    private View rootView;
    /**
     * joinedBars and barLevels are parallel lists: the level at index i belongs to the bar at
     * index i, so every add to one is matched by an add to the other.
     */
    List<DBBarInfo> joinedBars = new ArrayList<>();
    List<Integer> barLevels = new ArrayList<>();
    /**
     * Set only when some bars had to be fetched: the ids sent in GetBarInfoRequest and the level
     * of every bar in the list, both read back by mBarInfoReceived.
     */
    List<Integer> barIdList;
    Map<Integer,Integer> mLevelMap;

    private BTBarItemHost$OnJoinBar onJoinBar;

    /**
     * Counts from the last stats response, zero until one arrives; they decide whether the stats
     * row shows and are read again at each tap.
     */
    public int threadCount;
    public int postCount;
    public int commentCount;
    public int likeCount;


    public BTBarProfileItemHost(Context context, int userId) {
        super(1);
        mUserId = userId;

        onJoinBar = new BTBarItemHost$OnJoinBar(context);
    }

    public void onInstallNotification() {
        EventBus2.register("refresh_profile_item", mOnRefresh, BusType.UI_BUS);
        EventBus2.register("one_bar_list_received", onOneBarList, BusType.NETWORK_BUS);
        EventBus2.register("user_stats_received", onUserStats, BusType.NETWORK_BUS);
        EventBus2.register("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
    }

    public void onFreeNotification(){
        EventBus2.unregister("refresh_profile_item", mOnRefresh, BusType.UI_BUS);
        EventBus2.unregister("one_bar_list_received", onOneBarList, BusType.NETWORK_BUS);
        EventBus2.unregister("user_stats_received", onUserStats, BusType.NETWORK_BUS);
        EventBus2.unregister("get_bar_info_received", mBarInfoReceived, BusType.NETWORK_BUS);
    }

    /**
     * The join listener is registered only between onShowView and onHideView, apart from the
     * onInstallNotification/onFreeNotification pair.
     */
    public void onShowView() {
        EventBus2.register("join_bar_received", onJoinBar, BusType.NETWORK_BUS);
    }

    public void onHideView() {
        EventBus2.unregister("join_bar_received", onJoinBar, BusType.NETWORK_BUS);
    }

    @Override
    public View getItemView(Context context) {
        // The layout is inflated into a fresh container, which is what gets returned, and it
        // starts hidden until updateUI finds something to show.
        LinearLayout container = new LinearLayout(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.bt_bar_user_profile_widget, container);
        rootView.setVisibility(View.GONE);
        forumTitle = (TextView) rootView.findViewById(R.id.bar_title);
        joinedForums = (LinearLayout) rootView.findViewById(R.id.joined_forums);
        statsView = (LinearLayout) rootView.findViewById(R.id.bar_user_stats);
        threadsNum = (TextView) rootView.findViewById(R.id.threads_num);
        postsNum = (TextView) rootView.findViewById(R.id.posts_num);
        commentsNum = (TextView) rootView.findViewById(R.id.comments_num);
        likesNum = (TextView) rootView.findViewById(R.id.likes_num);
        ((View)threadsNum.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> counts = new ArrayList<Integer>(Arrays.asList(threadCount, postCount, commentCount, likeCount));
                BTBarUserActivity.navigate(v.getContext(), counts, mUserId, BTBarUserTabContent.Type.THREAD.ordinal());
            }
        });
        ((View)postsNum.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> counts = new ArrayList<Integer>(Arrays.asList(threadCount, postCount, commentCount, likeCount));
                BTBarUserActivity.navigate(v.getContext(), counts, mUserId, BTBarUserTabContent.Type.POST.ordinal());
            }
        });
        ((View)commentsNum.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> counts = new ArrayList<Integer>(Arrays.asList(threadCount, postCount, commentCount, likeCount));
                BTBarUserActivity.navigate(v.getContext(), counts, mUserId, BTBarUserTabContent.Type.COMMENT.ordinal());
            }
        });
        ((View)likesNum.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> counts = new ArrayList<Integer>(Arrays.asList(threadCount, postCount, commentCount, likeCount));
                BTBarUserActivity.navigate(v.getContext(), counts, mUserId, BTBarUserTabContent.Type.LIKE.ordinal());
            }
        });

        // Draws any data that arrived before the view existed, since updateUI skipped drawing
        // while rootView was null.
        updateUI();
        return container;
    }

    final void updateUI() {
        // Before getItemView runs there is no view, so responses only update the fields.
        if (rootView != null) {
            Context context = rootView.getContext();
            // A user counts as active when the four counts sum above zero, e.g. 0+2+0+0; the cell
            // is hidden only for a user with no bars who is also not active.
            boolean userActivated = (threadCount + postCount + commentCount + likeCount) > 0;
            int visibility = (joinedBars.isEmpty() && !userActivated) ? View.GONE : View.VISIBLE;
            rootView.setVisibility(visibility);
            if(joinedBars.isEmpty() && !userActivated) {
                notifyEmpty();
            } else {
                notifyNotEmpty();
            }

            // An active user gets the plain title; otherwise the title carries the bar count, e.g.
            // 3 for three joined bars.
            if(userActivated) {
                forumTitle.setText(R.string.bt_bar_title);
            }
            else {
                forumTitle.setText(ResourceUtil.getString(R.string.bt_bar_title_with_number, joinedBars.size()));
            }
            joinedForums.setVisibility(joinedBars.isEmpty() ? View.GONE : View.VISIBLE);
            // Rows are rebuilt from scratch on every call, so repeated updates don't stack
            // duplicate rows.
            joinedForums.removeAllViews();
            for(int i = 0; i < Math.min(MAX_BAR, joinedBars.size()); i ++) {
                DBBarInfo barInfo = joinedBars.get(i);
                if(barInfo != null) {
                    BTBarItemHost host = new BTBarItemHost(barInfo, false);
                    View view = host.createUI(context);
                    host.setDividerType(0);
                    // The level comes from the parallel list at the same index as the bar.
                    host.setLevel(barLevels.get(i));
                    host.onBindData(view);
                    joinedForums.addView(view);
                    if(i == 0){
                        view.findViewById(R.id.bar_home_divider).setVisibility(View.GONE);
                    }
                }
            }
            statsView.setVisibility(userActivated ? View.VISIBLE : View.GONE);
            threadsNum.setText(DisplayFormat.formatCount(Integer.valueOf(threadCount)));
            postsNum.setText(DisplayFormat.formatCount(Integer.valueOf(postCount)));
            commentsNum.setText(DisplayFormat.formatCount(Integer.valueOf(commentCount)));
            likesNum.setText(DisplayFormat.formatCount(Integer.valueOf(likeCount)));
        }
    }

    /**
     * Handles the user's bar list by restarting both lists, recording each bar's level and
     * checking each bar against its cached row. A missing or expired row goes to unsolved, a
     * cached row that is invalid or deleted is dropped without a refetch, and the rest are added
     * at once. For members A (cached, valid), B (missing) and C (cached, deleted), joinedBars
     * becomes [A] and unsolved becomes [B].
     */
    private BTBarEventUISubscriber onOneBarList = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult result) {
            if(result instanceof  NetworkEvent && result.isSuccess()) {
                joinedBars.clear();
                barLevels.clear();
                List<MemberInfo> memberInfos = (List<MemberInfo>)result.data;
                List<Integer> unsolved = new ArrayList<>();
                BarInfoDao dao = DatabaseManager.getInstance().getBarInfoDao();
                Map<Integer,Integer> levelMap = new HashMap<>();
                // A null list leaves both lists empty and goes straight to the stats request.
                if(memberInfos != null) {
                    for(MemberInfo info : memberInfos) {
                        levelMap.put(info.barid, info.level);
                        DBBarInfo barInfo = dao.get(info.barid);
                        if(barInfo == null || barInfo.isExpired()) {
                            unsolved.add(info.barid);
                        }
                        else if(barInfo.isValid() && !barInfo.isDeleted()) {
                            joinedBars.add(barInfo);
                            barLevels.add(info.level);
                        }

                    }
                }
                // With nothing to fetch, the stats are requested now; otherwise the unsolved ids
                // and the level map are kept for mBarInfoReceived, which requests the stats after
                // the fetch.
                if(unsolved.isEmpty()) {
                    UserStatsRequest mUserStatsReq = new UserStatsRequest(mUserId);
                    mUserStatsReq.start();
                    onUserStats.addRequestId(mUserStatsReq.getId());
                }
                else {
                    barIdList = unsolved;
                    mLevelMap = levelMap;
                    GetBarInfoRequest request = new GetBarInfoRequest(unsolved);
                    mBarInfoReceived.addRequestId(request.getId());
                    request.start();
                }
            }
        }
    };

    /**
     * Re-reads the fetched bars from the local table and appends the valid, undeleted ones after
     * the cached ones, so in the example above joinedBars becomes [A, B]. Only a successful
     * response goes on to request the stats.
     */
    BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID){
        @Override
        public void onNetworkEvent(CommandResult result) {
            if(result.isSuccess()) {
                List<DBBarInfo> barInfos = DatabaseManager.getInstance().getBarInfoDao().getMultiple(barIdList);
                for(DBBarInfo info : barInfos) {
                    if(info.isValid() && !info.isDeleted()) {
                        joinedBars.add(info);
                        barLevels.add(mLevelMap.get(info.getBarId()));
                    }
                }

                UserStatsRequest mUserStatsReq = new UserStatsRequest(mUserId);
                mUserStatsReq.start();
                onUserStats.addRequestId(mUserStatsReq.getId());
            }
        }
    };

    /**
     * Stores the four counts, treating a missing count as zero; within the request chain this is
     * the only handler that redraws the cell.
     */
    BTBarEventUISubscriber onUserStats = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID){
        @Override
        public void onNetworkEvent(CommandResult result) {
            if(result instanceof  NetworkEvent && result.isSuccess()) {
                UserStats stats = (UserStats)((NetworkEvent) result).data;
                threadCount = stats.threadcount == null ? 0 : stats.threadcount.intValue();
                postCount = stats.postcount == null ? 0 : stats.postcount.intValue();
                commentCount = stats.commentcount == null ? 0 : stats.commentcount.intValue();
                likeCount = stats.likecount == null ? 0 : stats.likecount.intValue();
                updateUI();
            }
        }
    };

    /**
     * A refresh event on the UI bus restarts the whole request chain.
     */
    private MainThreadListener mOnRefresh = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent e) {
            sendRequests();
        }
    };

    /**
     * Picks where the chain starts; the subscribers are built with FIRE_FOR_ONE_REQUEST_ID, and
     * each request's id is added to the subscriber that handles its response.
     */
    public void sendRequests() {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(mUserId);
        // A known user who joined no forum only needs the stats, not the bar list
        if(userInfo.getVersion() > 0 && !userInfo.isUserJointAForum()) {
            UserStatsRequest mUserStatsReq = new UserStatsRequest(mUserId);
                onUserStats.addRequestId(mUserStatsReq.getId());
            mUserStatsReq.start();
        } else {
            // Otherwise the bar list comes first, and the stats request follows from its handler.
            GetOneBarListRequest req = new GetOneBarListRequest(mUserId);
            onOneBarList.addRequestId(req.getId());
            req.start();
        }
    }
}
