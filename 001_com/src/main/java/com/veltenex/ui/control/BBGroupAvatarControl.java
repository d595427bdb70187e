/*
 * Shows a group's avatar in a rounded image view by passing a load target to AvatarCache. A reload
 * happens only when the id changes, or on every call when isTeam is true.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.manager.AvatarCache;
import com.veltenex.ui.image.BTRoundedCornerImageView;

public class BBGroupAvatarControl extends BTRoundedCornerImageView {
    private long groupId = 0;
    /** The avatar's load target; Picasso holds it only weakly. */
    private GroupAvatarLoadCallback avatarTarget;

    public BBGroupAvatarControl(Context context) {
        super(context);
    }

    public BBGroupAvatarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGroupId(long groupId, boolean isTeam) {
        // groupId starts at 0, so a first call with id 0 and isTeam false loads nothing.
        if(groupId != this.groupId || isTeam)
        {
            this.groupId = groupId;
            AvatarCache.getInstance();
            // Storing the new target in the field keeps a strong reference to it while this view
            // lives.
            AvatarCache.shareAvatar(String.valueOf(groupId), avatarTarget = new GroupAvatarLoadCallback(this));
        }
    }
}
