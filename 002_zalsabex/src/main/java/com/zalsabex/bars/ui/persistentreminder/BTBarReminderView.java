/*
 * Shows one pending-send reminder row, with text, an optional thumbnail chosen by the item's tag,
 * and resend and discard buttons. Both buttons pass the item's request id to
 * BTBarThreadSendingManager. Rows are rebound through setData, so a single view can show different
 * items over time.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.manager.BTBarThreadSendingManager;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.image.ImageLoader;

public class BTBarReminderView extends LinearLayout {
	
	private ProgressBar mProgressBar;
	private BTBarThreadThumbView mThumbImageView;
	private NetworkImageView mNetworkImageView;
	private TextView mContentView;
	private ImageButton mResendButton;
	private ImageButton mDiscardButton;
	
	private BTBarPersistentRemindInfo mRemindData;

	public BTBarReminderView(Context context) {
		super(context);
		init(context, this);
	}
	
	private void init(Context context, ViewGroup parent){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The item is inflated without attaching it, so that the parent's layout params apply, and
		// is then added to this layout by hand.
		View view = inflater.inflate(R.layout.bt_bar_persistent_reminder_item, parent, false);
		
		mProgressBar = (ProgressBar)view.findViewById(R.id.bar_sending_progress);
	
		mThumbImageView = (BTBarThreadThumbView)view.findViewById(R.id.bar_pr_thumb);
		mContentView = (TextView)view.findViewById(R.id.bar_pr_text);
		
		mResendButton = (ImageButton)view.findViewById(R.id.bar_pr_resend);
		mDiscardButton = (ImageButton)view.findViewById(R.id.bar_pr_cross);
		
		mNetworkImageView = (NetworkImageView)view.findViewById(R.id.bar_pr_network_thumb);
		addView(view);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	/**
	 * The progress bar is always hidden here. For tag 1, getImageIconId is used as a local
	 * thumbnail id; for tag 2, the same value is loaded as a network image URL; tag 0 or any other
	 * value hides both images.
	 */
	public void setData(BTBarPersistentRemindInfo data){
		mRemindData = data;
		mProgressBar.setVisibility(View.GONE);
		switch (mRemindData.getTag()){
		case 0:
			mThumbImageView.setVisibility(View.GONE);
			mNetworkImageView.setVisibility(View.GONE);
			break;
		case 1:
			mThumbImageView.setVisibility(View.VISIBLE);
			mNetworkImageView.setVisibility(View.GONE);
			mThumbImageView.setImageId(mRemindData.getImageIconId());
			break;
		case 2:
			mThumbImageView.setVisibility(View.GONE);
			mNetworkImageView.setVisibility(View.VISIBLE);
			mNetworkImageView.setImageUrl(mRemindData.getImageIconId(), ImageLoader.getInstance().getVolleyImageLoader());
			break;
		default:
			mThumbImageView.setVisibility(View.GONE);
			mNetworkImageView.setVisibility(View.GONE);
			break;
		}
		mContentView.setText(mRemindData.getContent());
		// The id is captured per call, and each call replaces both listeners. A rebound, reused
		// row therefore resends or discards the item it shows now, not the one it showed before.
		final long requestId = mRemindData.getRequestId();
		mResendButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				BTBarThreadSendingManager.getInstance().resend(requestId);
			}
		});
		mDiscardButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				BTBarThreadSendingManager.getInstance().discard(requestId);
			}
		});
	}	

}
