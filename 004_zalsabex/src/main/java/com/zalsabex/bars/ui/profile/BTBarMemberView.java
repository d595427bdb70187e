/*
 * Shows a bar's members as a grid in a list, four avatars per row, and loads them page by page.
 * The adapter starts with owners and admins read from the local database. Each loadMore then sends
 * a GetMemberListRequest from cursorStart, and onGetMemberList keeps only role 0 members. When
 * fu.a().a returns a non-empty id list for those members, the page is parked in the Temp fields
 * and a user data request goes out for them. mOnGetUserInfos commits the parked page when the
 * reply for that request id succeeds. The handlers are registered in onInstallBBNotification and
 * removed in onFreeBBNotification.
 */
package com.zalsabex.bars.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.network.bar.GetMemberListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.f.k;
import com.veltenex.k.ah;
import com.veltenex.k.b;
import com.veltenex.p.fu;
import com.veltenex.r.a.a.g;
import com.veltenex.r.a.a_2;
import com.veltenex.r.a.e;
import com.veltenex.r.a.i;
import com.veltenex.r.a.j;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.ee;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTBarMemberView extends BBBaseCloseActionListView {
	final static private int ITEMS_PER_ROW = 4;
	int barId;
	MemberListAdapter adapter;
	k mAdminUserReqId;
	k mNormalUserReqId;
	/**
	 * Start position sent with the next GetMemberListRequest; it moves to the reply's nextStart
	 * only when a page is committed, so a failed page is asked for again from the same start.
	 */
	Integer cursorStart = 0;
	/**
	 * These three hold a received page until its user data request succeeds; mHasMoreDataTemp is
	 * true when the reply's nextStart is non-null.
	 */
	Integer mCursorStartTemp;
	boolean mHasMoreDataTemp;
	ArrayList<Pair<Integer, Integer>> mUserInfoStatusValidListTemp;
	/**
	 * Set by onShowView and cleared by onHideView; it decides between a warning box and finishing
	 * the activity when the bar is removed.
	 */
	boolean mShowView = false;

	ee listener;

	/**
	 * Each adapter position is a row of up to ITEMS_PER_ROW members taken from data, a flat list
	 * of (user id, role) pairs in insertion order.
	 */
	class MemberListAdapter extends BaseAdapter {
		private List<Pair<Integer, Integer>> data = new ArrayList<Pair<Integer,Integer>>();
		public MemberListAdapter(BTBarMemberView parent, int barId){
			// Owners and admins come from the database first, so they head the grid before any
			// page from the network.
			List<DBBarMemberInfo> ayList = DatabaseManager.getInstance().getBarMemberDao().getOwnerAndAdmins(barId);
			
			final List<Integer> userIds = new ArrayList<Integer>();
			for(DBBarMemberInfo user : ayList){
				userIds.add(user.getUserId());
				data.add(new Pair<Integer, Integer>(user.getUserId(), user.getRole()));
			}
			
			// When the returned list is non-empty, a new request id is kept in mAdminUserReqId; a
			// reply bearing that id only refreshes the grid.
			final List<Integer> unloadedUserIds = fu.a().a(userIds);
			if(!unloadedUserIds.isEmpty()){
				parent.mAdminUserReqId = new k();
				fu.a().a(parent.mAdminUserReqId, unloadedUserIds);
			}
		}
		/**
		 * An item is dropped only when its user is known and banned; an unknown user (null) is
		 * still added.
		 */
		public void add(final Pair<Integer, Integer> item){
			BBUserInfo user = fu.a().e(item.first);
			if(user == null || user.isUserBanned() == false)
				data.add(item);
		}
		public void addAll(final Collection<Pair<Integer, Integer>> items){
			for(Pair<Integer, Integer> p: items)
				add(p);
		}

		@Override
		public int getCount() {
			// Rows round up: 9 members give ceil(9 / 4.0) = 3 rows, the last holding one member.
			return (int)Math.ceil(data.size() / (float)ITEMS_PER_ROW);
		}

		@Override
		public Object getItem(int pos) {
			// Returns the first pair of the row, so row 2 maps to index 8; past the end it returns
			// null.
			return pos * ITEMS_PER_ROW < data.size() ? data.get(pos * ITEMS_PER_ROW) : null;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public boolean isEnabled(int position){
			// Rows themselves are not selectable; taps go to the avatar click listeners set in
			// getView.
			return false;
		}
		@Override
		public View getView(int pos, View v, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row of four cells is built whenever the given view carries no ViewHolder tag.
			if(v == null || v.getTag() == null || !(v.getTag() instanceof ViewHolder)){
				LinearLayout layout = new LinearLayout(BTBarMemberView.this.getContext());
				layout.setOrientation(LinearLayout.HORIZONTAL);
				v = layout;
				viewHolder = new ViewHolder();
				for(int i = 0; i  < ITEMS_PER_ROW; i++){
					View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bt_bar_member_item, null);
					BBAvatarControl2 avatarView = (BBAvatarControl2)itemView.findViewById(R.id.bt_bar_member_avatar);
					TextView roleLabel = (TextView)itemView.findViewById(R.id.role_label);
					TextView nameLabel = (TextView)itemView.findViewById(R.id.bt_bar_member_name);
					
					// Zero width with weight 1 splits the row width evenly among the four cells.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					viewHolder.add(avatarView, roleLabel, nameLabel);
					lp.weight = 1;
					layout.addView(itemView, lp);
				}
			}else{
				viewHolder = (ViewHolder)v.getTag();
			}
			// For row 2 the offset is 8, so slots 0 to 3 read indexes 8 to 11; with 9 members,
			// slots 1 to 3 get null and their views are hidden.
			final int offset = pos * ITEMS_PER_ROW;
			for(int i = 0 ; i < ITEMS_PER_ROW; ++i){
				Pair<Integer, Integer> item;
				if(offset + i < data.size())
					 item = (Pair<Integer, Integer>)data.get(offset + i);
				else
					item = null;
				BBAvatarControl2 avatarView = viewHolder.getAvatarView(i);
				TextView roleLabel = viewHolder.getRoleLabel(i);
				TextView nameLabel = viewHolder.getNameLabel(i);

				if(item == null){
					avatarView.setVisibility(View.INVISIBLE);
					nameLabel.setVisibility(View.INVISIBLE);
					roleLabel.setVisibility(View.INVISIBLE);
				}else{
					avatarView.setVisibility(View.VISIBLE);
					roleLabel.setVisibility(View.VISIBLE);
					nameLabel.setVisibility(View.VISIBLE);
					avatarView.setAvatarId(1L);
					BBUserInfo user = fu.a().c(item.first);
					avatarView.setAvatarId(user.getAvatar());
					avatarView.setOnClickListener(new MemberClickListener(MemberListAdapter.this, user));					
					nameLabel.setText(user.getDisplayName());
					// role 0 is a plain member, 1 the owner, anything else an admin
					roleLabel.setVisibility(item.second == 0 ? View.INVISIBLE : View.VISIBLE);
					roleLabel.setText(item.second == 1 ? R.string.label_bar_role_owner : R.string.label_bar_role_admin);
					roleLabel.setBackgroundResource(item.second == 1 ? R.drawable.bt_bar_label_owner : R.drawable.bt_bar_label_admin);
				}
			}
			return v;
		}
	}

	/**
	 * Handles member-list replies for the request ids added in loadMore.
	 */
	private BTBarEventUISubscriber onGetMemberList = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		public void onNetworkEvent(g actionEvent) {
			// A failed or unexpected reply passes true to listener, the same value sent when more
			// pages remain.
			if(!(actionEvent instanceof MemberRoleEvent) || !actionEvent.isSuccess() ){
				listener.a(true);
				return;
			}

			MemberRoleEvent evt = (MemberRoleEvent)actionEvent;			
			mCursorStartTemp = evt.nextStart;
			mHasMoreDataTemp = mCursorStartTemp != null;
			final List<Integer> userIds = new ArrayList<Integer>(evt.memberRoles.size());
			mUserInfoStatusValidListTemp = new ArrayList<Pair<Integer, Integer>>(evt.memberRoles.size());
			// Only role 0 pairs are kept, since owners and admins were already added from the
			// database in the adapter's constructor.
			for(Pair<Integer, Integer> p : evt.memberRoles){
				if(p.second == 0){
					userIds.add(p.first);
					mUserInfoStatusValidListTemp.add(p);
				}
			}
			
			final List<Integer> unloadedUsers = fu.a().a(userIds);
			// With an empty list the page is committed at once; otherwise it waits in the Temp
			// fields for mOnGetUserInfos.
			if(unloadedUsers.size() == 0){
				cursorStart = mCursorStartTemp;
				adapter.addAll(mUserInfoStatusValidListTemp);
				adapter.notifyDataSetChanged();
				listener.a(mHasMoreDataTemp);
			}else{
				mNormalUserReqId = new k();
				boolean succ = fu.a().a(mNormalUserReqId, unloadedUsers);
				// If the request cannot be sent, the id is cleared so no later event commits this
				// page, and cursorStart stays unchanged.
				if(!succ){
					mNormalUserReqId = null;
					listener.a(true);
				}
			}
		}
		
	};

	private i mOnGetUserInfos = new j() {
		public void onEvent(a_2 event) {
			if(event instanceof g){
				g actionEvent = (g) event;
				k id = actionEvent.mRequestId;
				if(id != null){
					// The id match separates replies for the member page from replies for the
					// admin list sent by the adapter.
					if(id.equals(mNormalUserReqId)){
						if(actionEvent.isSuccess()){
							adapter.addAll(mUserInfoStatusValidListTemp);
							cursorStart = mCursorStartTemp;
							adapter.notifyDataSetChanged();
							listener.a(mHasMoreDataTemp);
						}else{
							mNormalUserReqId = null;
							listener.a(true);
						}
					}else if( id.equals(mAdminUserReqId)){
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	};

	private j mBarIsRemovedDetected = new j() {
		public void onEvent(a_2 event) {
			// Only removal events for this view's barId act.
			if(event instanceof IDEvent && ((IDEvent) event).mBarId == barId){
				if(mShowView){
					BTBarDeletedWarningBox deletedNotice = new BTBarDeletedWarningBox(getActivity(), 16, true);
					deletedNotice.show();
				}else
					finishActivity();
			}
		}
	};

	public BTBarMemberView(Context context, int barId) {
		super(context);
		this.barId = barId;
		m_actionBar.setTitle(b.d(R.string.bt_bar_members));
		adapter = new MemberListAdapter(this, barId);
		m_view.setFastScrollEnabled(false);
		m_view.setSmoothScrollbarEnabled(true);

		m_view.setAdapter(adapter);
		m_view.setDividerHeight(0);
		// listener wraps a LoadMoreListener, whose run calls loadMore for the next page.
		listener = new ee(new LoadMoreListener(), null, null);
		m_view.setOnScrollListener(listener);
		m_view.setPadding(0, ah.j, 0, 0);
		// The first page is requested only after the adapter and listener exist, since the reply
		// handlers use both.
		loadMore();
	}

	@Override
	public void onInstallBBNotification(){
		super.onInstallBBNotification();
		register("user_info_list", mOnGetUserInfos, e.a);
		register("bar_removed_detected", mBarIsRemovedDetected, e.a);
		register("get_member_list_received", onGetMemberList, e.a);
	}
	@Override
	public void onFreeBBNotification(){
		super.onFreeBBNotification();
		unregister("user_info_list", mOnGetUserInfos, e.a);
		unregister("bar_removed_detected", mBarIsRemovedDetected, e.a);
		unregister("get_member_list_received", onGetMemberList, e.a);
	}
	class LoadMoreListener implements Runnable {	
		@Override
		public void run() {
			loadMore();
		}
	}

	final void loadMore(){
		GetMemberListRequest req = new GetMemberListRequest(barId, cursorStart);
		// The id is added before start so that the reply can be matched to this request.
		onGetMemberList.addRequestId(req.getId());
		req.start();
	}

	@Override
	public void onShowView() {
		mShowView = true;
	}
	@Override
	public void onHideView() {
		mShowView = false;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
	}

}
