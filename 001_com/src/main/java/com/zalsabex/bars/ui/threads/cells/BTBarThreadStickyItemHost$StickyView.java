/*
 * Shows one sticky thread title in a layout that is inflated once, in the constructor. setData
 * stores the thread and redraws its title. The view listens for thread info events only while
 * attached to a window: it registers in onAttachedToWindow and unregisters in
 * onDetachedFromWindow, using the same key and bus both times. When a matching event arrives, the
 * listener reloads the stored thread and calls updateUI again.
 */
package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

class BTBarThreadStickyItemHost$StickyView extends LinearLayout
{
	private TextView mTitle;
	/**
	 * This field is package-visible so the listener can check and refresh it. It stays null until
	 * setData is called.
	 */
	BTBarThreadInfo mBarThreadInfo;

	public BTBarThreadStickyItemHost$StickyView(Context context)
	{
		super(context);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		View stickyHeader = LayoutInflater.from(context).inflate(R.layout.bt_bar_thread_sticky_item, null);
		stickyHeader.setLayoutParams(params);
		mTitle = (TextView)stickyHeader.findViewById(R.id.bars_thread_sticky_title);
		this.addView(stickyHeader);
	}
	
	public void setData(BTBarThreadInfo info)
	{
		mBarThreadInfo = info;
		updateUI(mBarThreadInfo);
	}
	
	final void updateUI(BTBarThreadInfo info)
	{
		// A null thread clears the title instead of leaving the previous text.
		if (info != null)
		{
			mTitle.setText(info.getTitle());
		}
		else
		{
			mTitle.setText("");
		}
	}
	
	/**
	 * Each view has exactly one listener instance, so register and unregister receive the same
	 * object.
	 */
	private MainThreadListener mThreadInfoReceived = new BTBarThreadStickyItemHost$StickyView$ThreadInfoReceived(this);
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		EventBus2.register("get_threads_info_received", mThreadInfoReceived, BusType.NETWORK_BUS);

	}	

	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		EventBus2.unregister("get_threads_info_received", mThreadInfoReceived, BusType.NETWORK_BUS);
	}
}
