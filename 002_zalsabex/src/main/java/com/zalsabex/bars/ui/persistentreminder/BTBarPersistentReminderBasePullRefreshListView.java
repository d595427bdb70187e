/*
 * Shows a pull-to-refresh list together with a container of reminder rows and an optional bottom
 * view that a subclass supplies. The reminder rows mirror the queue held by
 * BTBarThreadSendingManager. They are built once when the content view is created and rebuilt
 * whenever one of the handlers registered in onInstallBBNotification fires. Those handlers write
 * to mReminderView and mReminderAdapter, which only _createContentView sets, so the content view
 * must exist before any of these events arrive.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingManager;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.IBTBarActivityEvents;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.ui.control.BBPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * The reminder list view, which is actually a linear layout which add its children according to 
 * the queue information. It will incorporate another extra bottom view.
 */
public abstract class BTBarPersistentReminderBasePullRefreshListView extends BTBarBaseListView implements OnRefreshListener<ListView>{
	
	protected LinearLayout mReminderView;
	protected RelativeLayout mBottomLayout;
	
	private BTBarReminderListAdapter mReminderAdapter;
	
	public BBPullRefreshListView mPullRefreshListView;
	
	/**
	 * Rebuilds the rows after a send succeeds or fails, but only when the event carries a request
	 * id greater than zero; an event with no id, or with an id of 0 or below, is ignored.
	 */
	EventHandler mRefreshRemindView = new EventHandler(){

		@Override
		public void onEvent(BaseEvent event) {
			NetworkEvent msg = (NetworkEvent)event;
			if (event == null || msg.mRequestId == null){
				return;
			}
			if (msg.mRequestId.getId() <= 0){
				return;
			}
			
			Queue<BTBarPersistentRemindInfo> datas = BTBarThreadSendingManager.getInstance().getData();
			if (datas != null){
				attachReminderView(datas);
			}
		}
		
		
	};
	
	EventHandler mThreadPostOneImageSent = new EventHandler(){

		@Override
		public void onEvent(BaseEvent event) {
		}
	};
	
	/**
	 * Runs after resend or discard is pressed and redraws the rows from the manager's current
	 * queue.
	 */
	EventHandler mThreadPostResentOrDiscard = new EventHandler(){

		@Override
		public void onEvent(BaseEvent event) {
			Queue<BTBarPersistentRemindInfo> datas = BTBarThreadSendingManager.getInstance().getData();
			
			attachReminderView(datas);
		}
	};	

	public BTBarPersistentReminderBasePullRefreshListView(Context context) {
		super(context);
	}

	protected final int _getContentViewId() {
		return R.layout.bt_bar_persistent_reminder_base_pull_refresh_list_view;
	}
	
	/**
	 * Inflates the layout and wires up the pull listener. It then styles the inner list, fills the
	 * reminder rows from the current queue, installs touch handling and adds the bottom view.
	 */
	protected View _createContentView(Context context) {
		final int contentViewId = _getContentViewId();
		View view = LayoutInflater.from(context).inflate(contentViewId, null);
		mPullRefreshListView = (BBPullRefreshListView)view.findViewById(R.id.bars_persistent_reminder_base_content_refresh_list_view);
		mPullRefreshListView.setOnRefreshListener(this);

        mPullRefreshListView.setShowViewWhileRefreshing(true);
        
        // redirect list events
        m_view = mPullRefreshListView.getRefreshableView();
        m_view.setCacheColorHint(0);
        m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
        m_view.setDividerHeight(1);
        m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
        m_view.setFastScrollEnabled(false);
        
		mReminderView = (LinearLayout)view.findViewById(R.id.notification_view);
		
		// The adapter has to exist before attachReminderView is called a few lines below.
		mReminderAdapter = new BTBarReminderListAdapter(getContext());
		
		Queue<BTBarPersistentRemindInfo> datas = BTBarThreadSendingManager.getInstance().getData();
		if (datas != null){
			attachReminderView(datas);
		}
		
		// On a press, parents are asked not to intercept, so a touch on a reminder row is not
		// taken as a list gesture. On a move, interception is allowed again, so a drag can still
		// scroll or pull. Returning false leaves the event to the rows' own buttons.
		mReminderView.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_MOVE:
					requestDisallowInterceptTouchEvent(false);
					break;
				}
				return false;
			}
    		
    	});
		
		// now at bottom view area
		mBottomLayout = (RelativeLayout)view.findViewById(R.id.bars_notification_base_bottom);
		// When the subclass returns null, the container is set to GONE so it takes no space.
		final View bottomView = getBottomView(context, mBottomLayout);
		if (bottomView != null){
			mBottomLayout.addView(bottomView);
			mBottomLayout.setVisibility(View.VISIBLE);
		}else{
			mBottomLayout.setVisibility(View.GONE);
		}
		return view;
	}
	
	/** Whether a pull on the list refreshes it. */
	public void setPullRefreshEnabled(boolean enabled) {
		mPullRefreshListView.setPullToRefreshEnabled(enabled);
	}

	/**
	 * Get the subclassed bottom view, the big bottom view.
	 */
	protected abstract View getBottomView(Context mContext, ViewGroup parent);
	
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		
		((IBTBarActivityEvents)getActivity()).register("thread_or_post_sent_update", mThreadPostOneImageSent);
		((IBTBarActivityEvents)getActivity()).register("thread_or_post_sent_failure", mRefreshRemindView);
		((IBTBarActivityEvents)getActivity()).register("thread_or_post_sent_successfully", mRefreshRemindView);
		((IBTBarActivityEvents)getActivity()).register("thread_or_post_sent_or_discard_pressed", mThreadPostResentOrDiscard);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Existing children are reused by position as convert views. For example, if 3 rows are shown
	 * and the queue now holds 2, the first two views are rebound and the third is dropped. If the
	 * queue holds 4, three are reused and the adapter gets a null convert view for the fourth.
	 */
	public void attachReminderView(Collection<BTBarPersistentRemindInfo> reminders){
		List<View> convertViews = new ArrayList<View>();
		for (int i = 0; i < mReminderView.getChildCount(); ++i){
			convertViews.add(mReminderView.getChildAt(i));
		}
		
		// The old children must be detached before any of them is added back, since a view with a
		// parent cannot be added again.
		mReminderView.removeAllViews();
		
		
		mReminderAdapter.resetAll(reminders);
		
		for (int i = 0; i < mReminderAdapter.getCount(); ++i){
			View convertView = null;
			if (i < convertViews.size()){
				convertView = convertViews.get(i);
			}
			
			View child2 = mReminderAdapter.getView(i, convertView, null);
			mReminderView.addView(child2);
		}
	}
	
	/**
	 * Reminder rows are hidden while the keyboard is up and shown again when it hides.
	 */
	protected void onShowKeyboard() {
		mReminderView.setVisibility(View.GONE);
	}
	
	protected void onHideKeyboard()
	{
		mReminderView.setVisibility(View.VISIBLE);
	}
}
