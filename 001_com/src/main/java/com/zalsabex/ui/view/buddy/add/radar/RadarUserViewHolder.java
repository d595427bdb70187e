/*
 * Caches the child views of a radar user row, looked up once by id, so bindUserView can fill a
 * recycled row without searching it again.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

public final class RadarUserViewHolder
{
    /**
     * bindUserView checks this field for null before each use, so the row layout may lack an
     * avatar view.
     */
    BBAvatarControl2 avatarView;
    ImageView clubIcon;
    TextView distanceView;
    ImageView forumIcon;
    TextView genderView;
    ImageView likeIcon;
    ImageView buzzIcon;
    BBTrimmedTextView usernameView;
    TextView signatureView;

    /**
     * The row view must come from the layout that _getViewResId returns, since each lookup casts
     * to the expected widget type.
     */
    public RadarUserViewHolder(View view)
    {
        avatarView = (BBAvatarControl2)view.findViewById(R.id.userAvatar);
        signatureView = (TextView)view.findViewById(R.id.userSignature);
        usernameView = (BBTrimmedTextView)view.findViewById(R.id.username);
        distanceView = (TextView)view.findViewById(R.id.distance);
        genderView = (TextView)view.findViewById(R.id.gender);
        clubIcon = (ImageView)view.findViewById(R.id.club);
        forumIcon = (ImageView)view.findViewById(R.id.bt_forum_status);
        likeIcon = (ImageView)view.findViewById(R.id.like_status);
        buzzIcon = (ImageView)view.findViewById(R.id.public_buzz_status);
    }
}
