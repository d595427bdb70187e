package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.util.BarConst;

/**
 * A tap on the shared thread opens it in the bar thread screen. The share info is read at click
 * time, so it follows the latest setData.
 */
class BBBuzzForumSharingHost$BuzzForumSharingItemView$ThreadClickListener implements View.OnClickListener
{
    BBBuzzForumSharingHost$BuzzForumSharingItemView$ThreadClickListener(BBBuzzForumSharingHost$BuzzForumSharingItemView view)
    {
        owner = view;
    }

    final BBBuzzForumSharingHost$BuzzForumSharingItemView owner;

    public void onClick(View view)
    {
        BTBarPostsActivity.navigateToPostActivity(owner.getContext(), owner.mForumShareInfo.getThreadId(), BarConst.Source.SOURCE_THREAD);
    }
}
