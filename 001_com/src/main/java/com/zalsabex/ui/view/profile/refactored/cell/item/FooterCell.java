/*
 * Drives the bottom section of a user profile through one footer view that is built in the
 * constructor and shared by all methods. getItemView maps the current viewType to one footer mode
 * and returns that same view, ignoring the context passed in. The helper methods change the mode,
 * click handling, visibility or follow status on that view directly, so their effects carry into
 * later getItemView calls until a mode switch overrides them.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.BBUserProfileView;
import com.zalsabex.ui.view.profile.refactored.ProfileViewType;
import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileFooterItemView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.LocalPrefs;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public final class FooterCell extends ProfileCell {
    private BBUserProfileView profileView;
    private final int userId;
    private BBProfileFooterItemView footerView;
    /**
     * Must be set before getItemView runs, because switching on a null enum throws
     * NullPointerException. A value with no matching case leaves the footer in whatever mode it
     * already has.
     */
    public ProfileViewType viewType;

    public FooterCell(int userId, BBUserProfileView profileView) {
        super(2);
        this.userId = userId;
        this.profileView = profileView;
        // profileView must be non-null here, since its context is used to build the footer view.
        this.footerView = new BBProfileFooterItemView(profileView.getContext(), this.userId, this.profileView);
    }

    @Override
    @NonNull
    protected final View getItemView(Context context) {
        BBUserInfo info;
        switch(this.viewType) {
            case ME:
                this.footerView.setMeMode();
                break;
            case BUDDY_USER:
                this.footerView.setBuddyMode();
                break;
            case BUDDY_PENDING_REQUEST_SENT:
                this.footerView.setPendingSentMode();
                break;
            case BUDDY_PENDING_REQUEST_RECEIVED:
                this.footerView.setPendingReceivedMode();
                break;
            case NON_BUDDY_FLIP:
                this.footerView.setFlipMode();
                break;
            case NON_BUDDY_USER:
                this.footerView.setDefaultMode();
                break;
            case PUBLIC_ACCOUNT_FOLLOWED:
                this.footerView.setFollowedPublicAccountMode();
                break;
            case PUBLIC_ACCOUNT_NOT_FOLLOWED:
                this.footerView.setUnFollowedPublicAccountMode();
                break;
            case NON_BUDDY_SHAKE:
                // With no stored user info the shake state counts as unlimited, so the footer
                // falls back to the default mode; any other shake state selects the limited mode.
                info = LocalPrefs.getMyUserInfo();
                BBUserInfo.SHAKE_STATE shakeState = info == null ? BBUserInfo.SHAKE_STATE.SHAKE_NO_LIMIT : info.getShakeState();
                if (shakeState == BBUserInfo.SHAKE_STATE.SHAKE_NO_LIMIT) {
                    this.footerView.setDefaultMode();
                } else {
                    this.footerView.setShakeLimitedMode();
                }
        }

        return this.footerView;
    }

    public final void setPendingSent() {
        this.footerView.setPendingSentMode();
    }

    public final void setFollowClickListener(View.OnClickListener listener) {
        this.footerView.followGroup.setOnClickListener(listener);
    }

    public final void hideFollowGroup() {
        this.footerView.followGroup.setVisibility(View.GONE);
    }

    public final void setFollowStatus(Integer status, boolean enabled) {
        this.footerView.setFollowStatus(status, enabled);
    }
}
