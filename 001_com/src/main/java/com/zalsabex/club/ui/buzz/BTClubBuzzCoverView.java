/*
 * Club cover header inflated from a layout, showing a cover image control, a title and a member
 * count. Each constructor inflates the layout, looks up the child views and starts a background
 * task; the setters forward to those children, so they rely on init having run.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import bolts.Task;

import com.zalsabex.club.R;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.CoverCallback;

public class BTClubBuzzCoverView extends FrameLayout {

	BBCoverControl mCoverImage;
	private TextView mCoverTitle;
	private TextView mMemberCount;

	public BTClubBuzzCoverView(Context context) {
		super(context);
		init(context);
	}

	public BTClubBuzzCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BTClubBuzzCoverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.bt_club_buzz_cover, this);
		mCoverImage = (BBCoverControl) findViewById(R.id.cover_control);
		mCoverTitle = (TextView) findViewById(R.id.title);
		mMemberCount = (TextView) findViewById(R.id.member_count);

		Task.callInBackground(new BTClubBuzzCoverView$1(this));
	}

	public void setEditable(boolean editable) {
		mCoverImage.setEditable(editable);
	}

	public void setCallback(CoverCallback cb) {
		mCoverImage.setCallback(cb);
	}

	public void setCoverImage(long id) {
		mCoverImage.setCoverId(id);
	}

	public void setTitle(String title) {
		mCoverTitle.setText(title);
	}

	public void setMemberCount(String text) {
		mMemberCount.setGravity(Gravity.CENTER);
        // The member icon goes to the left of the text, with no drawables on the other sides.
        mMemberCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.club_total_members_icon, 0, 0, 0);
        mMemberCount.setText(text);
	}	

	public void registerCallback() {
		mCoverImage.registerActivityListener();
	}

	public void onShowView() {
		// release is static on BBCoverControl, so it is not limited to this view's own cover
		// control.
		BBCoverControl.release();
	}

}
