/*
 * Pages through the members of one bar and shows them as a grid of four per row. loadMore sends a
 * member-list request from cursorStart. The response handler builds a pending page in
 * mCursorStartTemp and mUserInfoStatusValidListTemp: on the first page this is the owner and
 * admins from the database, followed by the plain members from the server. It commits the pending
 * page at once if every user's info is already local. Otherwise it fetches the missing users, and
 * mOnGetUserInfos commits the page when the result carrying mNormalUserReqId arrives. Other
 * network listeners update roles, drop kicked or banned members and react to the bar being
 * deleted; all are registered in onInstallBBNotification and removed in onFreeBBNotification.
 */
package com.zalsabex.bars.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.data.UserIdRole;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.event.UpdateAdminEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarLoadMoreBaseListView;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.AnyThreadListener;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The constructor takes a bar id, so the view has none of the standard View constructors; the
 * annotation silences that lint warning.
 */
@SuppressLint("ViewConstructor")
public class BTBarMemberView extends BTBarLoadMoreBaseListView {
    // **************************************************************************************
    // CONSTANT
    // **************************************************************************************
    private static final int ITEMS_PER_ROW = 4; // split the item of member view
                                                // into this many columns

    // **************************************************************************************
    // DATA
    // **************************************************************************************
    MemberListAdapter adapter;
    /**
     * Bar whose members are listed; kick, ban and bar-removed events for other bars are ignored by
     * comparing against it.
     */
    int barId;
    /**
     * -1 means no page has been committed yet; after each committed page it holds that response's
     * nextStart, and null means no more pages. Example: -1, then 20 after a first response with
     * nextStart 20.
     */
    Integer cursorStart = -1;
    /**
     * nextStart of the response whose page is pending; it only reaches cursorStart when that page
     * is committed.
     */
    Integer mCursorStartTemp;
    /**
     * Members of the pending page, added to the adapter only once their user info is available.
     */
    ArrayList<UserIdRole> mUserInfoStatusValidListTemp;
    /**
     * Id of the pending user-info fetch; results with any other id are ignored by mOnGetUserInfos.
     */
    RequestId mNormalUserReqId;

    // **************************************************************************************
    // NETWORK
    // **************************************************************************************

    // ACTION : get list of user ids(userid, role)
    private BTBarEventUISubscriber onGetMemberList = new BTBarEventUISubscriber(
            OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult result) {
            // A failed result, or one of another type, shows status 2 and leaves the cursor
            // unchanged.
            if (result instanceof MemberRoleEvent && result.isSuccess()) {
                MemberRoleEvent res = (MemberRoleEvent) result;
                mCursorStartTemp = res.nextStart;
                List<Integer> userIds = new ArrayList<Integer>(res.mMemberRoleList.size());
                mUserInfoStatusValidListTemp = new ArrayList<UserIdRole>(res.mMemberRoleList.size());
                // cursorStart stays -1 only until the first page is committed, so owner and admins
                // are prepended once, ahead of the plain members.
                if (cursorStart == -1) {
                    //first page of member list, add owner and admins first
                    List<DBBarMemberInfo> owlist = DatabaseManager.getInstance()
                            .getBarMemberDao().getOwnerAndAdmins(barId);
                    for (DBBarMemberInfo o : owlist) {
                        //add the list to be loaded from db
                        userIds.add(o.getUserId());
                        mUserInfoStatusValidListTemp.add(new UserIdRole(o.getUserId(),o.getRole()));
                    }
                }
                // Entries with a nonzero role are dropped, since owners and admins come from the
                // database list on the first page.
                for (UserIdRole roleStatusId:res.mMemberRoleList) {
                    if (roleStatusId.mRole == 0) {
                        userIds.add(roleStatusId.mUserId);
                        mUserInfoStatusValidListTemp.add(roleStatusId);
                    }
                }
                List<Integer> missing = UserInfoManager.getInstance().filterNeedFetch(userIds); // identify which users we don't have info for
                // Every needed user is already known, so the page is committed here without a
                // second request.
                if (missing.size() == 0) { //All user data is loaded from DB
                    cursorStart = mCursorStartTemp;
                    // A null nextStart marks the last page: showStatus(3) then, showStatus(0)
                    // otherwise.
                    boolean end = cursorStart == null;
                    adapter.addAll(mUserInfoStatusValidListTemp);
                    adapter.notifyDataSetChanged();
                    if (end) { // check if remaining is empty (cursor index == null)
                        showStatus(3);
                    } else {
                        showStatus(0);
                    }
                } else { // we need to query the server for users not in DB
                    // A fresh RequestId for each fetch, so results of an earlier fetch no longer
                    // match mNormalUserReqId.
                    mNormalUserReqId = new RequestId();
                    // If the fetch cannot be started, the id is cleared so no result matches, the
                    // pending page is never committed and the load-more footer shows a poor
                    // network state.
                    if (!UserInfoManager.getInstance().markAndFetchUsers(mNormalUserReqId, missing)) {
                        mNormalUserReqId = null;
                        mLoadingStatus = 2;
                        mBTBarLoadMoreView.showNetworkPoor();
                    }
                }
            } else {
                showStatus(2);
            }
        }
    };
    /**
     * Role changes arrive for any request id; the handler does not change the adapter itself but
     * posts the change through LoopScheduler.
     */
    private BTBarEventFreeSubscriber mUpdateAdminReceived = new BTBarEventFreeSubscriber(
            OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult result) {
            if (result.isSuccess() && result instanceof UpdateAdminEvent) {
                UpdateAdminEvent res = (UpdateAdminEvent) result;
                // update replaces the entry for that user in place and does nothing if the user is
                // not in the list.
                final UserIdRole update = new UserIdRole(res.mUserId, res.mRole);
                LoopScheduler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.update(update);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    };

    private BTBarEventUISubscriber mKickBanMemberReceived = new BTBarEventUISubscriber(
            OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onNetworkEvent(CommandResult result) {
            // The same subscriber handles kicks and bans; result.data carries the bar and user
            // ids, and events for other bars are skipped.
            if (result.isSuccess() && result.data instanceof ObjectId) {
                ObjectId objId = (ObjectId) result.data;
                if (objId.getBarId() == barId) {
                    adapter.delete(objId.getUserId());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    // **************************************************************************************
    // BUS
    // **************************************************************************************
    private AnyThreadListener mOnGetUserInfos = new AnyThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            // Only the result whose request id equals mNormalUserReqId completes the pending page;
            // other user-info results pass through untouched.
            if (event instanceof CommandResult) {
                CommandResult res = (CommandResult) event;
                RequestId reqId = res.mRequestId;
                if (reqId != null) {
                    // reload is true when the pending page is the last one (null nextStart); it
                    // then ends with showLoading(false) instead of a load-more status.
                    final boolean reload = (mCursorStartTemp == null) ? true : false;
                    if (reqId.equals(mNormalUserReqId)) {
                        if (res.isSuccess()) {
                            LoopScheduler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Commits the pending page as the direct path in
                                    // onGetMemberList does: cursor advanced, members added, list
                                    // refreshed.
                                    cursorStart = mCursorStartTemp;
                                    adapter.addAll(mUserInfoStatusValidListTemp);
                                    adapter.notifyDataSetChanged();
                                    if (reload) {
                                        showLoading(false);
                                    } else {
                                        showStatus(0);
                                    }
                                }
                            });
                        } else {
                            // On failure the page is not committed and cursorStart is unchanged,
                            // so the next loadMore requests the same page again.
                            LoopScheduler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (reload) {
                                        showLoading(false);
                                    } else {
                                        showStatus(2);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    };

    /**
     * Bus listener to get notified when the bar is deleted
     */
    private MainThreadListener mBarIsRemovedDetected = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            // A removal of this bar either shows the deleted-bar warning, while the view is shown,
            // or finishes the activity directly.
            if (event instanceof IDEvent && ((IDEvent) event).mBarId == barId) {
                if (mShowView) {
                    // pop up alert notifying user the bar is deleted
                    BTBarDeletedWarningBox alert = new BTBarDeletedWarningBox(
                            BTBarMemberView.this.getActivity(),
                            16, true);
                    alert.show();
                } else {
                    finishActivity();
                }
            }
        }
    };

    // **************************************************************************************
    // CONSTRUCTOR
    // **************************************************************************************

    public BTBarMemberView(Context context, int barId) {
        // Only the adapter and list are set up here; the first page is requested later, from
        // onShowViewFirstTime.
        super(context);
        this.barId = barId;
        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_bar_members));
        adapter = new MemberListAdapter(getContext(),barId);
        m_view.setAdapter(adapter);
        m_view.setPadding(0, Dimens.listTopPadding, 0, 0);
    }

    // **************************************************************************************
    // BUS
    // **************************************************************************************

    @Override
    public void onInstallBBNotification() {
        // Kick and ban events both go to mKickBanMemberReceived; each registration has a matching
        // unregister in onFreeBBNotification.
        super.onInstallBBNotification();
        // networkbus
        register("user_info_list", mOnGetUserInfos, BusType.NETWORK_BUS);
        // listen to tell us when to leave this view if the bar is deleted while it's being browsed
        register("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        register("get_member_list_received", onGetMemberList, BusType.NETWORK_BUS);
        register("update_admin_received", mUpdateAdminReceived, BusType.NETWORK_BUS);
        register("kick_received", mKickBanMemberReceived, BusType.NETWORK_BUS);
        register("ban_received", mKickBanMemberReceived, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        // Uses the same names and listeners as onInstallBBNotification, so every registration is
        // undone.
        super.onFreeBBNotification();
        unregister("user_info_list", mOnGetUserInfos, BusType.NETWORK_BUS);
        unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.NETWORK_BUS);
        unregister("get_member_list_received", onGetMemberList, BusType.NETWORK_BUS);
        unregister("update_admin_received", mUpdateAdminReceived, BusType.NETWORK_BUS);
        unregister("kick_received", mKickBanMemberReceived, BusType.NETWORK_BUS);
        unregister("ban_received", mKickBanMemberReceived, BusType.NETWORK_BUS);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
    }

    @Override
    protected boolean showNotificationAction() {
        // overriding to hide the notification action in the ActionBar
        return false;
    }

    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();
        // cursorStart is still -1 here, so this first request also brings in the owner and admins.
        loadMore();
    }

    @Override
    protected void loadMore() {
        // Status 1 is shown while the request runs; the response handler replaces it.
        showStatus(1);
        GetMemberListRequest r = new GetMemberListRequest(barId, cursorStart);
        // The request id is added to the subscriber before start(), so it is already known when
        // the response arrives.
        onGetMemberList.addRequestId(r.getId());
        r.start();
    }

    /**
     * Adapter, an array of arrays for making the member view look more like a grid
     * of ITEMS_PER_ROW items.
     *
     */
    static class MemberListAdapter extends BaseAdapter {

        int mBarId;
        BTBarUserMenuDelegate mUserMenuDelegate;
        /**
         * Worked out once when the adapter is built, from the bar and AppConfig.counter; later
         * role changes do not update it.
         */
        boolean meIsOwnerOrAdmin = false;
        /**
         * Flat member list; rows are made by slicing it into groups of ITEMS_PER_ROW.
         */
        private ArrayList<UserIdRole> data = new ArrayList<UserIdRole>();

        public MemberListAdapter(Context context,int barId) {
            mUserMenuDelegate = new BTBarUserMenuDelegate(context);
            mBarId = barId;
            meIsOwnerOrAdmin = BTBarManager.isOwnerOrAdmin(mBarId, AppConfig.counter);
        }

        /**
         * Users whose info is not loaded yet are kept; only users known to be banned are left out.
         */
        public void add(UserIdRole member) {
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(member.mUserId);
            //To only show non-banned users
            if (userInfo == null || !userInfo.isUserBanned()){
                data.add(member);
            }
        }

        public void addAll(Collection<UserIdRole> members) {
            for (UserIdRole data : members) {
                add(data);
            }
        }

        /**
         * set leaves the list's size unchanged, so it does not break the for-each iteration; break
         * stops after the first matching user.
         */
        public void update(UserIdRole userId) {
            int loc = 0;
            for (UserIdRole u : data) {
                if ( u.mUserId == userId.mUserId) {
                    data.set(loc, userId);
                    break;
                }
                loc++;
            }
        }

        /**
         * Removing through the iterator avoids a ConcurrentModificationException; only the first
         * entry for the user is removed.
         */
        public void delete(int userId) {
            Iterator<UserIdRole> iter = data.iterator();
            while (iter.hasNext()) {
                UserIdRole user = iter.next();
                if (user.mUserId == userId) {
                    iter.remove();
                    break;
                }
            }
        }

        @Override
        public int getCount() {
            // Number of rows, rounded up: 9 members give ceil(9/4) = 3 rows, and an empty list
            // gives 0.
            return (int) Math.ceil(data.size() / (float) ITEMS_PER_ROW);
        }

        @Override
        public Object getItem(int position) {
            // First member of the row, or null if the row starts past the end of the list.
            return position * ITEMS_PER_ROW < data.size() ? data.get(position * ITEMS_PER_ROW) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows are disabled so the list does not handle taps itself; each avatar has its own
            // click listener.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // holds references to different views
            // making views visible/invisible/gone depending on user available
            // for that item
            final ViewHolder vh;

            // A recycled row is reused only if its tag is a ViewHolder; otherwise a new row of
            // ITEMS_PER_ROW cells is built.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                convertView = row;
                // create a new view holder to store different views in this row
                // of different users
                vh = new ViewHolder();
                for (int i = 0; i < ITEMS_PER_ROW; i++) {
                    View member = LayoutInflater.from(
                            parent.getContext()).inflate(R.layout.bt_bar_member_item, null);
                    BBAvatarControl2 avatarView = (BBAvatarControl2) member
                            .findViewById(R.id.bt_bar_member_avatar);
                    TextView roleLabel = (TextView) member.findViewById(R.id.role_label);
                    TextView nameLabel = (TextView) member.findViewById(R.id.bt_bar_member_name);
                    // Width 0 with weight 1 makes the four cells share the row width equally.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    vh.add(avatarView, roleLabel, nameLabel); // add references to this new view in the viewholder
                    params.weight = 1;
                    // add this view to the row layout for viewing
                    row.addView(member, params);
                }
                // add viewholder to the view
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // compute starting index offset of the ROW (ITEMS_PER_ROW row)
            // so that we can apply to each member item accordingly
            int offset = ITEMS_PER_ROW * (position);

            // compute the user information for each user inside this particular row
            for (int i = 0; i < ITEMS_PER_ROW; i++) {
                // Row 2 covers indices 8 to 11; with 9 members, cells 9 to 11 get null and are
                // hidden.
                final UserIdRole role = (offset + i < data.size()) ? data.get(offset + i) : null;

                BBAvatarControl2 avatarView = vh.getAvatarView(i);
                TextView roleLabel = vh.getRoleLabel(i);
                TextView nameLabel = vh.getNameLabel(i);
                if (role == null) {
                    // INVISIBLE rather than GONE, so empty cells keep their width and a short last
                    // row stays aligned with the rows above.
                    avatarView.setVisibility(View.INVISIBLE);
                    nameLabel.setVisibility(View.INVISIBLE);
                    roleLabel.setVisibility(View.INVISIBLE);
                } else {
                    avatarView.setVisibility(View.VISIBLE);
                    roleLabel.setVisibility(View.VISIBLE);
                    nameLabel.setVisibility(View.VISIBLE);

                    avatarView.setAvatarId(1L);
                    // Reads user info that the load path filled beforehand through filterNeedFetch
                    // and markAndFetchUsers or getUserInfoOrLoad.
                    final BBUserInfo info = UserInfoManager.getInstance().getUserInfo(role.mUserId);
                    avatarView.setAvatarId(info.getAvatar());

                    // The listener is rebuilt on each bind, so a recycled cell acts on the user it
                    // now shows.
                    avatarView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An owner or admin tapping someone else's avatar gets the action
                            // menu; all other taps, including on one's own avatar, open the
                            // profile.
                            if(meIsOwnerOrAdmin && !info.getUserId().equals(AppConfig.counter)){
                                PopupMenu popupMenu = new PopupMenu(v.getContext(),ResourceUtil.getString(R.string.bt_bar_actions));
                                mUserMenuDelegate.setInfo(mBarId, info.getUserId(), info.getDisplayName());
                                popupMenu.setMenuListener(mUserMenuDelegate);
                                mUserMenuDelegate.setMenuView(popupMenu);
                                popupMenu.buildFullscreenMenu();
                                popupMenu.showAnchored(v);
                            } else {
                                ActivityLauncher.userProfile(v.getContext(),info.getUserId());
                            }

                        }
                    });

                    nameLabel.setText(info.getDisplayName());

                    // Role 0 hides the label; role 1 shows the owner text and background, and any
                    // other nonzero role shows the admin ones.
                    roleLabel.setVisibility(role.mRole == 0 ? View.INVISIBLE : View.VISIBLE);
                    roleLabel.setText(role.mRole == 1 ? R.string.label_bar_role_owner
                            : R.string.label_bar_role_admin);
                    roleLabel.setBackgroundResource(role.mRole == 1 ? R.drawable.bt_bar_label_owner
                            : R.drawable.bt_bar_label_admin);
                }
            }

            return convertView;
        }
    }

    /**
     * The avatar, role and name views of one row's cells, by column 0..ITEMS_PER_ROW-1, in the
     * order the cells are added to the row.
     */
    static class ViewHolder {
        /**
         * Views of one row's cells by column; getView fills each list in the same loop, so the
         * three lists share indices.
         */
        private final ArrayList<BBAvatarControl2> mAvatarViews = new ArrayList<BBAvatarControl2>(ITEMS_PER_ROW);
        private final ArrayList<TextView> mRoleLabels = new ArrayList<TextView>(ITEMS_PER_ROW);
        private final ArrayList<TextView> mNameLabels = new ArrayList<TextView>(ITEMS_PER_ROW);

        final void add(BBAvatarControl2 avatarView, TextView roleLabel, TextView nameLabel) {
            mAvatarViews.add(avatarView);
            mRoleLabels.add(roleLabel);
            mNameLabels.add(nameLabel);
        }

        final BBAvatarControl2 getAvatarView(int index) {
            return mAvatarViews.get(index);
        }

        final TextView getRoleLabel(int index) {
            return mRoleLabels.get(index);
        }

        final TextView getNameLabel(int index) {
            return mNameLabels.get(index);
        }
    }
}
