/*
 * Profile footer row that shows join, apply and leave buttons for one bar and reports taps on an
 * event bus. Each tap posts a BusEvent carrying the bar id under its own event name, but only when
 * the view's context is an Activity. Leave first asks for confirmation in a centered popup.
 * setRole picks which buttons are visible, and the buttons exist only after onCreate has inflated
 * the layout.
 */
package com.zalsabex.bars.ui.profile.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.PopupCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

@SuppressLint("ViewConstructor")
public class BTBarProfileButtonItemView extends BBProfileBaseItemView {
	
	/**
	 * Bar id given to the constructor and sent in every event this view posts.
	 */
	final int barId;
	
	private Button joinButton;
	private Button applyButton;
	private Button leaveButton;
	/** The leave prompt's callback; the box holds it only weakly. */
	private PopupCallback leaveCallback;
	
	private OnClickListener onJoin = new OnClickListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			// Taps from a view whose context is not an Activity are ignored and post nothing.
			if (getContext() instanceof Activity) { 
				EventBus2.getInstance().postEvent("join_clicked", new BusEvent(barId));	
			}
		}
	};
		
	private OnClickListener onLeave = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			confirmFinish();
		}
	};
	
	private OnClickListener onApply = new OnClickListener() {
			
		@Override
		public void onClick(View v) {
			if (getContext() instanceof Activity) {
				EventBus2.getInstance().postEvent("apply_clicked", new BusEvent(barId));			
			}
		}
	};
	
	/**
	 * The buttons are assigned in onCreate, not here, so onCreate must have run by the time super
	 * returns or the listener calls below would dereference null fields.
	 */
	public BTBarProfileButtonItemView(Context context, int id) {
		super(context);
		
		barId = id;
		
		leaveButton.setOnClickListener(onLeave);
		joinButton.setOnClickListener(onJoin);
		applyButton.setOnClickListener(onApply);
	}

	@Override
	protected void onCreate(Context context) {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		View root = inflate(context, R.layout.bt_bar_profile_footer_item_view, null);
		addView(root, param);
		
		joinButton = ViewUtils.findButton(this, R.id.join_button);
		applyButton = ViewUtils.findButton(this, R.id.apply_button);
		leaveButton = ViewUtils.findButton(this, R.id.leave_button);
	}
	
	final void confirmFinish() {
		ConfirmPopup confirm = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.label_bar_leave_message));
		// Keeping the callback in a field ties its lifetime to this view; a cancelled answer posts
		// nothing.
		confirm.setCallback(leaveCallback = new PopupCallback() {

			@Override
			public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
				if (!cancelled) {
					if (getContext() instanceof Activity) {
						EventBus2.getInstance().postEvent("leave_clicked", new BusEvent(barId));
					}
				}
			}
		});
		confirm.showAtCenter(this);
	}
	
	/**
	 * Role -1 shows only join; role 1 hides all three buttons; any other value, such as 0, hides
	 * join and shows both apply and leave.
	 */
	public void setRole(int role) {
		boolean isOutsider = (role == -1);
		boolean isMember = (role == 1);
		joinButton.setVisibility(isOutsider ? View.VISIBLE : View.GONE);
		ViewUtils.setVisibilityById(this, R.id.apply_button, (!isOutsider && !isMember) ? View.VISIBLE : View.GONE);
		ViewUtils.setVisibilityById(this, R.id.leave_button, (!isOutsider && !isMember) ? View.VISIBLE : View.GONE);
	}
	
}
