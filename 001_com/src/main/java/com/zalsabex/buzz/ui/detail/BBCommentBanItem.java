package com.zalsabex.buzz.ui.detail;

/**
 * What a ban tap on a comment row hands to the detail view through the "BAN_CLICK" event: the
 * comment author to ban and the name the confirmation shows.
 */
public class BBCommentBanItem {
    public int mUserId;
    public String mUserName;
}
