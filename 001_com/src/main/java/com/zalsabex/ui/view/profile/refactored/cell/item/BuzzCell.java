/*
 * Supplies a profile row whose single view is created lazily and then reused, so every getItemView
 * call returns the same instance once it is built. setViewType can run before or after the first
 * getItemView: before, it only stores the type for later; after, it pushes the new type into the
 * existing view straight away.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.ProfileViewType;
import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileBuzzItemView;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public final class BuzzCell extends ProfileCell {
    private BBProfileBuzzItemView buzzView;
    private long userId;
    private ProfileViewType viewType;

    public BuzzCell(long userId, ProfileViewType viewType) {
        super(1);
        this.userId = userId;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public final View getItemView(Context context) {
        if (this.buzzView == null) {
            this.buzzView = new BBProfileBuzzItemView(context);
        }

        this.buzzView.setUserInfo((int)this.userId, this.viewType);
        return this.buzzView;
    }

    public final void setViewType(ProfileViewType viewType) {
        this.viewType = viewType;
        if (this.buzzView != null) {
            this.buzzView.setUserInfo((int)this.userId, this.viewType);
        }

    }
}
