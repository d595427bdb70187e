/*
 * Extends PcShowActivity and binds intent extras and views through the AndroidAnnotations
 * view-change notifier. onCreate copies the extras into fields, runs the base onCreate with this
 * activity's notifier installed, and then inflates the PC live-show layout. Each setContentView
 * overload notifies the binder, which calls onViewChanged. onViewChanged looks up the views,
 * attaches the close listener, then calls initViews and bindChatListeners in that order. setIntent
 * re-reads the extras, so a replacement intent updates the same fields.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PcShowActivity_ extends PcShowActivity
		implements HasViews, OnViewChangedListener
{

	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Swapping in viewBinder around super.onCreate makes listeners registered during base
		// creation attach to this activity. The previous notifier is restored afterwards so later
		// components do not inherit it.
		OnViewChangedNotifier oldViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Extras are copied before super.onCreate, so the base creation already sees channelId,
		// the endpoint fields and the rest.
		initializeActivity();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(oldViewBinder);
		// Inflating here goes through the overridden setContentView, which fires onViewChanged and
		// fills the view fields.
		setContentView(LayoutIds.activity_pc_live_show);
	}

	@Override
	public final <T extends View>T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public final void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		// Without this notification onViewChanged never runs, and the view fields, initViews and
		// the chat listeners are all skipped.
		viewBinder.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewBinder.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		viewBinder.notifyViewChanged(this);
	}

	public static PcShowActivityIntentBuilder intentBuilder(Context context) {
		return new PcShowActivityIntentBuilder(context);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		liveShowLayout = ((TTKeyboardAwareLayout) hasViews.internalFindViewById(ViewIds.ttLiveShowLayout));
		videoRenderer = ((VideoRenderer) hasViews.internalFindViewById(ViewIds.ttVideoRenderer));
		backgroundImage = ((ImageView) hasViews.internalFindViewById(ViewIds.ttBackgroundImage));
		viewPager = ((ViewPager) hasViews.internalFindViewById(ViewIds.ttViewPager));
		closeButton = ((ImageView) hasViews.internalFindViewById(ViewIds.ttCloseButton));
		// The close button may be missing from the layout, so the click listener is attached only
		// when it was found.
		if (closeButton != null) {
			closeButton.setOnClickListener(new PcShowClickListener(this));
		}
		initViews();
		bindChatListeners();
	}

	/**
	 * A field is overwritten only when its key is present, so a missing key keeps the field's
	 * current value. When there are no extras at all, nothing changes.
	 */
	private void initializeActivity() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("channelId")) {
				channelId = extras.getInt("channelId");
			}
			if (extras.containsKey("subChannelId")) {
				subChannelId = extras.getInt("subChannelId");
			}
			if (extras.containsKey("endPointIp")) {
				endPointIp = extras.getString("endPointIp");
			}
			if (extras.containsKey("endPointPort")) {
				endPointPort = extras.getInt("endPointPort");
			}
			if (extras.containsKey("avatarURL")) {
				avatarUrl = extras.getString("avatarURL");
			}
			if (extras.containsKey("channelName")) {
				channelName = extras.getString("channelName");
			}
			if (extras.containsKey("singerId")) {
				singerId = extras.getInt("singerId");
			}
			if (extras.containsKey("disableFacebookShare")) {
				disableFacebookShare = extras.getBoolean("disableFacebookShare");
			}
		}
	}

	@Override
	public final void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		initializeActivity();
	}

}
