/*
 * Footer of a bar profile with join, apply and leave buttons whose visibility follows the role
 * passed to setRole. Clicks become named events on the shared event bus. Join and apply post at
 * once, while leave first shows a confirmation box and posts only on confirm. An event is posted
 * only when the view's context is an Activity.
 */
package com.zalsabex.bars.ui.profile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.event.bus.BaseEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

@SuppressLint("ViewConstructor")
public class BTBarProfileButtonItemView extends BBProfileBaseItemView
{

	private Button joinButton;
	private Button applyButton;
	private Button leaveButton;
	
	final int barId;
	
	public BTBarProfileButtonItemView(Context context, int barId)
	{
		super(context);
		
		this.barId = barId;
		
		// The buttons are assigned in onCreate. The listener fields are initialized after
		// super(context) returns and before this body runs, so they are non-null when attached
		// here.
		leaveButton.setOnClickListener(onLeave);
		joinButton.setOnClickListener(onJoin);
		applyButton.setOnClickListener(onApply);
	}

	
	
	final void confirmFinish()
	{
		ConfirmBox box = new ConfirmBox(getContext(), ResourceHelper.getString(R.string.label_bar_leave_message));
		
		box.setCallback(new ConfirmBoxListener()
		{
			
			@Override
			public void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
			{
				// Only a confirm posts the leave event; cancelling does nothing.
				if(!cancelled)
				{
					if(getContext() instanceof Activity)
					{
						EventBus.getInstance().post("leave_clicked", new BaseEvent(barId));
					}
				}
				
			}
		});
		
		box.showAtCenter(this);
	}
	
	
	@Override
	protected void onCreate(Context context)
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(inflate(context, R.layout.bt_bar_profile_footer_item_view, null), params);
	                                   
		
		joinButton = ViewHelper.findView(this, R.id.join_button);
		applyButton = ViewHelper.findView(this, R.id.apply_button);
		leaveButton = ViewHelper.findView(this, R.id.leave_button);
		
	}

	
	private OnClickListener onJoin  = new OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			if(getContext() instanceof Activity)
			{
			EventBus.getInstance().post("join_clicked", new BaseEvent(barId));
			}
		}
	};

	private OnClickListener onLeave  = new OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			confirmFinish();
		}
	};

	
	private OnClickListener onApply  = new OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			if(getContext() instanceof Activity)
			{
				// Unlike join and leave, this event carries the clicked view rather than the bar
				// id.
				EventBus.getInstance().post("apply_clicked", new BaseEvent(v));
			}
			
		}
	};
	
	/**
	 * Role -1 shows only the join button. Role 1 hides all three buttons. Any other role hides
	 * join and shows apply and leave; for example, role 2 gives join GONE, apply VISIBLE and leave
	 * VISIBLE.
	 */
	public void setRole(int role)
	{
		boolean notJoined = role == -1;
		boolean isMember = role == 1;
		
			joinButton.setVisibility(notJoined ? View.VISIBLE : View.GONE);
			
			
			ViewHelper.setVisibility(this, R.id.apply_button, ((notJoined || isMember) ? View.GONE : View.VISIBLE));
			
			
			ViewHelper.setVisibility(this, R.id.leave_button, (notJoined || isMember ? View.GONE : View.VISIBLE));
			
	}
	
	
}
