/*
 * An image view that draws a user's rounded avatar with a like-level icon layered over it, and
 * opens that user's timeline when clicked. setUserLikeLevel resolves the user's details, picks the
 * icon and starts a Picasso load into mTarget. When the bitmap arrives, updateAvatarDrawable
 * stacks the avatar and the icon into one LayerDrawable.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Dimens;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class BBLikeImageView extends AppCompatImageView implements View.OnClickListener {
	
	private static final int LAYER_ZERO_WIDTH_OFFSET = Dimens.LIKE_AVATAR_INSET;
	private static final int LAYER_ONE_WIDTH = Dimens.LIKE_ICON_INSET;
	
	/**
	 * Index 0 holds the avatar and index 1 the like icon. setUserLikeLevel fills index 1 and the
	 * load callback fills index 0.
	 */
	private Drawable[] mDrawable = new Drawable[2];
	/**
	 * The timeline opened on click; it stays 0 until setUserLikeLevel runs.
	 */
	private int mUserId;
	private long mAvatarId = 1;
	
	public BBLikeImageView(Context context) {
		super(context);

		initView(context);
	}

	public BBLikeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}

	public BBLikeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}
	
	private void initView(Context context) {
		setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		BTBuzzTimeLineActivity.showTimeLine(getContext(), mUserId);
	}
	
	public void setUserLikeLevel(int userid, int level) {
		mUserId = userid;
		// Lookup order: the cache first, then the buddy record if the cached entry is missing or
		// stale, then UserInfoManager.getUserInfo if there is still nothing.
		BBUserInfo userinfo = UserInfoManager.getInstance().getCachedUserInfo(userid);
		if (userinfo == null || !userinfo.isValidVersion()) {
			if (BuddyManager.getInstance().isBuddy(userid)) {
				userinfo = BuddyManager.getInstance().getBuddy(userid).getUserInfo();
			}
			if (userinfo == null) {
				userinfo = UserInfoManager.getInstance().getUserInfo(userid);
			}
		}
		
		mAvatarId = userinfo.getAvatar();
		mDrawable[1] = BBLikeIconManager.getInstance().getLikeIcon(getContext(), level);
		
		// The avatar id, as a string, is the path passed to AppConfig.resolveUri.
		String path = String.valueOf(mAvatarId);
		setTag(mAvatarId);

		// The Target is kept in a field because Picasso holds targets only weakly, so a local one
		// could be collected before the load finishes.
		AppContext.getPicasso().load(AppConfig.resolveUri(path)).placeholder(R.drawable.avatar_def).resize(Dimens.LIKE_AVATAR_SIZE, Dimens.LIKE_AVATAR_SIZE).noFade().into(mTarget);
	}

	private Target mTarget = new Target() {
		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			// Rounds the loaded bitmap's corners by Dimens.AVATAR_CORNER_RADIUS.
			final RoundedBitmapDrawable rb = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
			rb.setCornerRadius(Dimens.AVATAR_CORNER_RADIUS);
			updateAvatarDrawable(rb);
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
		}

	};
	
	final void updateAvatarDrawable(Drawable avatar) {
		
		// Only the avatar layer changes here. The icon in index 1 comes from the last
		// setUserLikeLevel call.
		mDrawable[0] = avatar;
		LayerDrawable layer = new LayerDrawable(mDrawable);
	    // The avatar is inset from the right and bottom so it sits top-left, and the icon is inset
	    // from the top and left so it covers the bottom-right, overlapping the avatar.
	    layer.setLayerInset(0, 0, 0, LAYER_ZERO_WIDTH_OFFSET, LAYER_ZERO_WIDTH_OFFSET);	
	    layer.setLayerInset(1, LAYER_ONE_WIDTH, LAYER_ONE_WIDTH, 0, 0);
	    setImageDrawable(layer);
	}

}
