/*
 * Holds the child views of one look-around row, looked up once per inflated row so that binding
 * does not search the view tree again. LookAroundUserCell creates it in createView and reads it
 * back from the TAG_LIST_ITEM_A tag in bindUserToView.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

final class LookAroundViewHolder
{
	BBAvatarControl2 avatar;
	BBTrimmedTextView username;
	TextView gender;
	TextView distance;
	private ImageView club;
	private ImageView forumStatus;
	ImageView likeStatus;
	ImageView publicBuzzStatus;
	TextView signature;
	View divider;
	/**
	 * Each field is looked up by its id in the row; bindUserToView checks avatar for null before
	 * each use.
	 */
	public LookAroundViewHolder(View itemView) 
	{
		avatar = (BBAvatarControl2)itemView.findViewById(R.id.userAvatar);
		signature = (TextView)itemView.findViewById(R.id.userSignature);
		username = (BBTrimmedTextView)itemView.findViewById(R.id.username);
		distance = (TextView)itemView.findViewById(R.id.distance);
		gender = (TextView)itemView.findViewById(R.id.gender);
		club = (ImageView) itemView.findViewById(R.id.club);
		forumStatus = (ImageView) itemView.findViewById(R.id.bt_forum_status);
		likeStatus = (ImageView) itemView.findViewById(R.id.like_status);
		publicBuzzStatus = (ImageView) itemView.findViewById(R.id.public_buzz_status);
		divider = itemView.findViewById(R.id.divider);
	}
	
}
