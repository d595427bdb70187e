/*
 * Shows a bar's members as a list in which each row holds four user cells. The adapter starts with
 * the bar's owners and admins from the local database. loadMore then pages through members from
 * the network, starting at cursorStart, and appends only plain members (role 0), since the others
 * are already present. After each page the scroll listener is told whether more pages remain, and
 * getView maps four consecutive entries onto each row's cells.
 */
package com.zalsabex.bars.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.network.bar.GetMemberListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.BBUserGridItemView;
import com.veltenex.ui.control.LoadMoreScrollListener;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.UiMetrics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTBarMemberView extends BBBaseCloseActionListView {

    private static final int ITEMS_PER_ROW = 4;
    MemberListAdapter adapter;
    LoadMoreScrollListener listener;
    private int barId;
    
    /**
     * Start position of the next page request; it becomes null once a response carries no
     * nextStart.
     */
    Integer cursorStart = 0;
    
	public BTBarMemberView(Context context, int barId) {
		super(context);
		this.barId = barId;
        m_actionBar.setTitle(ResourceUtils.getString(R.string.bt_bar_members));
        this.adapter = new MemberListAdapter(this, barId);
        m_view.setFastScrollEnabled(false);
        m_view.setSmoothScrollbarEnabled(true);

        m_view.setAdapter(adapter);
        m_view.setDividerHeight(0);
        
        listener = new LoadMoreScrollListener(new LoadMoreListener(this), null, null);
        m_view.setOnScrollListener(listener);
        m_view.setPadding(0, UiMetrics.contentTopPadding, 0, 0);

        // Fetches the first page at once; by this point the adapter already holds the owners and
        // admins from the database.
        loadMore();
	}
	
    @Override
    public void onShowView() {

    }

    @Override
    public void onHideView() {
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
    }
    
    final void loadMore() {
    	new GetMemberListRequest(barId, cursorStart, new EventHandler() {

			@Override
			public void onEvent(BaseEvent event) {
				// A missing or unexpected event ends this load but reports true to the listener,
				// whereas a real last page reports false.
				if(event == null || !(event instanceof MemberRoleEvent)) {
					listener.onLoadFinished(true);
					return;
				}
				
				MemberRoleEvent e = (MemberRoleEvent)event;
				
				// The response's next start replaces the cursor, and null marks this page as the
				// last one.
				cursorStart = e.nextStart;
				boolean hasMore = cursorStart != null;
				
				Iterator i = e.memberRoles.iterator();
				while(i.hasNext()) {
					Pair<Integer, Integer> p = (Pair<Integer, Integer>) i.next();
					if(p.second != 0) 	// owners and admins come from the database
						continue;
					
					// The list refreshes after each appended plain member, so a page with no
					// role-0 entries leaves the screen unchanged.
					adapter.add(p);
					adapter.notifyDataSetChanged();
				}

				listener.onLoadFinished(hasMore);
			}
		}).start();
    }

static class MemberListAdapter extends BaseAdapter
{
	/**
	 * Flat list of (user id, role) pairs. Owners and admins come first because the constructor
	 * adds them before any page arrives. Role 1 is labelled owner, any other non-zero role admin,
	 * and 0 gets no label.
	 */
	private List<Pair<Integer, Integer>> data = new ArrayList<Pair<Integer, Integer>>();
	final BTBarMemberView barView;
	
	public MemberListAdapter(BTBarMemberView barView, int barId) {
		this.barView = barView;
		
		for(DBBarMemberInfo member : DatabaseManager.getInstance().getBarMemberDao().getOwnerAndAdmins(barId)) {
			data.add(new Pair<Integer, Integer>(member.getUserId(), member.getRole()));
		}
	}

	public void add(Pair<Integer, Integer> member) {
		data.add(member);
	}
	
	@Override
	public int getCount()
	{
		// One row for every four members, rounded up: 9 members give ceil(2.25) = 3 rows, and an
		// empty list gives 0 rows.
		return (int)Math.ceil(data.size() / (float)ITEMS_PER_ROW);
	}

	@Override
	public Object getItem(int index)
	{
		// Returns the first member of the row, or null when the row starts past the end of the
		// data.
		return index * ITEMS_PER_ROW < data.size() ? data.get(index * ITEMS_PER_ROW) : null;
	}
	
	@Override
    public boolean isEnabled(int position)
    {   
        // Rows can't be selected or clicked as list items.
        return false;
    }
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View rootView, ViewGroup arg2)
	{
		LinearLayout contentView = null;
		ViewHolder viewHolder = null;
		
		// A passed-in view is reused only when its tag holds a ViewHolder; otherwise a fresh
		// horizontal row of four cells is built.
		if(rootView != null && rootView.getTag() instanceof ViewHolder) {
			viewHolder = (ViewHolder) rootView.getTag();
		}
		else {
			contentView = new LinearLayout(barView.getContext());
			rootView = contentView;
			contentView.setOrientation(LinearLayout.HORIZONTAL);
			viewHolder = new ViewHolder();
			
			for (int i = 0; i < ITEMS_PER_ROW; ++i) {
				BBUserGridItemView userGridItemView = new BBUserGridItemView(barView.getContext());

				View.inflate(contentView.getContext(),
						R.layout.bt_bar_member_role_label, userGridItemView);
				
				android.widget.LinearLayout.LayoutParams p =
					new android.widget.LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
					
				final TextView roleLabel = (TextView) userGridItemView.findViewById(R.id.role_label);
				viewHolder.add(userGridItemView, roleLabel);
				// Zero width with equal weight splits the row into four equal-width cells.
				p.weight = 1;
				contentView.addView(userGridItemView, p);
			}
		}

		int startIndex = position * ITEMS_PER_ROW;
		for (int i = 0; i < ITEMS_PER_ROW; ++i) {
			Pair<Integer, Integer> member = null;
			if (startIndex + i < data.size()) {
				member = data.get(startIndex + i);
			}

			BBUserGridItemView gridItemView = viewHolder.getGridItemView(i);
			// Cells past the end of the data become invisible rather than gone, so they keep their
			// width. With 9 members, row 2 starts at index 8, shows one cell and hides three.
			gridItemView.setVisibility(member == null ? View.INVISIBLE : View.VISIBLE);
			if (member != null) {
				UserInfoManager.ensureLoaded();
				gridItemView.setUserInfo(UserInfoManager.getUserInfo(member.first));
			
				TextView roleLabel = viewHolder.getRoleLabel(i);
				// The label stays hidden for plain members. For anyone else, role 1 picks the
				// owner text and background, and every other value picks admin.
				roleLabel.setVisibility(member.second == 0 ? View.INVISIBLE : View.VISIBLE);
				roleLabel.setText(member.second == 1 ? R.string.label_bar_role_owner : R.string.label_bar_role_admin);
				roleLabel.setBackgroundResource(member.second == 1 ? R.drawable.bt_bar_label_owner : R.drawable.bt_bar_label_admin);
			}
		}

		return rootView;
	}
}

/**
 * Holds a row's four cells and their role labels in matching order, so index i in both lists
 * belongs to the same cell.
 */
static class ViewHolder
{
	private ArrayList<BBUserGridItemView> mUserGridItemViewList = new ArrayList<BBUserGridItemView>(4);
	private ArrayList<TextView> mRoleLabelList = new ArrayList<TextView>(4);
	
	final void add(BBUserGridItemView userGridItemView, TextView roleLabel)
	{
		mUserGridItemViewList.add(userGridItemView);
		mRoleLabelList.add(roleLabel);
	}
	
	final BBUserGridItemView getGridItemView(int index)
	{
		return mUserGridItemViewList.get(index);
	}
	
	final TextView getRoleLabel(int index) {
		return mRoleLabelList.get(index);
	}
}
    
}
