package com.zalsabex.club.share;

import android.app.Activity;

/**
 * One target of the club invite share (AppShareMapping creates it by its code): it shares the
 * club's invite link from the given activity when onShare is called.
 */
public abstract class BTAppShareAppBaseItem {
    private Activity mActivity;
    private int mClubId;
    private String mEncryptedUrl;

    /**
     * The activity that starts the share, the club being shared and its encrypted invite link;
     * set before onShare.
     */
    public void setShareData(Activity activity, int clubId, String encryptedUrl) {
        mActivity = activity;
        mClubId = clubId;
        mEncryptedUrl = encryptedUrl;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public int getClubId() {
        return mClubId;
    }

    public String getEncryptedUrl() {
        return mEncryptedUrl;
    }

    public abstract void onShare();
}
