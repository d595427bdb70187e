/*
 * Builds a view with three slots, for reminders, content and a bottom area, found in the layout
 * that the superclass inflates from _getContentViewId. Because _createContentView is final,
 * subclasses fill the content and bottom slots only through the two abstract hooks.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseView;

public abstract class BTBarPersistentReminderBaseView extends BTBarBaseView {

	protected LinearLayout mReminderViewContainer;
	protected LinearLayout mContentViewContainer;
	protected RelativeLayout mBottomViewContainer;
	
	public BTBarPersistentReminderBaseView(Context context) {
		super(context);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_bar_persistent_reminder_base_view;
	}
	
	
	@Override
	protected final View _createContentView(Context context) 
	{
		View view = super._createContentView(context);

		mReminderViewContainer = (LinearLayout)view.findViewById(R.id.notification_view);
		mContentViewContainer = (LinearLayout)view.findViewById(R.id.bars_notification_base_content);
		View contentView = getContentView(context);
		if (contentView != null)
			mContentViewContainer.addView(contentView);
		mBottomViewContainer = (RelativeLayout)view.findViewById(R.id.bars_notification_base_bottom);
		// A null bottom view hides its container; a null content view just leaves that container
		// empty.
		View bottomView = getBottomView(context);
		if (bottomView != null)
			mBottomViewContainer.addView(bottomView);
		else 
			mBottomViewContainer.setVisibility(View.GONE);
		return view;
	}
	
	/**
	 * These hooks have package access, so only subclasses in this package can implement them.
	 */
	abstract View getContentView(Context context);
	abstract View getBottomView(Context context);
	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// References are cleared only after the superclass has finished its own teardown.
		mBottomViewContainer = null;
		mContentViewContainer = null;
		mReminderViewContainer = null;
	}
}
