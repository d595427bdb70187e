/*
 * Abstract list cell that inflates a shared happy-post layout and lets a subclass plug an
 * attachment view into it. It binds a BTBarHappyInfo to the avatar, titles, content and
 * like/comment counters. initView runs from the constructor, so a subclass's getAttachmentView
 * runs before that subclass's own field initializers and constructor body. setData must come
 * before any click or bus event, since every handler reads mBTBarHappyInfo. While attached to a
 * window, the cell listens on the network bus and refreshes its counters when a like or new post
 * matches its thread.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarHappyInfo;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.PostLikeSuccessEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.util.BarConst.Source;
import com.veltenex.log.DisplayFormat;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.notify.bus.result.CommandResult;

public abstract class BTBarHappyInfoBaseItemView extends LinearLayout
{
	BTBarAvatarView mBTBarAvatarView;
	
	protected TextView							mBarTitleTextView;
	
	private TextView							mThreadTitleView;
	
	private TextView							mThreadContentView;
	
	private ImageView							mLikeImage;
	
	private TextView							mLikeCount;
	
	private TextView							mCommentCount;
	
	private LinearLayout						mAttachmentLayout;
	
	View mBarLayout;
	
	View												mLikeLayout;
	
	View												mCommentLayout;
	
	View												mShareLayout;
	
	// for all data is displayed 
	protected BTBarHappyInfo			mBTBarHappyInfo;
	
	/**
	 * Root of the inflated layout; it is also a click target that opens the thread's posts.
	 */
	View												mBaseView;
	
	public BTBarHappyInfoBaseItemView(final Context context)
	{
		super(context);
		initView(context);
	}
	
	
	protected void initView(final Context context)
	{
		// The layout is inflated with a null parent, so its root params are dropped; these params
		// are set explicitly before the root is added to this LinearLayout.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mBaseView = LayoutInflater.from(context).inflate(R.layout.bt_bar_happy_content_base_item, null);
		mBaseView.setLayoutParams(lp);
		
		mBTBarAvatarView = (BTBarAvatarView) mBaseView.findViewById(R.id.bar_happy_bar_avatar);
		mBTBarAvatarView.setRadius(Dimens.listTopPadding);
		
		mBarTitleTextView = (TextView) mBaseView.findViewById(R.id.bar_happy_bar_title);
		
		mThreadTitleView = (TextView) mBaseView.findViewById(R.id.happy_thread_title);
		
		mThreadContentView =  (TextView) mBaseView.findViewById(R.id.happy_thread_content);
		
		mBarLayout = mBaseView.findViewById(R.id.bar_layout);
		
		mLikeLayout = mBaseView.findViewById(R.id.like_layout);
		
		mCommentLayout = mBaseView.findViewById(R.id.comment_layout);
		
		mShareLayout = mBaseView.findViewById(R.id.share_layout);
		
		mLikeImage = (ImageView) mBaseView.findViewById(R.id.happy_button_image);
		
		mLikeCount = (TextView) mBaseView.findViewById(R.id.happy_like_count);
		
		mCommentCount = (TextView) mBaseView.findViewById(R.id.happy_comment_count);
		
		mAttachmentLayout = (LinearLayout) mBaseView.findViewById(R.id.bar_happy_attachment_view);
		
		// Passing this gives the subclass a context source; a null return leaves the attachment
		// area empty and only logs an error.
		View view = getAttachmentView(this);
		if (view != null)
		{
			mAttachmentLayout.addView(view);
		}
		else
		{
			Logger.error("attachment layout is null, this should not happen");
		}
		
		addView(mBaseView);
		setDrawingCacheEnabled(false);
		
		// All six click targets share one listener that tells them apart by view identity.
		mLikeLayout.setOnClickListener(mOnClickListener);
		mCommentLayout.setOnClickListener(mOnClickListener);
		mShareLayout.setOnClickListener(mOnClickListener);
		mBaseView.setOnClickListener(mOnClickListener);
		mBarLayout.setOnClickListener(mOnClickListener);
		mBTBarAvatarView.setOnClickListener(mOnClickListener);
	}
	
	protected abstract View getAttachmentView(final View view);

	/**
	 * Passes false to updateControlView, so rebinding a recycled cell never plays the like bounce.
	 */
	public void setData(BTBarHappyInfo data)
	{
		mBTBarHappyInfo = data;
		
		mBTBarAvatarView.setAvatarId(data.getBarAvatarId());
		mBarTitleTextView.setText(mBTBarHappyInfo.getBarTitle());
		mThreadTitleView.setText(data.getTitle());
		mThreadContentView.setText(data.getPostContent());
		updateControlView(false);
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registration follows window attachment so that detached cells stop reacting; the keys
		// and bus type must match those passed to unregister.
		EventBus2.register("like_thread_clicked_success", mLikeThreadSuccess, BusType.NETWORK_BUS);
		EventBus2.register("create_post_received", mCreatePostReceived, BusType.NETWORK_BUS);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		EventBus2.unregister("like_thread_clicked_success", mLikeThreadSuccess, BusType.NETWORK_BUS);
		EventBus2.unregister("create_post_received", mCreatePostReceived, BusType.NETWORK_BUS);	
	}
	
	private OnClickListener mOnClickListener = new OnClickListener()
	{
		
		@Override
		public void onClick(View view)
		{
			// The bar area and avatar open the bar's thread list and return early, so they skip
			// the branches below.
			if(view == mBarLayout || view == mBTBarAvatarView)
			{
				BTBarThreadsActivity.navigateToThreadActivity(view.getContext(), mBTBarHappyInfo.getBarId());
				return;
			}
			
			if(view == mBaseView || view == mCommentLayout)
			{
				BTBarPostsActivity.navigateToPostActivity(view.getContext(), mBTBarHappyInfo.getThreadId(), Source.SOURCE_SHOW_THREAD_BANNER);
			}
			else if(view == mShareLayout)
			{
				EventBus2.post("post_share_clicked", new IDEvent(mBTBarHappyInfo.getBarId(), mBTBarHappyInfo.getThreadId(), -1L),
						BusType.UI_BUS);
			}
			else if(view == mLikeLayout)
			{
				// Unlike share, which posts an IDEvent on the UI bus, like posts a plain BusEvent
				// carrying only the thread id.
				BusEvent event = new BusEvent();
				event.data = mBTBarHappyInfo.getThreadId();
				EventBus2.getInstance().postEvent("like_thread_clicked", event);
			}
		};
	};
	
	private MainThreadListener							mLikeThreadSuccess = new MainThreadListener()
	{
		public void onEvent(BusEvent event)
		{
			// Only a like-success for this cell's thread triggers an animated refresh, which
			// re-reads the like state and count from mBTBarHappyInfo.
			if (event instanceof PostLikeSuccessEvent)
			{
				PostLikeSuccessEvent likeEvent = (PostLikeSuccessEvent) event;
				if (likeEvent.mThreadId == mBTBarHappyInfo.getThreadId())
				{
					updateControlView(true);
				}
			}
		}
	};
	
	private BTBarEventUISubscriber									mCreatePostReceived	= new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID)
	{
		@Override
		public void onNetworkEvent(CommandResult msgObj)
		{
			// Failed results are dropped; a successful PostEvent for this bar and thread refreshes
			// the counters without animation.
			if (!msgObj.isSuccess())
			{
				return;
			}
			if (msgObj instanceof PostEvent)
			{
				PostEvent postEvent = (PostEvent) msgObj;
				if (postEvent.barId == mBTBarHappyInfo.getBarId() && postEvent.threadId == mBTBarHappyInfo.getThreadId())
				{
					updateControlView(false);
				}
			}
		};
	};
	
	/**
	 * Shows the liked or unliked icon and bounces it only when the item is liked and animate is
	 * true; it then writes the formatted like count and the total-floor text as the comment count.
	 */
	final void updateControlView(boolean animate)
	{
		if (mBTBarHappyInfo.getLocalLiked())
		{
			mLikeImage.setImageResource(R.drawable.btn_liked);
			if (animate)
			{
				Animation animation;
				animation = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
				mLikeImage.startAnimation(animation);
			}
		}
		else
		{
			mLikeImage.setImageResource(R.drawable.btn_like);
		}
		
		mLikeCount.setText(DisplayFormat.formatCount(mBTBarHappyInfo.getLocalLikeCount()));
		mCommentCount.setText(mBTBarHappyInfo.getTotalFloorHumanReadable());
	}
}
