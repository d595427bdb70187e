/*
 * Base list view whose layout holds a list, a strip of pending thread or post reminders, and an
 * optional bottom area. The strip is filled from BTBarThreadSendingManager's queue via
 * BTBarReminderListAdapter when the content view is created. It is refilled when send-failure or
 * resend/discard events arrive, and the handlers for these are registered in
 * onInstallBBNotification. Subclasses supply the bottom view and may hide the strip around the
 * keyboard.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingManager;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.IBTBarActivityEvents;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.handler.EventHandler;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public abstract class BTBarPersistentReminderBaseListView extends BTBarBaseListView {
	//重发消息的layout
	protected LinearLayout mReminderView;
	//重发消息的adapter
	private BTBarReminderListAdapter mReminderAdapter;
	protected RelativeLayout mBottomLayout;

	protected View _createContentView(Context context) {
		final int contentViewId = _getContentViewId();
		View view = LayoutInflater.from(context).inflate(contentViewId, null);

		m_view = (ListView) view.findViewById(R.id.bars_persistent_reminder_base_content_list_view);

		// A cache color hint of 0 makes it transparent, so the list background shows through while
		// scrolling.
		m_view.setCacheColorHint(0);
		m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
		m_view.setDividerHeight(1);
		m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
		m_view.setFastScrollEnabled(false);

		mReminderView = (LinearLayout) view.findViewById(R.id.notification_view);
		mReminderAdapter = new BTBarReminderListAdapter(getContext());

		// The strip is filled at creation only if the manager already has a queue; otherwise it
		// stays empty until an event arrives.
		Queue<BTBarPersistentRemindInfo> data = BTBarThreadSendingManager.getInstance().getData();
		if (data != null) {
			attachReminderView(data);
		}

		// Returning true consumes every touch on the strip itself, so those touches do not pass to
		// the views behind it.
		mReminderView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		mBottomLayout = (RelativeLayout) view.findViewById(R.id.bars_notification_base_bottom);
		// With no bottom view the area is set GONE, so it takes no layout space.
		View bottomView = getBottomView(context);
		if (bottomView != null) {
			mBottomLayout.addView(bottomView);
		} else {
			mBottomLayout.setVisibility(View.GONE);
		}

		return view;
	}

	protected abstract View getBottomView(Context context);

	/**
	 * Final because the ids looked up in _createContentView must exist in this layout.
	 */
	final protected int _getContentViewId() {
		return R.layout.bt_bar_persistent_reminder_base_list_view;
	}

	public BTBarPersistentReminderBaseListView(Context context) {
		super(context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
        ((IBTBarActivityEvents)getActivity()).register("thread_or_post_sent_failure", mThreadPostSentFailure);
        ((IBTBarActivityEvents)getActivity()).register("thread_or_post_sent_or_discard_pressed", mThreadPostResentOrDiscard);
	}
	
    EventHandler mThreadPostSentFailure = new EventHandler(){
		@Override
		public void onEvent(BaseEvent event) {
			NetworkEvent result = (NetworkEvent) event;
			// Only failure events carrying a request id greater than zero cause a refill.
			if (event!=null && result.mRequestId!=null && result.mRequestId.getId() >0) {
				Queue<BTBarPersistentRemindInfo> reminderQueue = BTBarThreadSendingManager.getInstance().getData();
				if (reminderQueue != null) {
					attachReminderView(reminderQueue);
				}
			}
		}
    };
    
    EventHandler mThreadPostResentOrDiscard = new EventHandler(){
		@Override
		public void onEvent(BaseEvent event) {
			Queue<BTBarPersistentRemindInfo> data = BTBarThreadSendingManager.getInstance().getData();
			attachReminderView(data);
		}
    };
    
    /**
     * Children are rebuilt by position, reusing old children as convertView; e.g. with 2 old
     * children and 3 entries, positions 0 and 1 reuse views, position 2 gets null, and any extra
     * old children are dropped.
     */
    public void attachReminderView(Collection<BTBarPersistentRemindInfo> collection) {
    	List<View> oldViews = new ArrayList<View>();
    	for(int i = 0; i < mReminderView.getChildCount(); ++i) {
    		oldViews.add(mReminderView.getChildAt(i));
    	}
    	mReminderView.removeAllViews();
    	mReminderAdapter.resetAll(collection);
    	for(int i = 0; i < mReminderAdapter.getCount(); i++) {
    		View convertView = (i < oldViews.size()) ? oldViews.get(i) : null;
    		View view = mReminderAdapter.getView(i, convertView, null);
    		mReminderView.addView(view);
    	}
    }

	/**
	 * The strip is hidden while the keyboard is up and shown again when it closes.
	 */
	protected void onShowKeyboard(){
		mReminderView.setVisibility(View.GONE);
	}

	protected void onHideKeyboard(){
		mReminderView.setVisibility(View.VISIBLE);
	}
}
