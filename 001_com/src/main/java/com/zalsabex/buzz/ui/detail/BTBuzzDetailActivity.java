/*
 * Opens the detail screen for one post whose local id arrives in the intent. It loads the post
 * from the database and closes at once if none is found. Otherwise it may schedule a comment
 * refresh, fills in buddy status and author info, and builds the detail view from the updated
 * post. On request, it also opens the comment box with the keyboard shown.
 */
package com.zalsabex.buzz.ui.detail;

import android.os.Bundle;
import android.view.WindowManager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzDetailActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild (Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Long itemId = (Long) _getParamFromIntent("buzz_bundle_item_id");

        BBBuzzItemInfo itemInfo = DatabaseManager.getBuzzItemDao().get(itemId);

        if (itemInfo == null) {
            Logger.logError("Can't find item with itemId=" + itemId);
            finish();
            return;
        }

        // Only posts in state 0 get a comment request. The request time is saved first, then the
        // id and the current comment version are queued.
        if (itemInfo.getItemState() == 0) {
            itemInfo.setLastRequestComment(TimeUtils.currentUnixSeconds());
            BBBuzzItemManager.getInstance().save(itemInfo);
            BBBuzzCommentRequestQueue.getInstance().add(itemId, itemInfo.getCommentVersion());
        }

        boolean scrollToCommentFocus = (Boolean) _getParamFromIntent("buzz_bundle_comment_focus");

        itemInfo.setIsMyBuddy(BuddyManager.getInstance().isBuddy(itemInfo.getUserId()));

        if (itemInfo.isFromClub()) {
            BBUserInfo userInfo = new BBUserInfo();
            // A club post has no user record, so the author shown is built from intent extras,
            // with -1 as the avatar when none is passed.
            userInfo.setAvatar(getIntent().getLongExtra("club_avatar", -1));
            userInfo.setName(getIntent().getStringExtra("club_name"));
            userInfo.setUserId(itemInfo.getClubId());
            // The post's user id is replaced by the club id so that it matches the author built
            // above.
            itemInfo.setUserId(itemInfo.getClubId());
            itemInfo.setUserInfo(userInfo);
        } else if (itemInfo.getUserId() > 0) {
            int userId = itemInfo.getUserId();
            itemInfo.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        }

        BTBuzzDetailView detailView = new BTBuzzDetailView(this, itemInfo);
        setContentView(detailView);

        if (scrollToCommentFocus) {
            detailView.showCommentBox();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
