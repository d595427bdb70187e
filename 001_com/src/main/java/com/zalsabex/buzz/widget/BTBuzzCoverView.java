/*
 * A cover header that inflates its layout in each constructor and passes the user's name, avatar
 * ids and cover id to child controls. setInfo fills all three children, while setEditable,
 * setCallback, refreshCoverId and registerCallback act on the cover control alone.
 */
package com.zalsabex.buzz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.CoverCallback;

public class BTBuzzCoverView extends FrameLayout {
	private BBUserAvatarControl mAvatar;
	private TextView mName;
	private BBCoverControl mCover;

	public BTBuzzCoverView(Context context) {
		super(context);
		init(context);
	}

	public BTBuzzCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BTBuzzCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Inflating with this view as the root adds the layout's children to it. The three lookups
	 * must find their controls, because every later method uses them without checks.
	 */
	private void init(Context context) {
		inflate(context, R.layout.bt_buzz_cover_layout, this);
		mAvatar = (BBUserAvatarControl) findViewById(R.id.dl_item_avatar);
		mName = (TextView) findViewById(R.id.dl_item_username);
		mCover = (BBCoverControl) findViewById(R.id.dl_cover);
	}

	public void setInfo(int userId, String name, long avatarId, long coverId) {
		mName.setText(name);
		// The avatar control receives both the user id and the avatar id.
		mAvatar.setUserId(userId);
		mAvatar.setAvatarId(avatarId);
		mCover.setCoverId(coverId);
	}

	public void setEditable(boolean editable) {
		mCover.setEditable(editable);
	}

	public void setCallback(CoverCallback callback) {
		mCover.setCallback(callback);
	}

	/**
	 * Only the cover changes; the name and avatar keep the values set by setInfo.
	 */
	public void refreshCoverId(long coverId) {
		mCover.setCoverId(coverId);
	}

	public void onShowView(){
		// release is a static method on BBCoverControl, so it is called on the class rather than
		// on this view's mCover.
		BBCoverControl.release();
	}

	public void registerCallback(){
		mCover.registerActivityListener();
	}

}
