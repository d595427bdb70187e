package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

/**
 * Views of one row of the online-member popup: two member slots side by side, each with an
 * avatar, a name and the distance/time of the last location.
 */
final class MemberRowHolder
{
    View baseViewOne;

    View baseViewTwo;

    BBAvatarControl2 avatarOne;

    BBAvatarControl2 avatarTwo;

    BTextView locationTimeOne;

    BTextView locationTimeTwo;

    BTextView nameOne;

    BTextView nameTwo;

    MemberRowHolder(final byte unused)
    {
    }
}
