/*
 * Builds a profile row showing a user's age and gender. Each getItemView call creates a fresh row
 * view and fills it from the shared UserInfoManager lookup together with the stored source text.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileAgeGenderRowView;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

public final class AgeGenderCell extends ProfileCell {
    private final long userId;
    private final String sourceText;

    public AgeGenderCell(long userId, String sourceText) {
        super(0);
        this.userId = userId;
        this.sourceText = sourceText;
    }

    @Override
    @NonNull
    public final View getItemView(Context context) {
        BBProfileAgeGenderRowView view = new BBProfileAgeGenderRowView(context);
        // The long id is narrowed to int for the lookup, which keeps only the low 32 bits; for
        // example 4294967297L becomes 1.
        view.setUserInfo(UserInfoManager.getInstance().getUserInfo((int)this.userId), this.sourceText);
        return view;
    }
}
