/*
 * Handles the reaction chosen in the rate popup for one post: it closes the popup, maps the chosen
 * view id to a rating type, and sends a rating comment only when that differs from the current
 * user's stored rating.
 */
package com.zalsabex.club.ui.buzz;

import com.zalsabex.buzz.ui.post.BTBuzzRatePopup;
import com.zalsabex.buzz.ui.post.BTBuzzRatePopup$LikeCallback;
import com.zalsabex.club.R;
import com.zalsabex.club.network.buzz.BuzzCommentPostRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.manager.MyInfoManager;

import java.util.Iterator;

class BTClubBuzzActionDelegate$RateClickSubscriber$RateChosenCallback implements BTBuzzRatePopup$LikeCallback {

    final BTClubBuzzActionDelegate$RateClickSubscriber this$1;
    final String val$id;
    final BTBuzzRatePopup val$popup;

    BTClubBuzzActionDelegate$RateClickSubscriber$RateChosenCallback(BTClubBuzzActionDelegate$RateClickSubscriber subscriber, BTBuzzRatePopup popup, String id) {
        this.this$1 = subscriber;
        this.val$popup = popup;
        this.val$id = id;
    }

    @Override
    public void onLikeClick(int rate) {
        val$popup.close();
        DBClubBuzzPost post = DatabaseManager.getInstance().getClubBuzzPostDao().get(val$id);
        int status;
        DBClubBuzzCommentInfo daoInfo;
        Iterator iterator;
        // Unhappy maps to 1, smile to 2, heart to 3, and any other id also falls back to 3.
        if(rate == R.id.dl_like_item_unhappy) {
            status = 1;
        } else if(rate == R.id.dl_like_item_heart) {
            status = 3;
        } else if(rate == R.id.dl_like_item_smile) {
            status = 2;
        } else {
            status = 3;
        }
        // look for the current user's existing rating on this post
        daoInfo = null;
        if(post != null) {
            int userId = MyInfoManager.getInstance().getUserId2();
            iterator = DatabaseManager.getInstance().getClubBuzzCommentDao().getAllLikes(post.getClubId(), post.getBuzzId()).iterator();
            while(iterator.hasNext()) {
                DBClubBuzzCommentInfo info = (DBClubBuzzCommentInfo) iterator.next();
                // Entries of type 0 are skipped, so the first nonzero entry by this user counts as
                // their current rating.
                if(info.getUserId() == userId && info.getCommentType() != 0) {
                    daoInfo = info;
                    break;
                }
            }
        }

        // Example: a stored rating of 3 and a heart click give status 3, so nothing is sent; a
        // smile click sends 2. A post missing from the local database sends nothing.
        if(post != null && (daoInfo == null || status != daoInfo.getCommentType()))
            (new BuzzCommentPostRequest(post.getBuzzId(), post.getClubId(), status)).start();
    }
}
